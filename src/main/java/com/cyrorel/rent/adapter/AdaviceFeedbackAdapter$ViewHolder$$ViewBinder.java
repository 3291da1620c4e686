/*
 * Wires each view of one feedback row into the matching field of
 * AdaviceFeedbackAdapter.ViewHolder, and clears those fields again. bind looks each id up through
 * the ButterKnife Finder with findRequiredView, then casts the result to the field's declared
 * type. unbind sets all eight fields back to null so the holder stops referencing the row's views.
 * The holder's fields stay null until bind has run.
 */
package com.cyrorel.rent.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrorel.rent.R;
import com.cyrorel.rent.widget.MyScrollView;

public class AdaviceFeedbackAdapter$ViewHolder$$ViewBinder<T extends AdaviceFeedbackAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the target field, so the finder can say which field had no view
    // when the id is missing from source.
    view = finder.findRequiredView(source, R.id.tv_advice_feedback, "field 'tvAdviceFeedback'");
    target.tvAdviceFeedback = finder.castView(view, R.id.tv_advice_feedback, "field 'tvAdviceFeedback'");
    view = finder.findRequiredView(source, R.id.cb_selected, "field 'cbSelected'");
    target.cbSelected = finder.castView(view, R.id.cb_selected, "field 'cbSelected'");
    view = finder.findRequiredView(source, R.id.ll_selected, "field 'llSelected'");
    target.llSelected = finder.castView(view, R.id.ll_selected, "field 'llSelected'");
    view = finder.findRequiredView(source, R.id.view_selected, "field 'viewSelected'");
    // viewSelected is declared as a plain View, so the found view is assigned without a cast.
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

  @Override
  public void unbind(T target) {
    // Nulls every field that bind filled; after this the holder's fields can't be used.
    target.tvAdviceFeedback = null;
    target.cbSelected = null;
    target.llSelected = null;
    target.viewSelected = null;
    target.etAdvice = null;
    target.myProSvLoving = null;
    target.tvAdviceFacebook = null;
    target.llAdviceOthers = null;
  }
}
