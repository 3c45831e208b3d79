/*
 * Binds eight view fields of IndexTodayCategoryFragment to views in its inflated layout, and
 * clears them again. bind looks up each required id under source, casts the view to the field's
 * type and assigns it. unbind sets the same eight fields to null. ButterKnife.bind in the
 * fragment's onCreateView leads to bind, and ButterKnife.unbind in its onDestroyView leads to
 * unbind, so the fields hold views only between those two calls.
 */
package com.norrozo.shoppingguide.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app766646.R;

public class IndexTodayCategoryFragment$$ViewBinder<T extends IndexTodayCategoryFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The goods list is bound to the swipe_target id. The arrival fragment's binder binds its
        // list to the same id.
        target.recyclerGoodsList = finder.castView(
                (View) finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'"),
                R.id.swipe_target, "field 'recyclerGoodsList'");
        target.mSwipeToLoadLayout = finder.castView(
                (View) finder.findRequiredView(source, R.id.swipeToLoadLayout,
                        "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");

        target.orderView = finder.castView(
                (View) finder.findRequiredView(source, R.id.order_view_today_category,
                        "field 'orderView'"), R.id.order_view_today_category, "field 'orderView'");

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

        target.linearLoading = finder.castView(
                (View) finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'"),
                R.id.linear_loading, "field 'linearLoading'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.orderView = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;
    }
}
