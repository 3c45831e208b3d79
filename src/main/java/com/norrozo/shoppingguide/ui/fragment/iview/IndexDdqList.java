/*
 * Gives access to the views of a goods list for one tab. These are the linear list with its layout
 * manager and refresh layout, an empty layout, the float button parts, and the loading and
 * error/reload views.
 */
package com.norrozo.shoppingguide.ui.fragment.iview;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norrozo.shoppingguide.ui.widget.BetterRecyclerView;
import com.norrozo.shoppingguide.ui.widget.tablayout.TabIndicator;

/**
 * 咚咚抢场次商品列表 (IndexDdqListFragment)
 */
public interface IndexDdqList {

    Activity getHostActivity();

    RelativeLayout getEmptyBaseLayout();

    RelativeLayout getFloatButtonLayout();

    BetterRecyclerView getRecyclerGoodsList();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    /**
     * The tab this list belongs to; NineNieActivity shows that a TabIndicator carries at least a
     * name.
     */
    TabIndicator getIndicator();

    LinearLayout getFloatNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getToTopLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}
