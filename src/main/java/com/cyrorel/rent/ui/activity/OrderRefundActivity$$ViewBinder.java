/*
 * Wires OrderRefundActivity's seven view fields to its layout: each id is looked up as a required
 * view in source and cast to the field's type. The back row and the submit button also get a
 * debounced listener that forwards to target.click, and unbind nulls every field again.
 */
package com.cyrorel.rent.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrorel.rent.R;

public class OrderRefundActivity$$ViewBinder<T extends com.cyrorel.rent.ui.activity.OrderRefundActivity> implements ButterKnife.ViewBinder<T> {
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
    // tvRefundFigure and lvRefund are bound as plain fields with no listener; cause selection is
    // handled by the adapter the activity sets on the list.
    view = finder.findRequiredView(source, R.id.tv_refund_figure, "field 'tvRefundFigure'");
    target.tvRefundFigure = finder.castView(view, R.id.tv_refund_figure, "field 'tvRefundFigure'");
    view = finder.findRequiredView(source, R.id.lv_refund, "field 'lvRefund'");
    target.lvRefund = finder.castView(view, R.id.lv_refund, "field 'lvRefund'");
    // The submit button reaches click only through this listener, so a rapid second tap before the
    // debounce resets does not submit the refund twice.
    view = finder.findRequiredView(source, R.id.btn_submit_refund, "field 'btnSubmitRefund' and method 'click'");
    target.btnSubmitRefund = finder.castView(view, R.id.btn_submit_refund, "field 'btnSubmitRefund'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind, any access to these fields from the activity sees null.
    target.ivBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.tvEnsure = null;
    target.tvRefundFigure = null;
    target.lvRefund = null;
    target.btnSubmitRefund = null;
  }
}
