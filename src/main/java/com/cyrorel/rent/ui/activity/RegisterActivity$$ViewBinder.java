/*
 * Connects the register screen's layout to the activity's fields and its single click handler.
 * bind looks up each view by resource id in source, casts it to the field's declared type and
 * stores it on target. For six ids it also attaches a debouncing listener that forwards the click
 * to target.click, where a switch on the view id picks the action. unbind nulls every field bind
 * assigned, so it is meant to follow bind; it does not remove the listeners.
 */
package com.cyrorel.rent.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrorel.rent.R;

public class RegisterActivity$$ViewBinder<T extends com.cyrorel.rent.ui.activity.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; for click targets the listener is attached to that
    // same reference right after the cast, before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    // castView converts to the field's declared type and throws if the layout's view has another
    // class, for example if iv_back were not an ImageView.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.iv_phone_icon, "field 'ivPhoneIcon'");
    target.ivPhoneIcon = finder.castView(view, R.id.iv_phone_icon, "field 'ivPhoneIcon'");
    view = finder.findRequiredView(source, R.id.et_input_phone, "field 'etInputPhone'");
    target.etInputPhone = finder.castView(view, R.id.et_input_phone, "field 'etInputPhone'");
    view = finder.findRequiredView(source, R.id.iv_phone_unfold_or_shrink, "field 'ivPhoneUnfoldOrShrink'");
    target.ivPhoneUnfoldOrShrink = finder.castView(view, R.id.iv_phone_unfold_or_shrink, "field 'ivPhoneUnfoldOrShrink'");
    view = finder.findRequiredView(source, R.id.rl_login_phone, "field 'rlLoginPhone'");
    target.rlLoginPhone = finder.castView(view, R.id.rl_login_phone, "field 'rlLoginPhone'");
    view = finder.findRequiredView(source, R.id.iv_pwd_icon, "field 'ivPwdIcon'");
    target.ivPwdIcon = finder.castView(view, R.id.iv_pwd_icon, "field 'ivPwdIcon'");
    view = finder.findRequiredView(source, R.id.et_input_pwd, "field 'etInputPwd'");
    target.etInputPwd = finder.castView(view, R.id.et_input_pwd, "field 'etInputPwd'");
    // The description names both the field and method 'click', because this one view serves as the
    // button field and as a click source.
    view = finder.findRequiredView(source, R.id.btn_login_vertify, "field 'btnLoginVertify' and method 'click'");
    target.btnLoginVertify = finder.castView(view, R.id.btn_login_vertify, "field 'btnLoginVertify'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap on the verify button dispatches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // views is declared as a plain View, so it is assigned without castView.
    view = finder.findRequiredView(source, R.id.views, "field 'views'");
    target.views = view;
    view = finder.findRequiredView(source, R.id.iv_pwd_visible, "field 'ivPwdVisible'");
    target.ivPwdVisible = finder.castView(view, R.id.iv_pwd_visible, "field 'ivPwdVisible'");
    view = finder.findRequiredView(source, R.id.rl_login_pwd, "field 'rlLoginPwd'");
    target.rlLoginPwd = finder.castView(view, R.id.rl_login_pwd, "field 'rlLoginPwd'");
    view = finder.findRequiredView(source, R.id.gt_login_register, "field 'gtLoginRegister'");
    target.gtLoginRegister = finder.castView(view, R.id.gt_login_register, "field 'gtLoginRegister'");
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd'");
    target.tvForgetPwd = finder.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'");
    view = finder.findRequiredView(source, R.id.rl_login_pwd_reminder, "field 'rlLoginPwdReminder'");
    target.rlLoginPwdReminder = finder.castView(view, R.id.rl_login_pwd_reminder, "field 'rlLoginPwdReminder'");
    view = finder.findRequiredView(source, R.id.iv_phone_password_icon, "field 'ivPhonePasswordIcon'");
    target.ivPhonePasswordIcon = finder.castView(view, R.id.iv_phone_password_icon, "field 'ivPhonePasswordIcon'");
    view = finder.findRequiredView(source, R.id.et_input_password, "field 'etInputPassword'");
    target.etInputPassword = finder.castView(view, R.id.et_input_password, "field 'etInputPassword'");
    view = finder.findRequiredView(source, R.id.ll_login_password, "field 'llLoginPassword'");
    target.llLoginPassword = finder.castView(view, R.id.ll_login_password, "field 'llLoginPassword'");
    view = finder.findRequiredView(source, R.id.gt_login_registered_to_login, "field 'gtLoginRegisteredToLogin' and method 'click'");
    target.gtLoginRegisteredToLogin = finder.castView(view, R.id.gt_login_registered_to_login, "field 'gtLoginRegisteredToLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'click'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_password_visible, "field 'ivPasswordVisible' and method 'click'");
    target.ivPasswordVisible = finder.castView(view, R.id.iv_password_visible, "field 'ivPasswordVisible'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_register, "field 'rlRegister' and method 'click'");
    target.rlRegister = finder.castView(view, R.id.rl_register, "field 'rlRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // ll_back is only a click source: no field holds it, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.ivPhoneIcon = null;
    target.etInputPhone = null;
    target.ivPhoneUnfoldOrShrink = null;
    target.rlLoginPhone = null;
    target.ivPwdIcon = null;
    target.etInputPwd = null;
    target.btnLoginVertify = null;
    target.views = null;
    target.ivPwdVisible = null;
    target.rlLoginPwd = null;
    target.gtLoginRegister = null;
    target.tvForgetPwd = null;
    target.rlLoginPwdReminder = null;
    target.ivPhonePasswordIcon = null;
    target.etInputPassword = null;
    target.llLoginPassword = null;
    target.gtLoginRegisteredToLogin = null;
    target.btnLogin = null;
    target.ivPasswordVisible = null;
    target.rlRegister = null;
  }
}
