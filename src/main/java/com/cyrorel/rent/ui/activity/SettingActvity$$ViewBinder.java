/*
 * Binds the settings screen's views into the activity's fields and routes their clicks. bind looks
 * up each required view by id in the source, casts it into its field, and for five of them
 * attaches a debounced listener that calls the activity's single click method. unbind nulls the
 * same nine fields, so the activity stops holding the views.
 */
package com.cyrorel.rent.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrorel.rent.R;

public class SettingActvity$$ViewBinder<T extends com.cyrorel.rent.ui.activity.SettingActvity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field being bound, so if the id is not found the error
    // raised says which binding failed.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_ensure, "field 'tvEnsure'");
    target.tvEnsure = finder.castView(view, R.id.tv_ensure, "field 'tvEnsure'");
    view = finder.findRequiredView(source, R.id.ll_edit_self_info, "field 'llEditSelfInfo' and method 'click'");
    target.llEditSelfInfo = finder.castView(view, R.id.ll_edit_self_info, "field 'llEditSelfInfo'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same click method, which tells the views apart by id.
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_password_manager, "field 'llPasswordManager' and method 'click'");
    target.llPasswordManager = finder.castView(view, R.id.ll_password_manager, "field 'llPasswordManager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.ll_service_phone, "field 'llServicePhone' and method 'click'");
    target.llServicePhone = finder.castView(view, R.id.ll_service_phone, "field 'llServicePhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_exit_login, "field 'btnExitLogin' and method 'click'");
    target.btnExitLogin = finder.castView(view, R.id.btn_exit_login, "field 'btnExitLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back row gets a click listener but the back icon inside it does not, so only the row's
    // click finishes the screen.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'click'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind stay attached to the views
    // themselves.
    target.ivBack = null;
    target.tvEnsure = null;
    target.llEditSelfInfo = null;
    target.llPasswordManager = null;
    target.tvPhoneNumber = null;
    target.llServicePhone = null;
    target.btnExitLogin = null;
    target.llBack = null;
    target.tvTitle = null;
  }
}
