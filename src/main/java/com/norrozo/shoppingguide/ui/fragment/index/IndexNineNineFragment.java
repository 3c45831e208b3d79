/*
 * Shows two NineNineListFragment pages in a view pager under a custom tab strip, with titles taken
 * from a string array resource. initView builds the child fragments, the adapter and one
 * TabIndicator per title, and then links the tab layout to the pager. The floating-button views
 * are found in inflateLayout, held in static fields, read through static getters and cleared in
 * onDestroyView. Visibility changes set the static tabShowing flag and write start and end log
 * lines, and the lifecycle overrides log onStart, onResume and onPause.
 */
package com.norrozo.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app766646.R;
import com.norrozo.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.norrozo.shoppingguide.ui.fragment.NineNineListFragment;
import com.norrozo.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.norrozo.shoppingguide.ui.fragment.base.BaseFragment;
import com.norrozo.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.norrozo.shoppingguide.ui.widget.tablayout.TabIndicator;
import com.norrozo.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexNineNineFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;

    private CustomTabLayout tabLayout;
    private String[] tabNames;
    private BaseChildFragmentAdapter pagerAdapter;
    private List<TabIndicator> tabItems = new ArrayList<>();
    private List<BaseChildFragment> childFragments = new ArrayList<>();

    /**
     * Static views shared across instances. The getters return whatever the last inflateLayout
     * found, or null before any inflation and after onDestroyView.
     */
    private static LinearLayout floatNumLayout;
    private static LinearLayout toTopLayout;
    private static RelativeLayout floatButtonLayout;
    private static TextView currentNumText;
    private static TextView totalNumText;
    /**
     * True from onVisible until onInvisible runs with wasVisible set.
     */
    public static boolean tabShowing = false;

    public static RelativeLayout getFloatButtonLayout() {
        return floatButtonLayout;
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

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        //关闭当前
        if (wasVisible) {
            LogUtil.log("STAT_LOG_TAG-END->tab_nine");

            tabShowing = false;
        }

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView() {
        // Inflated without attaching and then added, so custom_smart_text_tab exists inside tab
        // before the lookup below.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine, tab,
                false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        // The string array needs at least two entries, or the two newInstance calls below throw
        // ArrayIndexOutOfBoundsException.
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);
        // A view made anew starts its lists anew
        childFragments = new ArrayList<>();
        tabItems = new ArrayList<>();
        childFragments.add(NineNineListFragment.newInstance(tabNames[0]));
        childFragments.add(NineNineListFragment.newInstance(tabNames[1]));
        // The adapter uses getChildFragmentManager, so the pages are managed as children of this
        // fragment rather than of the activity.
        pagerAdapter = new BaseChildFragmentAdapter(getChildFragmentManager(), activity);
        // Arrays.asList wraps tabNames without copying, so the adapter titles and the tab items
        // share one order: index 0 is the first title and the first tab.
        List<String> pagerTitles = Arrays.asList(tabNames);
        pagerAdapter.setData(pagerTitles, childFragments);
        viewpager.setAdapter(pagerAdapter);
        // Adds one indicator per title in the same order, so tabItems lines up index for index
        // with the pager titles.
        for (String pagerTitle : pagerTitles) {
            TabIndicator item = new TabIndicator();
            item.setName(pagerTitle);
            tabItems.add(item);
        }
        // Called only after the adapter is set on viewpager and tabItems is filled.
        tabLayout.setViewPager(viewpager, tabItems);
        // A limit of 2 keeps up to two pages on each side of the current one alive, so with these
        // two pages neither child is destroyed while swiping.
        viewpager.setOffscreenPageLimit(2);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds again what super bound; onDestroyView() unbinds them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_nine, container, false);
        // Each inflation overwrites the static views, so with two live instances the getters point
        // into whichever one inflated last.
        currentNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        toTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatButtonLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.log("STAT_LOG_TAG-onStart->tab_nine");
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        //打开当前
        tabShowing = true;
        LogUtil.log("STAT_LOG_TAG-START->tab_nine");

        // A static call that does nothing, the same one EveryRushingFragment makes.
        NineNineListFragment.noOp();

    }

    @Override
    public void onDestroyView() {
        // The static floating views are cleared here, so the static getters return null until the
        // next inflateLayout.
        super.onDestroyView();
        ButterKnife.unbind(this);
        currentNumText = null;
        totalNumText = null;
        floatNumLayout = null;
        toTopLayout = null;
        floatButtonLayout = null;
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
