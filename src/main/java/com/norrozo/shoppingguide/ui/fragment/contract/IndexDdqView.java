/*
 * Gives access to a page that hosts a pager. It exposes the pager, the fragment itself as a
 * BaseFragment, the tab background, and the loading and error/reload views.
 */
package com.norrozo.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norrozo.shoppingguide.ui.fragment.base.BaseFragment;
import com.norrozo.shoppingguide.ui.widget.HackyViewPager;

/**
 * 咚咚抢首页 (IndexDdqFragment)
 */
public interface IndexDdqView {

    Activity getHostActivity();

    HackyViewPager getViewPager();

    BaseFragment getFragment();

    LinearLayout getLoadingLayout();

    RelativeLayout getTabBackground();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();
}
