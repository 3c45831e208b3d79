/*
 * Connects FixFooterViewHolder's @Bind fields to their views. bind finds each required id in the
 * source view and casts it to the field's type, and unbind sets both fields back to null so the
 * holder drops its view references.
 */
package com.norrozo.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app766646.R;

public class FixFooterViewHolder$$ViewBinder<T extends FixFooterViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T holder, Object source) {
        holder.tv_load_prompt = finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_load_prompt,
                        "field 'tv_load_prompt'"), R.id.tv_load_prompt, "field 'tv_load_prompt'");
        holder.progress = finder.castView(
                (View) finder.findRequiredView(source, R.id.progress,
                        "field 'progress'"), R.id.progress, "field 'progress'");
    }

    @Override
    public void unbind(T holder) {
        holder.tv_load_prompt = null;
        holder.progress = null;
    }
}
