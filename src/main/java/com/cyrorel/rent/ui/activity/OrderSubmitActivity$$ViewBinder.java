/*
 * Wires the order-submitted screen's views into OrderSubmitActivity through ButterKnife. bind
 * looks up each view by id in source, casts it into the matching target field, and gives the two
 * clickable containers a debouncing listener that forwards to target.click. unbind clears the same
 * eight fields to null, so the activity holds no views after teardown. bind must run before any
 * code touches those fields. The description string passed with each id is only used to describe
 * the field in the error raised when a required view is missing or has the wrong type.
 */
package com.cyrorel.rent.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrorel.rent.R;

public class OrderSubmitActivity$$ViewBinder<T extends OrderSubmitActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // ll_back and ll_order_submit_to_detials share one handler, and click tells them apart by view
    // id, so both ids must stay in click's switch.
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
    view = finder.findRequiredView(source, R.id.tv_order_serial_num, "field 'tvOrderSerialNum'");
    target.tvOrderSerialNum = finder.castView(view, R.id.tv_order_serial_num, "field 'tvOrderSerialNum'");
    view = finder.findRequiredView(source, R.id.tv_order_name, "field 'tvOrderName'");
    target.tvOrderName = finder.castView(view, R.id.tv_order_name, "field 'tvOrderName'");
    view = finder.findRequiredView(source, R.id.tv_order_type, "field 'tvOrderType'");
    target.tvOrderType = finder.castView(view, R.id.tv_order_type, "field 'tvOrderType'");
    view = finder.findRequiredView(source, R.id.ll_order_submit_to_detials, "field 'llOrderSubmitToDetials' and method 'click'");
    target.llOrderSubmitToDetials = finder.castView(view, R.id.ll_order_submit_to_detials, "field 'llOrderSubmitToDetials'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.tvEnsure = null;
    target.tvOrderSerialNum = null;
    target.tvOrderName = null;
    target.tvOrderType = null;
    target.llOrderSubmitToDetials = null;
  }
}
