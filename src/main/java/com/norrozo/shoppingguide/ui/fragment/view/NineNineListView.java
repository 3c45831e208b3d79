/*
 * Gives access to the views of a goods list with a sort order. The list has a grid layout manager
 * and a refresh layout, and the page also has the float button parts and the loading and
 * error/reload views.
 */
package com.norrozo.shoppingguide.ui.fragment.view;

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
 * 9块9 商品列表 (NineNineListFragment)
 */
public interface NineNineListView {

    /**
     * This interface has the same simple name as the one in the contract package but different
     * method names, so the import decides which one a class uses.
     */
    BetterRecyclerView getRecyclerGoodsList();

    Activity getHostActivity();

    String getCategoryTag();

    GoodsListOrderByView getOrderView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getFloatButtonLayout();

    LinearLayout getFloatNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getToTopLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}
