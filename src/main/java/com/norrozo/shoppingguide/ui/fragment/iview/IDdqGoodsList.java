/*
 * Gives access to the views of a goods list page. These are the linear list with its layout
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

/**
 * 咚咚抢商品列表 (DdqGoodsListFragment)
 */
public interface IDdqGoodsList {

    Activity getHostActivity();

    RelativeLayout getEmptyBaseLayout();

    RelativeLayout getFloatButtonLayout();

    BetterRecyclerView getRecyclerGoodsList();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    /**
     * The page is told apart by an int. The other list contracts use a String or a TabIndicator
     * for this.
     */
    int getTypeTag();

    LinearLayout getFloatNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getToTopLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}
