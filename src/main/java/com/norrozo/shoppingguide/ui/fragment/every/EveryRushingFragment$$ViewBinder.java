/*
 * Binds seven views from the tab fragment's layout onto its fields and clears them again: the
 * banner image, and each tab's container, icon and title. bind finds each id in the source, fails
 * with the field's description if the view is absent, and casts it to the field's type; unbind
 * sets all seven fields to null.
 */
package com.norrozo.shoppingguide.ui.fragment.every;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app766646.R;

public class EveryRushingFragment$$ViewBinder<T extends com.norrozo.shoppingguide.ui.fragment.every.EveryRushingFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * The description strings name the field in the error raised when a required view is missing
     * from the layout.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_every_rushing_banner, "field 'iv_every_rushing_banner'");
        target.iv_every_rushing_banner = finder.castView(view, R.id.iv_every_rushing_banner, "field 'iv_every_rushing_banner'");
        view = finder.findRequiredView(source, R.id.linear_rushing_base, "field 'linear_rushing_base'");
        target.linear_rushing_base = finder.castView(view, R.id.linear_rushing_base, "field 'linear_rushing_base'");
        view = finder.findRequiredView(source, R.id.iv_rushing_icon, "field 'iv_rushing_icon'");
        target.iv_rushing_icon = finder.castView(view, R.id.iv_rushing_icon, "field 'iv_rushing_icon'");
        view = finder.findRequiredView(source, R.id.tv_rushing_title, "field 'tv_rushing_title'");
        target.tv_rushing_title = finder.castView(view, R.id.tv_rushing_title, "field 'tv_rushing_title'");
        view = finder.findRequiredView(source, R.id.linear_to_rush_base, "field 'linear_to_rush_base'");
        target.linear_to_rush_base = finder.castView(view, R.id.linear_to_rush_base, "field 'linear_to_rush_base'");
        view = finder.findRequiredView(source, R.id.iv_to_rush_icon, "field 'iv_to_rush_icon'");
        target.iv_to_rush_icon = finder.castView(view, R.id.iv_to_rush_icon, "field 'iv_to_rush_icon'");
        view = finder.findRequiredView(source, R.id.tv_to_rush_title, "field 'tv_to_rush_title'");
        target.tv_to_rush_title = finder.castView(view, R.id.tv_to_rush_title, "field 'tv_to_rush_title'");
    }

    /**
     * Nulling all seven fields stops the fragment from holding views after its view is destroyed.
     */
    @Override
    public void unbind(T target) {
        target.iv_every_rushing_banner = null;
        target.linear_rushing_base = null;
        target.iv_rushing_icon = null;
        target.tv_rushing_title = null;
        target.linear_to_rush_base = null;
        target.iv_to_rush_icon = null;
        target.tv_to_rush_title = null;
    }
}
