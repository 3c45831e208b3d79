/*
 * Binds six view fields of IndexTodayNewsArrivalFragment to views in its inflated layout and
 * clears them again. bind looks up each required id under source, casts the view to the field's
 * type and assigns it, and unbind nulls the same six fields. The fragment's onCreateView and
 * onDestroyView lead to these two calls through ButterKnife.bind and ButterKnife.unbind.
 */
package com.norrozo.shoppingguide.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app766646.R;

public class IndexTodayNewsArrivalFragment$$ViewBinder<T extends IndexTodayNewsArrivalFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The list uses the same swipe_target id as the category fragment's list.
        target.recyclerNewsArrival = finder.castView(
                (View) finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerNewsArrival'"),
                R.id.swipe_target, "field 'recyclerNewsArrival'");
        target.mSwipeToLoadLayout = finder.castView(
                (View) finder.findRequiredView(source, R.id.swipeToLoadLayout,
                        "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.imageErrorReminder = finder.castView(
                (View) finder.findRequiredView(source, R.id.image_error_reminder,
                        "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'"),
                R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView(
                (View) finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'"),
                R.id.btn_error_reload, "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView(
                (View) finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'"),
                R.id.linear_error_reload, "field 'linearErrorReload'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerNewsArrival = null;
        target.mSwipeToLoadLayout = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}
