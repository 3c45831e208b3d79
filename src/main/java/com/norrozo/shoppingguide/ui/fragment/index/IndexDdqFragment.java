/*
 * Hosts a page with a tab strip over a view pager, plus a loading view, an error-reload view and a
 * floating button group. inflateLayout finds the views that are not bound by annotation, and
 * initView fills the tab strip and then starts the presenter. initView needs both the bound fields
 * and the presenter from initPresenter, so it can only run after binding and initPresenter. The
 * presenter is built with this fragment as its IndexDdqView and can reach the views through the
 * getters. The tab layout and floating-button views are static and exposed by static getters;
 * onDestroyView clears them together with the bound fields.
 */
package com.norrozo.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app766646.R;
import com.norrozo.shoppingguide.presenter.fpresenter.IndexDdqPresenterImpl;
import com.norrozo.shoppingguide.presenter.fpresenter.contract.IndexDdqPresenter;
import com.norrozo.shoppingguide.ui.fragment.contract.IndexDdqView;
import com.norrozo.shoppingguide.ui.fragment.base.BaseFragment;
import com.norrozo.shoppingguide.ui.widget.HackyViewPager;
import com.norrozo.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.norrozo.shoppingguide.ui.widget.tablayout.TabIndicator;

import java.util.ArrayList;
import java.util.List;

public class IndexDdqFragment extends BaseFragment implements IndexDdqView {

    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    public static List<TabIndicator> tabItems = new ArrayList<>();
    /**
     * Static and reassigned in each initView, so getTabLayout returns the tab layout of the
     * instance that initialized last. It is null until then and after its view is destroyed.
     */
    static CustomTabLayout tabLayout;
    @Bind(R.id.tv_title_rush_buy)
    TextView tvTitleRushBuy;
    private String title = "Title";
    private IndexDdqPresenter presenter;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    private static LinearLayout floatNumLayout;
    private static LinearLayout toTopLayout;
    private static RelativeLayout floatButtonLayout;
    private static TextView currentNumText;
    private static TextView totalNumText;
    private LinearLayout errorReloadLayout;
    private Button errorReloadButton;

    public static CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    /*** 浮动按钮 (relative_float_btn), shared by the round lists */
    public static RelativeLayout getFloatButtonLayout() {
        return floatButtonLayout;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }

    public static LinearLayout getToTopLayout() {
        return toTopLayout;
    }

    /**
     * Returns false only for KEYCODE_BACK and true for every other code; the event argument plays
     * no part in the result.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initView() {
        // Replaces the field's initial value before the text view shows it.
        title = "整点限时抢-咚咚抢";
        tvTitleRushBuy.setText(title);
        // attachToRoot is false, so inflate uses tab only for layout params and returns the new
        // view, which addView then attaches; the findViewById below can find the tab layout only
        // after this.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_custom_tab_rush_hour, tab,
                false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab_rush_hour);
        // loadData is called last, after the title is set and tabLayout is assigned.
        presenter.loadData();
    }

    @Override
    public void initPresenter() {
        // initView calls presenter.loadData, so this must run before initView or that call meets a
        // null presenter.
        presenter = new IndexDdqPresenterImpl(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind clears only the annotated fields; the static views are let go here, and
        // inflateLayout and initView find them again.
        ButterKnife.unbind(this);
        tabLayout = null;
        currentNumText = null;
        totalNumText = null;
        floatNumLayout = null;
        toTopLayout = null;
        floatButtonLayout = null;
    }

    /**
     * The tag is stored in the arguments bundle under the key "tag", and arguments are kept when
     * the system re-creates the fragment, unlike a constructor parameter.
     */
    public static IndexDdqFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexDdqFragment fragment = new IndexDdqFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Activity getHostActivity() {
        // Returns the activity field inherited from BaseFragment.
        return activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These views are looked up by id rather than bound, so ButterKnife.unbind never clears
        // them; onDestroyView does. They point into the most recently inflated root.
        rootView = inflater.inflate(R.layout.fragment_index_ddq, container, false);
        currentNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        toTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatButtonLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        // The error views are instance fields, unlike the floating views, and onDestroyView leaves
        // them set until the next inflateLayout replaces them.
        errorReloadLayout = (LinearLayout) rootView.findViewById(R.id.linear_error_reload);
        errorReloadButton = (Button) rootView.findViewById(R.id.btn_error_reload);
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public RelativeLayout getTabBackground() {
        return relativeTabBac;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return errorReloadLayout;
    }

    @Override
    public Button getErrorReloadButton() {
        return errorReloadButton;
    }
}
