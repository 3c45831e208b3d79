/*
 * ButterKnife binder for EmptyViewHolder. bind finds the required relative_empty_base view in the
 * source and casts it into the holder's field. unbind sets that field back to null.
 */
package com.norrozo.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app766646.R;

public class EmptyViewHolder$$ViewBinder<T extends EmptyViewHolder> implements ButterKnife.ViewBinder<T>{
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing. The text names the field in that failure
    // message.
    view = finder.findRequiredView(source, R.id.relative_empty_base, "field 'relative_empty_base'");
    target.relative_empty_base = finder.castView(view, R.id.relative_empty_base, "field 'relative_empty_base'");
  }

  @Override public void unbind(T target) {
    target.relative_empty_base = null;
  }
}
