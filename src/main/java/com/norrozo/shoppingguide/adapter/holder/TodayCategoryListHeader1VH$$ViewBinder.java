/*
 * ButterKnife binder for TodayCategoryListHeader1VH. bind requires the image_category_list_header1
 * view in the source and stores it in toCategoryDesc, and unbind sets that field back to null.
 */
package com.norrozo.shoppingguide.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app766646.R;

public class TodayCategoryListHeader1VH$$ViewBinder<T extends TodayCategoryListHeader1VH>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.toCategoryDesc = finder.castView((View) finder.findRequiredView(source, R.id.image_category_list_header1, "field 'toCategoryDesc'"), R.id.image_category_list_header1, "field 'toCategoryDesc'");
  }

  @Override
  public void unbind(T target) {
    target.toCategoryDesc = null;
  }
}
