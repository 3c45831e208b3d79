/*
 * Gives access to a web page screen: the host activity, the web view, its progress bar and the
 * pull-to-refresh layout around it.
 */
package com.norrozo.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.widget.ProgressBar;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import im.delight.android.webview.AdvancedWebView;

/**
 * 小编说 (IndexEditorSayFragment)
 */
public interface IndexEditorSayView {

    Activity getHostActivity();

    AdvancedWebView getWebView();

    ProgressBar getProgressBar();

    SwipeToLoadLayout getSwipeLayout();
}
