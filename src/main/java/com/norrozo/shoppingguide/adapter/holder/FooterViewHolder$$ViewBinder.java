/*
 * Binds each @Bind field of FooterViewHolder to its view. bind finds every id in the source with
 * findRequiredView, passing a field description for the error it raises when the view is absent,
 * and castView converts the result to the field's declared type. The nine fields cover the loading
 * row with its progress bar and prompt, the error row with its icon and message, and two separate
 * end rows. unbind sets the same nine fields back to null, which releases the holder's references
 * to its views.
 */
package com.norrozo.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app766646.R;

public class FooterViewHolder$$ViewBinder<T extends FooterViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T holder, Object source) {
        // Every id must exist in the footer layout, because findRequiredView is used for each
        // field.
        holder.linear_foot_view_loading = finder.castView(
                (View) finder.findRequiredView(source, R.id.linear_foot_view_loading,
                        "field 'linear_foot_view_loading'"), R.id.linear_foot_view_loading,
                "field 'linear_foot_view_loading'");
        holder.progress = finder.castView(
                (View) finder.findRequiredView(source, R.id.progress,
                        "field 'progress'"), R.id.progress, "field 'progress'");
        holder.tv_load_prompt = finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_load_prompt,
                        "field 'tv_load_prompt'"), R.id.tv_load_prompt, "field 'tv_load_prompt'");
        holder.linear_foot_view_error = finder.castView(
                (View) finder.findRequiredView(source, R.id.linear_foot_view_error,
                        "field 'linear_foot_view_error'"), R.id.linear_foot_view_error,
                "field 'linear_foot_view_error'");
        holder.iv_error_net = finder.castView(
                (View) finder.findRequiredView(source, R.id.iv_error_net,
                        "field 'iv_error_net'"), R.id.iv_error_net, "field 'iv_error_net'");
        holder.tv_load_error = finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_load_error,
                        "field 'tv_load_error'"), R.id.tv_load_error, "field 'tv_load_error'");
        // The normal end row and its text are bound apart from the flash-sale end row;
        // FooterViewHolder shows one or the other depending on the end-state code.
        holder.linear_foot_view_end_normal = finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.linear_foot_view_end_normal,
                        "field 'linear_foot_view_end_normal'"),
                R.id.linear_foot_view_end_normal, "field 'linear_foot_view_end_normal'");
        holder.tv_load_end_normal = finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_load_end_normal,
                        "field 'tv_load_end_normal'"), R.id.tv_load_end_normal,
                "field 'tv_load_end_normal'");
        holder.linear_foot_view_end_every_rush = finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.linear_foot_view_end_every_rush,
                        "field 'linear_foot_view_end_every_rush'"),
                R.id.linear_foot_view_end_every_rush, "field 'linear_foot_view_end_every_rush'");
    }

    @Override
    public void unbind(T holder) {
        // Clears the fields in the same order that bind set them; the holder's view fields are
        // null after this.
        holder.linear_foot_view_loading = null;
        holder.progress = null;
        holder.tv_load_prompt = null;
        holder.linear_foot_view_error = null;
        holder.iv_error_net = null;
        holder.tv_load_error = null;
        holder.linear_foot_view_end_normal = null;
        holder.tv_load_end_normal = null;
        holder.linear_foot_view_end_every_rush = null;
    }
}
