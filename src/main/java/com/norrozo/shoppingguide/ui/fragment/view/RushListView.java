/*
 * Gives access to the views of a goods list page. These are the linear list with its layout
 * manager and refresh layout, a top and a bottom layout, a title and subtitle, two empty layouts,
 * and the loading and error/reload views.
 */
package com.norrozo.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norrozo.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * 每日疯抢商品列表 (EveryRushingListFragment)
 */
public interface RushListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * The String key of the goods this list shows.
     */
    String getCategory();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    LinearLayout getTopLayout();

    RelativeLayout getEmptyLayout();

    RelativeLayout getSecondaryEmptyLayout();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    Button getReloadButton();

    TextView getTitleView();

    TextView getSubtitleView();

    LinearLayout getBottomLayout();
}
