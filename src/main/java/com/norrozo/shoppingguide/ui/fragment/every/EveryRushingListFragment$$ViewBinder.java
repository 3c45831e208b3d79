/*
 * Copies view references from an inflated layout into the eight @Bind fields of
 * EveryRushingListFragment, and clears them again later. ButterKnife.bind on the fragment leads to
 * bind, and ButterKnife.unbind leads to unbind, so the fields can only be used between those two
 * calls. Each lookup pairs findRequiredView with castView on the same id. A view that is missing
 * or of another type therefore fails at bind time instead of leaving a null field behind.
 */
package com.norrozo.shoppingguide.ui.fragment.every;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app766646.R;

public class EveryRushingListFragment$$ViewBinder<T extends com.norrozo.shoppingguide.ui.fragment.every.EveryRushingListFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The quoted text names the target field in the error raised when the id is absent from
        // the layout or the view cannot be cast. Every assignment below follows the same pattern
        // with its own id.
        target.recyclerGoodsList = finder.castView(
                                finder.findRequiredView(
                                        source, R.id.swipe_target, "field 'recyclerGoodsList'"
                                )
                        , R.id.swipe_target, "field 'recyclerGoodsList'");
        target.mSwipeToLoadLayout = finder.castView(
                                finder.findRequiredView(
                                        source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"
                                )
                        , R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.imageErrorReminder = finder.castView(
                                finder.findRequiredView(
                                        source, R.id.image_error_reminder, "field 'imageErrorReminder'"
                                )
                        , R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView(
                                finder.findRequiredView(
                                        source, R.id.tv_error_reminder, "field 'tvErrorReminder'"
                                )
                        , R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView(
                                finder.findRequiredView(
                                        source, R.id.btn_error_reload, "field 'btnErrorReload'"
                                )
                        , R.id.btn_error_reload, "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView(
                                finder.findRequiredView(
                                        source, R.id.linear_error_reload, "field 'linearErrorReload'"
                                )
                        , R.id.linear_error_reload, "field 'linearErrorReload'");
        target.relativeEmptyBase = finder.castView(
                                finder.findRequiredView(
                                        source, R.id.relative_empty_base, "field 'relativeEmptyBase'"
                                )
                        , R.id.relative_empty_base, "field 'relativeEmptyBase'");
        target.linearLoading = finder.castView(
                                finder.findRequiredView(
                                        source, R.id.linear_loading, "field 'linearLoading'"
                                )
                        , R.id.linear_loading, "field 'linearLoading'");
    }

    @Override
    public void unbind(T target) {
        // Drops every reference set in bind, so the views of a destroyed layout are not kept
        // reachable through the fragment. The fields read null until the next bind.
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.relativeEmptyBase = null;
        target.linearLoading = null;
    }
}
