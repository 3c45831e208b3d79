package com.norrozo.shoppingguide.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app766646.R;
import com.norrozo.shoppingguide.ui.activity.base.BaseActivity;
import com.norrozo.shoppingguide.ui.widget.HackyViewPager;
import com.norrozo.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 9块9：分类 tab + 每个分类一页商品列表 (CommonCategoryListFragment)。
 * The pages reach the shared float button through the static getters below.
 */
public class NineNieActivity extends BaseActivity {

    private static RelativeLayout headerLayout;
    private static LinearLayout footerLayout;
    private static TextView titleView;
    private static TextView subtitleView;
    private static LinearLayout bottomBar;

    private TextView titleText;
    private CustomTabLayout tabLayout;
    private HackyViewPager viewPager;

    /*** 浮动按钮 (relative_float_btn) */
    public static RelativeLayout getHeaderLayout() {
        return headerLayout;
    }

    /*** 浮动按钮的页数部分 (linear_float_btn_num) */
    public static LinearLayout getFooterLayout() {
        return footerLayout;
    }

    /*** 当前数 (tv_float_btn_num_current) */
    public static TextView getTitleView() {
        return titleView;
    }

    /*** 总数 (tv_float_btn_num_total) */
    public static TextView getSubtitleView() {
        return subtitleView;
    }

    /*** 返回顶部 (linear_float_btn_to_top) */
    public static LinearLayout getBottomBar() {
        return bottomBar;
    }

    @Override
    protected void initBeforeLayout() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_nie;
    }

    @Override
    public void initView() {
        titleText = (TextView) findViewById(R.id.tv_nine_nie_title);
        tabLayout = (CustomTabLayout) findViewById(R.id.custom_tab_nine_nie);
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        headerLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
        footerLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        titleView = (TextView) findViewById(R.id.tv_float_btn_num_current);
        subtitleView = (TextView) findViewById(R.id.tv_float_btn_num_total);
        bottomBar = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onClick(View v) {
    }
}
