/*
 * Binds three views from the fragment's layout onto its fields and clears them again: bind looks
 * up each id in the source, fails if the view is absent, and casts it to the field's type; unbind
 * sets the same three fields to null.
 */
package com.norrozo.shoppingguide.ui.fragment.every;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app766646.R;
import com.norrozo.shoppingguide.ui.widget.BetterRecyclerView;

public class EveryRushReadyListFragmentTest$$ViewBinder<T extends com.norrozo.shoppingguide.ui.fragment.every.EveryRushReadyListFragmentTest> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'");
        target.recyclerGoodsList = finder.castView(view, R.id.swipe_target, "field 'recyclerGoodsList'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.linear_float_rush_to_top, "field 'linear_float_rush_to_top'");
        target.linear_float_rush_to_top = finder.castView(view, R.id.linear_float_rush_to_top, "field 'linear_float_rush_to_top'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields stops the fragment from holding views after its view is gone.
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.linear_float_rush_to_top = null;
    }
}
