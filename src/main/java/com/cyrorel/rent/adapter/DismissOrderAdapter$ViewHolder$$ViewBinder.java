package com.cyrorel.rent.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrorel.rent.R;
import com.cyrorel.rent.widget.MyScrollView;

public class DismissOrderAdapter$ViewHolder$$ViewBinder<T extends DismissOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the row layout, so every bound id must
    // exist there.
    view = (View) finder.findRequiredView(source, R.id.tv_advice_feedback, "field 'tvAdviceFeedback'");
    target.tvAdviceFeedback = (TextView) finder.castView(view, R.id.tv_advice_feedback, "field 'tvAdviceFeedback'");
    view = (View) finder.findRequiredView(source, R.id.rb_selected, "field 'rbSelected'");
    target.rbSelected = (RadioButton) finder.castView(view, R.id.rb_selected, "field 'rbSelected'");
    view = (View) finder.findRequiredView(source, R.id.ll_selected, "field 'llSelected'");
    target.llSelected = (LinearLayout) finder.castView(view, R.id.ll_selected, "field 'llSelected'");
    // Declared as a plain View, so it is assigned with no cast.
    view = (View) finder.findRequiredView(source, R.id.view_selected, "field 'viewSelected'");
    target.viewSelected = view;
    view = (View) finder.findRequiredView(source, R.id.et_advice, "field 'etAdvice'");
    target.etAdvice = (EditText) finder.castView(view, R.id.et_advice, "field 'etAdvice'");
    view = (View) finder.findRequiredView(source, R.id.my_pro_sv_loving, "field 'myProSvLoving'");
    target.myProSvLoving = (MyScrollView) finder.castView(view, R.id.my_pro_sv_loving, "field 'myProSvLoving'");
    view = (View) finder.findRequiredView(source, R.id.tv_advice_facebook, "field 'tvAdviceFacebook'");
    target.tvAdviceFacebook = (TextView) finder.castView(view, R.id.tv_advice_facebook, "field 'tvAdviceFacebook'");
    view = (View) finder.findRequiredView(source, R.id.ll_advice_others, "field 'llAdviceOthers'");
    target.llAdviceOthers = (LinearLayout) finder.castView(view, R.id.ll_advice_others, "field 'llAdviceOthers'");
  }

  /**
   * Clears every bound field so the holder keeps no views after unbinding.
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
