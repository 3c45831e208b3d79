/*
 * Gives access to the views of a page with a tab layout over a pager. It also has a title logo, a
 * hot search text, a grid, an error layout, a draggable float view with its image, and a line
 * indicator.
 */
package com.norrozo.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrozo.shoppingguide.ui.fragment.base.BaseFragment;
import com.norrozo.shoppingguide.ui.widget.DragFloatView;
import com.norrozo.shoppingguide.ui.widget.HackyViewPager;
import com.norrozo.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 今日上新首页 (IndexTodayNewsFragment)
 */
public interface TodayNewsView {

    LinearLayout getTitleLogoLayout();

    TextView getHotSearchDescText();

    ImageView getTitleLogoImage();

    Activity getHostActivity();

    BaseFragment getBaseFragment();

    GridView getDeployGrid();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    LinearLayout getErrorReloadLayout();

    /**
     * A DragFloatView: it can be dragged and settles on the left or right edge.
     */
    DragFloatView getDragFloatView();

    ImageView getFloatImage();

    View getCutLineIndicator();
}
