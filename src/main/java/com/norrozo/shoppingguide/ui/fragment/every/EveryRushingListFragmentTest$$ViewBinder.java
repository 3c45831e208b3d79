/*
 * Binds and releases the three @Bind fields of EveryRushingListFragmentTest: the recycler, the
 * swipe layout and the back-to-top block. bind runs from ButterKnife.bind in onCreateView, and
 * unbind runs from ButterKnife.unbind in onDestroyView. Each required lookup fails at bind time
 * when its id is missing or its view is of another type.
 */
package com.norrozo.shoppingguide.ui.fragment.every;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app766646.R;

public class EveryRushingListFragmentTest$$ViewBinder<T extends com.norrozo.shoppingguide.ui.fragment.every.EveryRushingListFragmentTest>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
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
        target.linear_float_rush_to_top = finder.castView(
                                finder.findRequiredView(
                                        source, R.id.linear_float_rush_to_top, "field 'linear_float_rush_to_top'"
                                )
                        , R.id.linear_float_rush_to_top, "field 'linear_float_rush_to_top'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the same three fields that bind set, so any code running after onDestroyView sees
        // null views.
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.linear_float_rush_to_top = null;
    }
}
