/*
 * Shows a page as a web view inside a pull-to-refresh layout, with a title and a progress bar. The
 * static presenter is built with this fragment as its view. initView starts it with init and
 * loadPage, a pull gesture calls refresh, and the static onKeyEvent passes key presses to its
 * onKeyDown. onVisible and onInvisible resume and pause the web view as the page is shown and
 * hidden. The web view is found by id in inflateLayout and held statically; it and the bound views
 * are exposed through the IndexEditorSayView getters.
 */
package com.norrozo.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app766646.R;
import com.norrozo.shoppingguide.presenter.fpresenter.IndexEditorSayPresenterImpl;
import com.norrozo.shoppingguide.presenter.fpresenter.contract.IndexEditorSayPresenter;
import com.norrozo.shoppingguide.ui.fragment.contract.IndexEditorSayView;
import com.norrozo.shoppingguide.ui.fragment.base.BaseFragment;

import im.delight.android.webview.AdvancedWebView;

public class IndexEditorSayFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener,
        IndexEditorSayView {

    @Bind(R.id.index_editor_tv_title)
    TextView tvWebTitle;
    @Bind(R.id.progress_webview_editor_say)
    ProgressBar progressBarWeb;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * Static and set in inflateLayout, so it refers to the latest instance's web view. It is null
     * before any view is inflated.
     */
    static AdvancedWebView webView;
    /**
     * Static, so onKeyEvent can reach it without an instance. Each initPresenter replaces it, and
     * onDestroyView does not clear it.
     */
    private static IndexEditorSayPresenter presenter;

    public static boolean onKeyEvent(int keyCode, KeyEvent event) {
        // Returns whatever the presenter's onKeyDown returns; initPresenter must have run first so
        // that presenter is set.
        return presenter.onKeyDown(keyCode, event);
    }

    public static IndexEditorSayFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexEditorSayFragment fragment = new IndexEditorSayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // webView is only set in inflateLayout, so it can still be null when visibility changes.
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void lazyLoad() {
        if (isVisible && !isPrepared) {

        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Uses the same null guard as onInvisible, since visibility can change before
        // inflateLayout has set webView.
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void initView() {
        tvWebTitle.setText("小编说");
        // Registers this fragment, so a pull-to-refresh gesture reaches onRefresh and from there
        // presenter.refresh.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        presenter.init();
        presenter.loadPage();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexEditorSayPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_editor_say, container, false);
        webView = (AdvancedWebView) rootView.findViewById(R.id.swipe_target);
        // webView is assigned before the flag is set and lazyLoad is called, so the web view is in
        // place by the time lazyLoad runs.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind nulls only the three bound fields; webView and presenter keep their references.
        ButterKnife.unbind(this);
    }

    @Override
    public AdvancedWebView getWebView() {
        return webView;
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBarWeb;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
