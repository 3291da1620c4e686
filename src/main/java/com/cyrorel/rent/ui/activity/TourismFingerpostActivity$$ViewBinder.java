/*
 * Binds the web guide screen's seven views into the activity's fields. bind finds and casts each
 * required view by id, and gives the back row and the share row debounced listeners that call the
 * activity's click. unbind clears the same seven fields.
 */
package com.cyrorel.rent.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrorel.rent.R;

public class TourismFingerpostActivity$$ViewBinder<T extends com.cyrorel.rent.ui.activity.TourismFingerpostActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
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
    view = finder.findRequiredView(source, R.id.tv_ensure, "field 'tvEnsure'");
    target.tvEnsure = finder.castView(view, R.id.tv_ensure, "field 'tvEnsure'");
    view = finder.findRequiredView(source, R.id.wv_tourism_fingerpost, "field 'wvTourismFingerpost'");
    // castView casts the found view to the field's type, so the layout must use ProgressWebView
    // for this id.
    target.wvTourismFingerpost = finder.castView(view, R.id.wv_tourism_fingerpost, "field 'wvTourismFingerpost'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'click'");
    target.rlShare = finder.castView(view, R.id.rl_share, "field 'rlShare'");
    // A share click is debounced like the back click, so a double tap opens the share sheet only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the listeners stay on the views.
    target.ivBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.tvEnsure = null;
    target.wvTourismFingerpost = null;
    target.ivShare = null;
    target.rlShare = null;
  }
}
