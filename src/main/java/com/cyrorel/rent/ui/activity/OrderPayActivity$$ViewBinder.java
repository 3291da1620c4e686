/*
 * Wires OrderPayActivity's view fields to its inflated layout. bind looks up each required view by
 * id in source, casts it to the field's type and stores it on the target. The back row and the
 * three payment rows also get a click listener that forwards to target.click, which then switches
 * on the view id. unbind sets all ten fields back to null, so the activity must not touch them
 * after that call.
 */
package com.cyrorel.rent.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrorel.rent.R;

public class OrderPayActivity$$ViewBinder<T extends com.cyrorel.rent.ui.activity.OrderPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the binding when the id is absent from source, and the quoted text
    // names the field in that failure's message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'click'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread has run
    // the re-enable step posted after the first one, so a fast double tap reaches click only once.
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
    view = finder.findRequiredView(source, R.id.tv_order_unpaid_price, "field 'tvOrderUnpaidPrice'");
    target.tvOrderUnpaidPrice = finder.castView(view, R.id.tv_order_unpaid_price, "field 'tvOrderUnpaidPrice'");
    view = finder.findRequiredView(source, R.id.tv_pay_surplus_time, "field 'tvPaySurplusTime'");
    target.tvPaySurplusTime = finder.castView(view, R.id.tv_pay_surplus_time, "field 'tvPaySurplusTime'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    // The payment rows share one click target; which payment starts is decided only by the view id
    // inside click.
    view = finder.findRequiredView(source, R.id.ll_zfb_pay, "field 'llZfbPay' and method 'click'");
    target.llZfbPay = finder.castView(view, R.id.ll_zfb_pay, "field 'llZfbPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wx_pay, "field 'llWxPay' and method 'click'");
    target.llWxPay = finder.castView(view, R.id.ll_wx_pay, "field 'llWxPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_lexiangcard_pay, "field 'llLexiangcardPay' and method 'click'");
    target.llLexiangcardPay = finder.castView(view, R.id.ll_lexiangcard_pay, "field 'llLexiangcardPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the listeners set in bind stay attached to the views.
    target.ivBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.tvEnsure = null;
    target.tvOrderUnpaidPrice = null;
    target.tvPaySurplusTime = null;
    target.tvOrderNumber = null;
    target.llZfbPay = null;
    target.llWxPay = null;
    target.llLexiangcardPay = null;
  }
}
