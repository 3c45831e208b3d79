/*
 * Gives access to the views of a goods list for one tab. These are the linear list with layout
 * manager and refresh layout, an empty layout, the float button parts, and the loading and
 * error/reload views.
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
import com.norrozo.shoppingguide.ui.widget.tablayout.TabIndicator;

/**
 * 整点抢购商品列表 (RushBuyGoodsListFragment)
 */
public interface RushBuyListView {

    BetterRecyclerView getRecyclerGoodsList();

    Activity getHostActivity();

    /**
     * The tab whose goods this list shows.
     */
    TabIndicator getIndicator();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyBaseLayout();

    RelativeLayout getFloatButtonLayout();

    LinearLayout getFloatNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getToTopLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}
