/*
 * Connects RushBuyGoodsListFragment's eight view fields to views in its inflated layout and clears
 * them again. bind finds each view by resource id in the source, casts it to the field's type and
 * assigns it. unbind sets the same eight fields back to null. ButterKnife.bind in the fragment's
 * onCreateView reaches bind, and ButterKnife.unbind in onDestroyView reaches unbind, so the fields
 * hold views only between those calls.
 */
package com.norrozo.shoppingguide.ui.fragment;

import butterknife.ButterKnife;

public class RushBuyGoodsListFragment$$ViewBinder<T extends com.norrozo.shoppingguide.ui.fragment.RushBuyGoodsListFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an exception naming the field when the id is absent from the
        // layout; castView then casts the view to the field's type.
        target.recyclerGoodsList = finder.castView(finder.findRequiredView(
                source, com.dataoke.shoppingguide.app766646.R.id.swipe_target, "field 'recyclerGoodsList'"),
                com.dataoke.shoppingguide.app766646.R.id.swipe_target, "field 'recyclerGoodsList'");
        target.mSwipeToLoadLayout = finder.castView(finder.findRequiredView(
                source, com.dataoke.shoppingguide.app766646.R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"),
                com.dataoke.shoppingguide.app766646.R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.imageErrorReminder = finder.castView(finder.findRequiredView(
                source, com.dataoke.shoppingguide.app766646.R.id.image_error_reminder, "field 'imageErrorReminder'"),
                com.dataoke.shoppingguide.app766646.R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView(finder.findRequiredView(
                source, com.dataoke.shoppingguide.app766646.R.id.tv_error_reminder, "field 'tvErrorReminder'"),
                com.dataoke.shoppingguide.app766646.R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView(finder.findRequiredView(
                source, com.dataoke.shoppingguide.app766646.R.id.btn_error_reload, "field 'btnErrorReload'"),
                com.dataoke.shoppingguide.app766646.R.id.btn_error_reload, "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView(finder.findRequiredView(
                source, com.dataoke.shoppingguide.app766646.R.id.linear_error_reload, "field 'linearErrorReload'"),
                com.dataoke.shoppingguide.app766646.R.id.linear_error_reload, "field 'linearErrorReload'");
        target.linearLoading = finder.castView(finder.findRequiredView(source,
                com.dataoke.shoppingguide.app766646.R.id.linear_loading, "field 'linearLoading'"),
                com.dataoke.shoppingguide.app766646.R.id.linear_loading, "field 'linearLoading'");
        // The empty-state container is bound only for this page and is handed to the presenter
        // through getEmptyBaseLayout.
        target.relativeEmptyBase = finder.castView(finder.findRequiredView(source,
                com.dataoke.shoppingguide.app766646.R.id.relative_empty_base, "field 'relativeEmptyBase'"),
                com.dataoke.shoppingguide.app766646.R.id.relative_empty_base, "field 'relativeEmptyBase'");
    }

    @Override
    public void unbind(T target) {
        // Once cleared, the fragment's getters return null until the view is bound again.
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;
        target.relativeEmptyBase = null;
    }
}
