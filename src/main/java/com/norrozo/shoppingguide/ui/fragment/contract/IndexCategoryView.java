/*
 * Gives the code that drives a category goods page access to that page's host activity, its grid
 * list with layout manager and pull-to-refresh layout, the float button parts, and the error view
 * with its reload button.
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

/**
 * 分类商品列表页 (CategoryFragment)
 */
public interface IndexCategoryView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * Unlike the NineNineListView contracts, this one offers no order view and no loading layout.
     */
    String getCategoryTag();

    SwipeToLoadLayout getSwipeToLoadLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getFloatButtonLayout();

    LinearLayout getFloatNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getToTopLayout();

    LinearLayout getErrorLayout();

    Button getReloadButton();
}
