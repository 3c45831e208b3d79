/*
 * Hosts the ddq rounds screen. It finds its views, then IndexDdqPresenterImpl.loadRounds loads the
 * rounds using the loading and error views. Its callback builds one RushBuyGoodsListFragment per
 * round before showRounds connects the pager, tabs and pages. The float-button views are kept in
 * static fields, so the round pages can reach them without a reference to this activity.
 */
package com.norrozo.shoppingguide.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app766646.R;
import com.norrozo.shoppingguide.presenter.fpresenter.IndexDdqPresenterImpl;
import com.norrozo.shoppingguide.ui.activity.base.BaseActivity;
import com.norrozo.shoppingguide.ui.fragment.RushBuyGoodsListFragment;
import com.norrozo.shoppingguide.ui.fragment.base.BaseFragment;
import com.norrozo.shoppingguide.ui.widget.HackyViewPager;
import com.norrozo.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.norrozo.shoppingguide.ui.widget.tablayout.TabIndicator;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 咚咚抢：场次 tab + 每场一页商品列表 (RushBuyGoodsListFragment)。
 * The pages reach the shared float button through the static getters below.
 */
public class DdqActivity extends BaseActivity {

    /**
     * These fields are static, so they hold the views of the most recently initialised
     * DdqActivity. They are null before initView first runs.
     */
    private static RelativeLayout floatButtonLayout;
    private static LinearLayout floatNumLayout;
    private static TextView currentNumText;
    private static TextView totalNumText;
    private static LinearLayout toTopLayout;

    private TextView titleText;
    private CustomTabLayout tabLayout;
    private HackyViewPager viewPager;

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

    @Override
    protected void initBeforeLayout() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ddq;
    }

    @Override
    public void initView() {
        titleText = (TextView) findViewById(R.id.tv_ddq_title);
        tabLayout = (CustomTabLayout) findViewById(R.id.custom_tab_ddq);
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        // These assignments replace the shared views for every page, including pages still
        // attached to an earlier instance.
        floatButtonLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
        floatNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        currentNumText = (TextView) findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) findViewById(R.id.tv_float_btn_num_total);
        toTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleText.setText("整点限时抢-咚咚抢");
        // The rounds arrive in the callback. Pages are built in the same order, so tab i and page
        // i belong to round i.
        IndexDdqPresenterImpl.loadRounds(this, (LinearLayout) findViewById(R.id.linear_loading),
                (LinearLayout) findViewById(R.id.linear_error_reload), (Button) findViewById(R.id.btn_error_reload),
                new Action1<List<TabIndicator>>() {
                    @Override
                    public void call(List<TabIndicator> rounds) {
                        List<BaseFragment> pages = new ArrayList<>();
                        for (TabIndicator round : rounds) {
                            // Each page is created with its own round's indicator.
                            pages.add(RushBuyGoodsListFragment.newInstance(round));
                        }
                        IndexDdqPresenterImpl.showRounds(viewPager, getSupportFragmentManager(), tabLayout, rounds, pages);
                    }
                });
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onClick(View v) {
    }
}
