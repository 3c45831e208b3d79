/*
 * Gives the code that drives a category goods page the page's views. These are the grid list and
 * its layout manager, the refresh layout, the order view, the float button parts, and the loading
 * and error/reload views.
 */
package com.norrozo.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norrozo.shoppingguide.ui.widget.BetterRecyclerView;
import com.norrozo.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * 分类商品列表页 (CommonCategoryListFragment)
 */
public interface NineNineListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * NineNieActivity creates each CommonCategoryListFragment from a category cid, which
     * identifies the goods this page lists.
     */
    String getCategoryTag();

    /**
     * The sort key currently picked can be read from this view with getOrder.
     */
    GoodsListOrderByView getOrderView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getFloatButtonLayout();

    LinearLayout getFloatNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getToTopLayout();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    Button getReloadButton();
}
