/*
 * Binds the eight views of one DismissOrderAdapter row to its ViewHolder fields, and clears them
 * again. bind looks up each id in the source through the finder, casts the view to the field's
 * declared type and stores it. If a view is missing, the finder reports the quoted field name.
 * unbind sets the same eight fields back to null.
 */
package com.cyrorel.rent.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrorel.rent.R;

public class DismissOrderAdapter$ViewHolder$$ViewBinder<T extends DismissOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup must succeed before its cast, so a layout lacking any of these ids stops binding
    // at that field.
    view = finder.findRequiredView(source, R.id.tv_advice_feedback, "field 'tvAdviceFeedback'");
    target.tvAdviceFeedback = finder.castView(view, R.id.tv_advice_feedback, "field 'tvAdviceFeedback'");
    view = finder.findRequiredView(source, R.id.rb_selected, "field 'rbSelected'");
    target.rbSelected = finder.castView(view, R.id.rb_selected, "field 'rbSelected'");
    view = finder.findRequiredView(source, R.id.ll_selected, "field 'llSelected'");
    target.llSelected = finder.castView(view, R.id.ll_selected, "field 'llSelected'");
    view = finder.findRequiredView(source, R.id.view_selected, "field 'viewSelected'");
    // viewSelected is declared as a plain View, so it is stored without a cast.
    target.viewSelected = view;
    view = finder.findRequiredView(source, R.id.et_advice, "field 'etAdvice'");
    target.etAdvice = finder.castView(view, R.id.et_advice, "field 'etAdvice'");
    view = finder.findRequiredView(source, R.id.my_pro_sv_loving, "field 'myProSvLoving'");
    target.myProSvLoving = finder.castView(view, R.id.my_pro_sv_loving, "field 'myProSvLoving'");
    view = finder.findRequiredView(source, R.id.tv_advice_facebook, "field 'tvAdviceFacebook'");
    target.tvAdviceFacebook = finder.castView(view, R.id.tv_advice_facebook, "field 'tvAdviceFacebook'");
    view = finder.findRequiredView(source, R.id.ll_advice_others, "field 'llAdviceOthers'");
    target.llAdviceOthers = finder.castView(view, R.id.ll_advice_others, "field 'llAdviceOthers'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views, so the holder must be
   * bound again before its views are used.
   */
  @Override public void unbind(T target) {
    target.tvAdviceFeedback = null;
    target.rbSelected = null;
    target.llSelected = null;
    target.viewSelected = null;
    target.etAdvice = null;
    target.myProSvLoving = null;
    target.tvAdviceFacebook = null;
    target.llAdviceOthers = null;
  }
}
