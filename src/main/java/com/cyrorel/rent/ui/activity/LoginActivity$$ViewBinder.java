/*
 * Wires the login screen's views into LoginActivity. bind looks up each required view by id and
 * casts it into its field. For four views it also installs a debouncing listener that forwards
 * taps to the activity's click method, and unbind clears the seven fields again.
 */
package com.cyrorel.rent.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrorel.rent.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // iv_back is both stored and made clickable, so its description names the field and the method
    // for the failure message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'click'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tl_login_type, "field 'tlLoginType'");
    target.tlLoginType = finder.castView(view, R.id.tl_login_type, "field 'tlLoginType'");
    // The pager itself also forwards taps to click, which the activity uses to hide the keyboard.
    view = finder.findRequiredView(source, R.id.vp_login, "field 'vpLogin' and method 'click'");
    target.vpLogin = finder.castView(view, R.id.vp_login, "field 'vpLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_login_bg, "field 'rlLoginBg'");
    target.rlLoginBg = finder.castView(view, R.id.rl_login_bg, "field 'rlLoginBg'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // Taps on the content area go to the same click method as the back button, and the activity
    // tells them apart by view id.
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent' and method 'click'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    // ll_back is looked up only to attach a listener and is never stored, so unbind has no field
    // to clear for it.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners set in bind remain on their views.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tlLoginType = null;
    target.vpLogin = null;
    target.rlLoginBg = null;
    target.scrollView = null;
    target.llContent = null;
    target.llEmpty = null;
  }
}
