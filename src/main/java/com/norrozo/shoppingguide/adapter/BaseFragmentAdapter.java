/*
 * Feeds a ViewPager from two parallel lists, one title and one fragment per page, both replaced
 * together by setData. The page count comes from the fragment list alone, so getPageTitle needs
 * titles to hold at least as many entries as pages.
 */
package com.norrozo.shoppingguide.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norrozo.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的 Fragment 适配器：一页一个 BaseFragment，标题与页面一一对应
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {

    private List<String> titles = new ArrayList<>();
    private List<BaseFragment> pages = new ArrayList<>();

    /**
     * The Context argument is not stored; both lists start empty, so the pager shows no pages
     * until setData runs.
     */
    public BaseFragmentAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    /**
     * 设置标题与页面 (same order) and refresh the pager
     */
    public void setData(List<String> titles, List<? extends BaseFragment> pages) {
        // Copies are taken, so later edits to the caller's lists do not reach the pager until
        // setData is called again.
        this.titles = new ArrayList<>(titles);
        this.pages = new ArrayList<>(pages);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
