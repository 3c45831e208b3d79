/*
 * Hosts the two rush pages in a ViewPager under a banner, with a tab header of two styled
 * containers. initView builds the pages, wires swipes and header taps to one styling routine and
 * selects page 0. The pager sits in a static field, so selectPage can switch pages from outside
 * while a view exists. Visibility changes flip a shared static flag and write start and end log
 * lines.
 */
package com.norrozo.shoppingguide.ui.fragment.every;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app766646.R;
import com.norrozo.shoppingguide.adapter.BaseFragmentAdapter;
import com.norrozo.shoppingguide.ui.fragment.NineNineListFragment;
import com.norrozo.shoppingguide.ui.fragment.base.BaseFragment;
import com.norrozo.shoppingguide.util.common.LogUtil;
import com.norrozo.shoppingguide.util.common.ScreenUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 首页列表-抢购主页面
 * 每日抢购首页
 */

public class EveryRushingFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.iv_every_rushing_banner)
    ImageView iv_every_rushing_banner;

    /**
     * Shared by all instances; it is true from onVisible until onInvisible runs after a visible
     * period.
     */
    public static boolean tabVisible = false;

    @Bind(R.id.linear_rushing_base)
    LinearLayout linear_rushing_base;

    @Bind(R.id.iv_rushing_icon)
    ImageView iv_rushing_icon;
    @Bind(R.id.tv_rushing_title)
    TextView tv_rushing_title;

    @Bind(R.id.linear_to_rush_base)
    LinearLayout linear_to_rush_base;

    @Bind(R.id.iv_to_rush_icon)
    ImageView iv_to_rush_icon;
    @Bind(R.id.tv_to_rush_title)
    TextView tv_to_rush_title;

    /**
     * Static, so selectPage works without an instance. It is set in inflateLayout and nulled in
     * onDestroyView, and selectPage throws while it is null.
     */
    static ViewPager viewPager;

    private BaseFragmentAdapter pagerAdapter;

    private List<BaseFragment> pages = new ArrayList<>();

    private String[] tabNames;

    /**
     * The "banner" argument, loaded into the banner image at the end of initView.
     */
    private String bannerUrl;

    public static EveryRushingFragment newInstance(String tag, String banner) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        bundle.putString("banner", banner);
        EveryRushingFragment fragment = new EveryRushingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Gives the rushing tab the selected background, icon and colour at 40dp, and the other tab
     * the normal look at 35dp. showWatchTab is the mirror image.
     */
    private void showRushingTab() {

        linear_rushing_base.setBackgroundResource(R.drawable.shape_radius_top_right_left_selected);
        LinearLayout.LayoutParams paramsRushingSelected = (LinearLayout.LayoutParams) linear_rushing_base.getLayoutParams();
        // The height is changed on the existing params and then set back, because setLayoutParams
        // is what makes the view lay out again.
        paramsRushingSelected.height = ScreenUtil.dpToPx(context.getApplicationContext(), 40.0);
        linear_rushing_base.setLayoutParams(paramsRushingSelected);

        LinearLayout.LayoutParams paramsWatchNormal = (LinearLayout.LayoutParams) linear_to_rush_base.getLayoutParams();
        paramsWatchNormal.height = ScreenUtil.dpToPx(context.getApplicationContext(), 35.0);
        linear_to_rush_base.setLayoutParams(paramsWatchNormal);

        linear_to_rush_base.setBackgroundResource(R.drawable.shape_radius_top_right_left_normal);

        iv_rushing_icon.setBackgroundResource(R.drawable.icon_every_tab_top_hot_selected);
        iv_to_rush_icon.setBackgroundResource(R.drawable.icon_every_tab_top_watch_normal);

        tv_rushing_title.setTextColor(getResources().getColor(R.color.color_tab_every_top_selected));
        tv_to_rush_title.setTextColor(getResources().getColor(R.color.color_tab_every_top_normal));

    }

    private void showWatchTab() {

        LinearLayout.LayoutParams paramsRushingNormal = (LinearLayout.LayoutParams) linear_rushing_base.getLayoutParams();
        paramsRushingNormal.height = ScreenUtil.dpToPx(context.getApplicationContext(), 35.0);
        linear_rushing_base.setLayoutParams(paramsRushingNormal);

        LinearLayout.LayoutParams paramsWatchSelected = (LinearLayout.LayoutParams) linear_to_rush_base.getLayoutParams();
        paramsWatchSelected.height = ScreenUtil.dpToPx(context.getApplicationContext(), 40.0);
        linear_to_rush_base.setLayoutParams(paramsWatchSelected);

        linear_rushing_base.setBackgroundResource(R.drawable.shape_radius_top_right_left_normal);
        linear_to_rush_base.setBackgroundResource(R.drawable.shape_radius_top_right_left_selected);

        iv_to_rush_icon.setBackgroundResource(R.drawable.icon_every_tab_top_watch_selected);
        iv_rushing_icon.setBackgroundResource(R.drawable.icon_every_tab_top_hot_normal);

        tv_rushing_title.setTextColor(getResources().getColor(R.color.color_tab_every_top_normal));
        tv_to_rush_title.setTextColor(getResources().getColor(R.color.color_tab_every_top_selected));

    }

    /**
     * Only changes the page; the tab look follows through onPageSelected when the page actually
     * changes.
     */
    public static void selectPage(int pageIndex) {
        viewPager.setCurrentItem(pageIndex);
    }

    /**
     * Styles the tabs directly because setCurrentItem on the page already shown, such as the first
     * selectTab(0), does not fire onPageSelected.
     */
    private void selectTab(int pageIndex) {
        viewPager.setCurrentItem(pageIndex);
        if (pageIndex == 0) {
            showRushingTab();
        } else {
            showWatchTab();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Checking wasVisible keeps an end log from being written without a matching start.
        if (wasVisible) {
            LogUtil.log("STAT_LOG_TAG-END->tab_nine");
            tabVisible = false;
        }
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void initView() {

        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);

        // A view made anew starts its pages anew
        pages = new ArrayList<>();
        // The tags "1" and "2" become each page's type argument.
        pages.add(EveryRushingListFragmentTest.newInstance("1"));

        pages.add(EveryRushReadyListFragmentTest.newInstance("2"));

        pagerAdapter = new BaseFragmentAdapter(getChildFragmentManager(), context);
        pagerAdapter.setData(Arrays.asList(tabNames), pages);
        viewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both pages alive while switching.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                if (position == 0) {
                    showRushingTab();
                } else {
                    showWatchTab();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        linear_to_rush_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(1);
            }
        });

        linear_rushing_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(0);
            }
        });

        // Sets the first page and its tab look once the listeners are in place.
        selectTab(0);

        Glide.with(getActivity())
                .load(bannerUrl)
                .into(iv_every_rushing_banner);

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_every_rushing, container, false);
        // The pager is looked up by hand into the static field rather than bound, so it is ready
        // before onCreateView binds the other views.
        viewPager = (ViewPager) rootView.findViewById(R.id.vp_every_rushing);
        bannerUrl = getArguments().getString("banner");

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        tabVisible = true;
        LogUtil.log("STAT_LOG_TAG-START->tab_nine");
        NineNineListFragment.noOp();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.log("STAT_LOG_TAG-onStart->tab_nine");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Clearing the static field stops it from retaining the destroyed view hierarchy.
        viewPager = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("STAT_LOG_TAG-onResume->tab_nine");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("STAT_LOG_TAG-onPause->tab_nine");
    }
}
