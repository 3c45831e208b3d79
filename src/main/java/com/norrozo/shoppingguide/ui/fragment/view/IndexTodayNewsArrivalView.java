/*
 * Gives access to a goods grid page: the list, its grid layout manager, the refresh layout, the
 * float button parts, the error layout and a top bar.
 */
package com.norrozo.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * 今日上新-上新页 (IndexTodayNewsArrivalFragment)
 */
public interface IndexTodayNewsArrivalView {

    Activity getHostActivity();

    /**
     * Typed as a plain RecyclerView, not BetterRecyclerView, so sideways drags are not handed to a
     * parent by this type.
     */
    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getFloatToTopLayout();

    View getTopBarView();

    LinearLayout getErrorReloadLayout();

    GridLayoutManager getLayoutManager();

    /**
     * The one method here that is not a getter. The implementing page carries out the work.
     */
    void initPresenterData();
}
