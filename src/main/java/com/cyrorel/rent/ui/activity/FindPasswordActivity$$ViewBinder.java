/*
 * Binds FindPasswordActivity's ten view fields from the given source by id, casting each to its
 * field's type. It attaches a click listener to the four interactive views: the code request text,
 * the password eye icon, the back row and the submit button. Each listener forwards to the
 * activity's single click method, and unbind nulls all ten fields.
 */
package com.cyrorel.rent.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrorel.rent.R;

public class FindPasswordActivity$$ViewBinder<T extends FindPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception naming the field when an id is missing from the source. A
   * layout that lacks any of these views therefore fails at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.et_input_phone, "field 'etInputPhone'");
    target.etInputPhone = finder.castView(view, R.id.et_input_phone, "field 'etInputPhone'");
    view = finder.findRequiredView(source, R.id.et_input_pwd, "field 'etInputPwd'");
    target.etInputPwd = finder.castView(view, R.id.et_input_pwd, "field 'etInputPwd'");
    view = finder.findRequiredView(source, R.id.tv_vertify, "field 'tvVertify' and method 'click'");
    target.tvVertify = finder.castView(view, R.id.tv_vertify, "field 'tvVertify'");
    // The debouncing listener ignores taps that come too quickly after the previous one before
    // calling click. This keeps a double tap from sending the code request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_input_password, "field 'etInputPassword'");
    target.etInputPassword = finder.castView(view, R.id.et_input_password, "field 'etInputPassword'");
    view = finder.findRequiredView(source, R.id.iv_password_visible, "field 'ivPasswordVisible' and method 'click'");
    target.ivPasswordVisible = finder.castView(view, R.id.iv_password_visible, "field 'ivPasswordVisible'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back row shares the same click method, which tells the views apart by id.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'click'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_ensure, "field 'tvEnsure'");
    target.tvEnsure = finder.castView(view, R.id.tv_ensure, "field 'tvEnsure'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'click'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Clears exactly the fields set in bind, so the activity no longer keeps references to the
   * views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.etInputPhone = null;
    target.etInputPwd = null;
    target.tvVertify = null;
    target.etInputPassword = null;
    target.ivPasswordVisible = null;
    target.llBack = null;
    target.tvTitle = null;
    target.tvEnsure = null;
    target.btnSubmit = null;
  }
}
