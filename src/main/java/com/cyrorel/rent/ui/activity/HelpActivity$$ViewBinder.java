/*
 * Binds HelpActivity's back icon, title, ensure text and help list by id into the target's fields.
 * Clicks on the back container go through a debouncing listener to target.click. unbind nulls the
 * four fields.
 */
package com.cyrorel.rent.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrorel.rent.R;

public class HelpActivity$$ViewBinder<T extends com.cyrorel.rent.ui.activity.HelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_ensure, "field 'tvEnsure'");
    target.tvEnsure = finder.castView(view, R.id.tv_ensure, "field 'tvEnsure'");
    view = finder.findRequiredView(source, R.id.lv_help, "field 'lvHelp'");
    target.lvHelp = finder.castView(view, R.id.lv_help, "field 'lvHelp'");
    // The back container is used only as a click source; no field receives it, so this binder
    // leaves the activity's llBack unassigned.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvEnsure = null;
    target.lvHelp = null;
  }
}
