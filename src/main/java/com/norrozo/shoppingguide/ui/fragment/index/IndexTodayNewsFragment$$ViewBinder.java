/*
 * Connects the fragment's inflated root view to fourteen of its fields, looked up by resource id,
 * and disconnects them again. bind asks the ButterKnife Finder for each id as a required view and
 * casts it to the field's declared type. It does this in declaration order, so the first missing
 * or wrong-typed view stops the rest with an exception naming that field. unbind sets the same
 * fields back to null.
 */
package com.norrozo.shoppingguide.ui.fragment.index;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app766646.R;

public class IndexTodayNewsFragment$$ViewBinder<T extends IndexTodayNewsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the view that IndexTodayNewsFragment.onCreateView passes to ButterKnife.bind, so
   * every id below must exist in that layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.imageTitleTodayLogo = finder.castView((View) finder.findRequiredView(source, R.id.image_title_today_logo, "field 'imageTitleTodayLogo'"), R.id.image_title_today_logo, "field 'imageTitleTodayLogo'");
    // The field name and the id differ: linearTitleTodayRec is bound to linear_title_search_rec,
    // the same id the fragment's onClick switches on to start a search.
    target.linearTitleTodayRec = finder.castView((View) finder.findRequiredView(source, R.id.linear_title_search_rec, "field 'linearTitleTodayRec'"), R.id.linear_title_search_rec, "field 'linearTitleTodayRec'");
    target.linearIndexTitleLogo = finder.castView((View) finder.findRequiredView(source, R.id.linear_index_title_logo, "field 'linearIndexTitleLogo'"), R.id.linear_index_title_logo, "field 'linearIndexTitleLogo'");
    target.tvTitleTodayHotSearchDesc = finder.castView((View) finder.findRequiredView(source, R.id.tv_title_today_hot_search_desc, "field 'tvTitleTodayHotSearchDesc'"), R.id.tv_title_today_hot_search_desc, "field 'tvTitleTodayHotSearchDesc'");
    target.linearTodayDeploy = finder.castView((View) finder.findRequiredView(source, R.id.linear_today_deploy, "field 'linearTodayDeploy'"), R.id.linear_today_deploy, "field 'linearTodayDeploy'");
    target.linearTab = finder.castView((View) finder.findRequiredView(source, R.id.linear_tab, "field 'linearTab'"), R.id.linear_tab, "field 'linearTab'");
    target.tab = finder.castView((View) finder.findRequiredView(source, R.id.tab, "field 'tab'"), R.id.tab, "field 'tab'");
    target.imageErrorReminder = finder.castView((View) finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'");
    target.tvErrorReminder = finder.castView((View) finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'");
    target.btnErrorReload = finder.castView((View) finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'");
    target.linearErrorReload = finder.castView((View) finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'"), R.id.linear_error_reload, "field 'linearErrorReload'");
    target.imageFloatIndexAd = finder.castView((View) finder.findRequiredView(source, R.id.image_float_index_ad, "field 'imageFloatIndexAd'"), R.id.image_float_index_ad, "field 'imageFloatIndexAd'");
    target.dragFloatViewIndexAd = finder.castView((View) finder.findRequiredView(source, R.id.drag_float_view_index_ad, "field 'dragFloatViewIndexAd'"), R.id.drag_float_view_index_ad, "field 'dragFloatViewIndexAd'");
    // There is no castView here because the field is declared as a plain View, so the found view
    // is assigned as is.
    target.viewCutLineIndicator = finder.findRequiredView(source, R.id.view_cut_line_indicator, "field 'viewCutLineIndicator'");
  }

  /**
   * Reached through ButterKnife.unbind in onDestroyView; only these bound fields are cleared,
   * while the static views the fragment finds itself keep their references.
   */
  @Override public void unbind(T target) {
    target.imageTitleTodayLogo = null;
    target.linearTitleTodayRec = null;
    target.linearIndexTitleLogo = null;
    target.tvTitleTodayHotSearchDesc = null;
    target.linearTodayDeploy = null;
    target.linearTab = null;
    target.tab = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
    target.imageFloatIndexAd = null;
    target.dragFloatViewIndexAd = null;
    target.viewCutLineIndicator = null;
  }
}
