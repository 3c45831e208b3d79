/*
 * Gives the code that drives a category goods page access to its views. These include the grid
 * list with layout manager and refresh layout, the order view, the float button parts, the loading
 * and error/reload views, and a top bar.
 */
package com.norrozo.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norrozo.shoppingguide.ui.widget.BetterRecyclerView;
import com.norrozo.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * 今日上新-分类页 (IndexTodayCategoryFragment)
 */
public interface IndexTodayCategoryView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * Named getCid here, while the other category contracts call the same kind of key a category
     * tag.
     */
    String getCid();

    SwipeToLoadLayout getSwipeToLoadLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getFloatToTopLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    GoodsListOrderByView getOrderView();

    Button getErrorReloadButton();

    /**
     * The top bar is exposed as a plain View.
     */
    View getTopBarView();
}
