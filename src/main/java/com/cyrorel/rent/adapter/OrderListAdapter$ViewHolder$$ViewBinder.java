/*
 * Copies each child view of an inflated order row into the matching field of an
 * OrderListAdapter.ViewHolder, and clears those fields again later. bind looks up every view by
 * its resource id under the given source, casts it to the field's declared type and assigns it;
 * unbind nulls the same sixteen fields. OrderListAdapter.onCreateViewHolder reaches this binder
 * through ButterKnife.bind, so the holder's fields are filled before any setData call reads them.
 */
package com.cyrorel.rent.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrorel.rent.R;

public class OrderListAdapter$ViewHolder$$ViewBinder<T extends OrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. findRequiredView fails, naming the quoted field, when the id is
   * absent from the row layout, and castView fails when the found view is not of the field's type.
   * So a layout that lacks any one of these ids cannot be bound at all. The single local view is
   * reused for each lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_name, "field 'tvOrderName'");
    target.tvOrderName = finder.castView(view, R.id.tv_order_name, "field 'tvOrderName'");
    view = finder.findRequiredView(source, R.id.tv_order_state, "field 'tvOrderState'");
    target.tvOrderState = finder.castView(view, R.id.tv_order_state, "field 'tvOrderState'");
    // viewOrder1 is declared as a plain View, so it is assigned directly without a cast;
    // viewOrder2 below is handled the same way.
    view = finder.findRequiredView(source, R.id.view_order1, "field 'viewOrder1'");
    target.viewOrder1 = view;
    view = finder.findRequiredView(source, R.id.riv_order_img, "field 'rivOrderImg'");
    target.rivOrderImg = finder.castView(view, R.id.riv_order_img, "field 'rivOrderImg'");
    view = finder.findRequiredView(source, R.id.tv_order_date, "field 'tvOrderDate'");
    target.tvOrderDate = finder.castView(view, R.id.tv_order_date, "field 'tvOrderDate'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_order_type, "field 'tvOrderType'");
    target.tvOrderType = finder.castView(view, R.id.tv_order_type, "field 'tvOrderType'");
    view = finder.findRequiredView(source, R.id.tv_order_count, "field 'tvOrderCount'");
    target.tvOrderCount = finder.castView(view, R.id.tv_order_count, "field 'tvOrderCount'");
    view = finder.findRequiredView(source, R.id.tv_order_pay, "field 'tvOrderPay'");
    target.tvOrderPay = finder.castView(view, R.id.tv_order_pay, "field 'tvOrderPay'");
    view = finder.findRequiredView(source, R.id.iv_order_into_details, "field 'ivOrderIntoDetails'");
    target.ivOrderIntoDetails = finder.castView(view, R.id.iv_order_into_details, "field 'ivOrderIntoDetails'");
    view = finder.findRequiredView(source, R.id.rl_order_item, "field 'rlOrderItem'");
    target.rlOrderItem = finder.castView(view, R.id.rl_order_item, "field 'rlOrderItem'");
    view = finder.findRequiredView(source, R.id.view_order2, "field 'viewOrder2'");
    target.viewOrder2 = view;
    view = finder.findRequiredView(source, R.id.tv_dismiss_order, "field 'tvDismissOrder'");
    target.tvDismissOrder = finder.castView(view, R.id.tv_dismiss_order, "field 'tvDismissOrder'");
    view = finder.findRequiredView(source, R.id.tv_order_operation, "field 'tvOrderOperation'");
    target.tvOrderOperation = finder.castView(view, R.id.tv_order_operation, "field 'tvOrderOperation'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
    target.rlItem = finder.castView(view, R.id.rl_item, "field 'rlItem'");
    view = finder.findRequiredView(source, R.id.ll_dismiss, "field 'llDismiss'");
    target.llDismiss = finder.castView(view, R.id.ll_dismiss, "field 'llDismiss'");
  }

  /**
   * Clears every reference that bind set, in the same order, so the holder no longer keeps its row
   * views. A holder used after this would find null fields when setData runs.
   */
  @Override public void unbind(T target) {
    target.tvOrderName = null;
    target.tvOrderState = null;
    target.viewOrder1 = null;
    target.rivOrderImg = null;
    target.tvOrderDate = null;
    target.tvOrderTime = null;
    target.tvOrderType = null;
    target.tvOrderCount = null;
    target.tvOrderPay = null;
    target.ivOrderIntoDetails = null;
    target.rlOrderItem = null;
    target.viewOrder2 = null;
    target.tvDismissOrder = null;
    target.tvOrderOperation = null;
    target.rlItem = null;
    target.llDismiss = null;
  }
}
