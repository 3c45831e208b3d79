/*
 * Pages fragments for a nested ViewPager exactly as BaseFragmentAdapter does; its constructor only
 * narrows the second argument to an Activity.
 */
package com.norrozo.shoppingguide.adapter;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

/**
 * 子页面 (BaseChildFragment) 的 ViewPager 适配器
 */
public class BaseChildFragmentAdapter extends BaseFragmentAdapter {

    public BaseChildFragmentAdapter(FragmentManager fm, Activity activity) {
        super(fm, activity);
    }
}
