/*
 * Base for fragments that load their content only when they become visible to the user. Subclasses
 * supply the presenter, the layout, view setup and lazyLoad. Visibility changes from the pager
 * hint and from hide/show both go through changeVisibility, which ignores a state that has not
 * changed. As a result, lazyLoad runs on each switch to visible, not only once, and onFirstVisible
 * runs once before the first lazyLoad.
 */
package com.norrozo.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 基础 Fragment：懒加载与可见性回调
 * onAttach sets the host, onCreate makes the presenter, onCreateView inflates and binds the root
 * view, onActivityCreated inits the views. setUserVisibleHint (pager pages) and onHiddenChanged
 * (shown/hidden tabs) report visibility; a page that is shown as it is created reports it once
 * its views are ready.
 */
public abstract class BaseFragment extends Fragment {
    /*** static: the static helpers of the index pages read it */
    protected static Activity activity;
    /**
     * The context from onAttach; it is null before the fragment is attached.
     */
    protected Context context;
    protected View rootView;
    /*** views ready (set by the page, cleared when they are let go) / visible to the user / was visible since the last hide */
    protected boolean isPrepared;
    protected boolean isVisible;
    protected boolean wasVisible;
    /**
     * True until the first onVisible. onDestroyView does not reset it, so onFirstVisible fires at
     * most once per instance.
     */
    protected boolean isFirstVisible = true;

    /**
     * 创建 presenter
     */
    public abstract void initPresenter();

    /**
     * 加载布局，赋值 rootView
     */
    protected abstract void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 初始化 View (绑定之后)
     */
    protected abstract void initView();

    /**
     * 懒加载
     */
    protected abstract void lazyLoad();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // activity is static and shared by all fragments, so it holds whichever fragment attached
        // or was set up most recently.
        activity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflateLayout has to assign rootView, because the binding and the return value both use
        // it.
        inflateLayout(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        initView();
        // Covers a page that is visible when it is created without any hint or hidden change. The
        // !isVisible check stops a second report if setUserVisibleHint already made it visible.
        if (!isVisible && getUserVisibleHint() && !isHidden()) {
            isVisible = true;
            onVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared because the views are released. Subclasses set it again once they have new
        // views.
        isPrepared = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both the pager hint and onHiddenChanged feed the same method, so the two sources share
        // the isVisible state.
        changeVisibility(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        changeVisibility(!hidden);
    }

    private void changeVisibility(boolean visible) {
        // A repeated state does nothing. For example, hint true followed by onActivityCreated with
        // isVisible already true reports nothing twice.
        if (visible == isVisible) {
            return;
        }
        isVisible = visible;
        if (visible) {
            onVisible();
        } else {
            onInvisible();
            // Cleared after onInvisible, so an override of onInvisible can still see that the page
            // was visible.
            wasVisible = false;
        }
    }

    /**
     * 可见
     */
    protected void onVisible() {
        if (isFirstVisible) {
            // Runs before lazyLoad, so first-time setup is in place before the first load.
            onFirstVisible();
            isFirstVisible = false;
        }
        wasVisible = true;
        // Runs on every switch to visible. A subclass that should load only once has to check
        // isPrepared or its own state.
        lazyLoad();
    }

    /**
     * 不可见
     */
    protected void onInvisible() {
    }

    /**
     * 第一次可见
     */
    protected void onFirstVisible() {
    }
}
