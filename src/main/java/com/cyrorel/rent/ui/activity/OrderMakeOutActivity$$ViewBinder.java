/*
 * Connects the order-form activity's views to its fields. bind looks up each view id in the source
 * with findRequiredView, casts it to the field's type and stores it on the target. For six of the
 * views it also installs a debouncing click listener that forwards to the target's single click
 * method. unbind clears every field back to null, so the fields are only usable between a bind and
 * the following unbind.
 */
package com.cyrorel.rent.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrorel.rent.R;

/**
 * T is bounded by the activity type so the binder can write that activity's package-visible fields
 * directly; the binder keeps no state of its own, so one instance can serve any such target.
 */
public class OrderMakeOutActivity$$ViewBinder<T extends com.cyrorel.rent.ui.activity.OrderMakeOutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener has to be attached right after its
    // own lookup, before the next assignment replaces view.
    View view;
    // findRequiredView fails instead of returning null when the id is absent from source, so every
    // field set below is non-null once bind returns; the quoted text names the field for that
    // failure's message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    // castView casts to the field's declared type, inferred from the assignment; a layout view of
    // another class makes binding fail with the same description.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // ll_back is both stored and clickable, which is why its description mentions the field and
    // the click method.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'click'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // DebouncingOnClickListener drops a second click posted before the first one has been handled,
    // so a quick double tap runs click once; doClick passes the tapped view on so the activity's
    // switch on its id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Plain field lookups like this one only assign; the activity sets their text and images later
    // from the server reply.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_ensure, "field 'tvEnsure'");
    target.tvEnsure = finder.castView(view, R.id.tv_ensure, "field 'tvEnsure'");
    view = finder.findRequiredView(source, R.id.iv_order_room_img, "field 'ivOrderRoomImg'");
    target.ivOrderRoomImg = finder.castView(view, R.id.iv_order_room_img, "field 'ivOrderRoomImg'");
    view = finder.findRequiredView(source, R.id.ast_order_room_title, "field 'astOrderRoomTitle'");
    target.astOrderRoomTitle = finder.castView(view, R.id.ast_order_room_title, "field 'astOrderRoomTitle'");
    view = finder.findRequiredView(source, R.id.tv_order_room_type, "field 'tvOrderRoomType'");
    target.tvOrderRoomType = finder.castView(view, R.id.tv_order_room_type, "field 'tvOrderRoomType'");
    view = finder.findRequiredView(source, R.id.rl_order_title, "field 'rlOrderTitle'");
    target.rlOrderTitle = finder.castView(view, R.id.rl_order_title, "field 'rlOrderTitle'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv_check_in_date, "field 'tvCheckInDate'");
    target.tvCheckInDate = finder.castView(view, R.id.tv_check_in_date, "field 'tvCheckInDate'");
    view = finder.findRequiredView(source, R.id.tv_check_in_time, "field 'tvCheckInTime'");
    target.tvCheckInTime = finder.castView(view, R.id.tv_check_in_time, "field 'tvCheckInTime'");
    view = finder.findRequiredView(source, R.id.tv_check_day, "field 'tvCheckDay'");
    target.tvCheckDay = finder.castView(view, R.id.tv_check_day, "field 'tvCheckDay'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv_check_out_date, "field 'tvCheckOutDate'");
    target.tvCheckOutDate = finder.castView(view, R.id.tv_check_out_date, "field 'tvCheckOutDate'");
    view = finder.findRequiredView(source, R.id.tv_check_out_time, "field 'tvCheckOutTime'");
    target.tvCheckOutTime = finder.castView(view, R.id.tv_check_out_time, "field 'tvCheckOutTime'");
    // The date row opens the calendar through the same click method; the listener object differs
    // but the target method is shared.
    view = finder.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'click'");
    target.llDate = finder.castView(view, R.id.ll_date, "field 'llDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_input_check_username, "field 'etInputCheckUsername'");
    target.etInputCheckUsername = finder.castView(view, R.id.et_input_check_username, "field 'etInputCheckUsername'");
    view = finder.findRequiredView(source, R.id.et_input_check_phone, "field 'etInputCheckPhone'");
    target.etInputCheckPhone = finder.castView(view, R.id.et_input_check_phone, "field 'etInputCheckPhone'");
    // The two counters are custom AddDeleteView widgets; the cast only succeeds if the layout
    // declares that class at these ids.
    view = finder.findRequiredView(source, R.id.add_delete_rooms_count, "field 'addDeleteRoomsCount'");
    target.addDeleteRoomsCount = finder.castView(view, R.id.add_delete_rooms_count, "field 'addDeleteRoomsCount'");
    view = finder.findRequiredView(source, R.id.add_delete_check_persons_count, "field 'addDeleteCheckPersonsCount'");
    target.addDeleteCheckPersonsCount = finder.castView(view, R.id.add_delete_check_persons_count, "field 'addDeleteCheckPersonsCount'");
    view = finder.findRequiredView(source, R.id.ll_msg, "field 'llMsg'");
    target.llMsg = finder.castView(view, R.id.ll_msg, "field 'llMsg'");
    view = finder.findRequiredView(source, R.id.tv_pay_total, "field 'tvPayTotal'");
    target.tvPayTotal = finder.castView(view, R.id.tv_pay_total, "field 'tvPayTotal'");
    // The details link, the coupon row, the submit button and the protocol link below follow the
    // same pattern: store the field, then route taps to click.
    view = finder.findRequiredView(source, R.id.tv_check_details, "field 'tvCheckDetails' and method 'click'");
    target.tvCheckDetails = finder.castView(view, R.id.tv_check_details, "field 'tvCheckDetails'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_counpon_value, "field 'tvCounponValue'");
    target.tvCounponValue = finder.castView(view, R.id.tv_counpon_value, "field 'tvCounponValue'");
    view = finder.findRequiredView(source, R.id.ll_counpon, "field 'llCounpon' and method 'click'");
    target.llCounpon = finder.castView(view, R.id.ll_counpon, "field 'llCounpon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'");
    target.llPrice = finder.castView(view, R.id.ll_price, "field 'llPrice'");
    view = finder.findRequiredView(source, R.id.tv_refunded, "field 'tvRefunded'");
    target.tvRefunded = finder.castView(view, R.id.tv_refunded, "field 'tvRefunded'");
    view = finder.findRequiredView(source, R.id.tv_refund_alin, "field 'tvRefundAlin'");
    target.tvRefundAlin = finder.castView(view, R.id.tv_refund_alin, "field 'tvRefundAlin'");
    view = finder.findRequiredView(source, R.id.ll_refund_protocol, "field 'llRefundProtocol'");
    target.llRefundProtocol = finder.castView(view, R.id.ll_refund_protocol, "field 'llRefundProtocol'");
    // The agreement checkbox gets no listener here; the activity attaches its own change listener,
    // which toggles whether the submit button is clickable.
    view = finder.findRequiredView(source, R.id.cb_selected, "field 'cbSelected'");
    target.cbSelected = finder.castView(view, R.id.cb_selected, "field 'cbSelected'");
    view = finder.findRequiredView(source, R.id.tv_order_pay_acture, "field 'tvOrderPayActure'");
    target.tvOrderPayActure = finder.castView(view, R.id.tv_order_pay_acture, "field 'tvOrderPayActure'");
    // A non-clickable view doesn't deliver taps, so this listener only fires while the activity
    // has left the submit button clickable.
    view = finder.findRequiredView(source, R.id.btn_submit_order, "field 'btnSubmitOrder' and method 'click'");
    target.btnSubmitOrder = finder.castView(view, R.id.btn_submit_order, "field 'btnSubmitOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_room_residue, "field 'tvRoomResidue'");
    target.tvRoomResidue = finder.castView(view, R.id.tv_room_residue, "field 'tvRoomResidue'");
    view = finder.findRequiredView(source, R.id.gt_protocol, "field 'gtProtocol' and method 'click'");
    target.gtProtocol = finder.castView(view, R.id.gt_protocol, "field 'gtProtocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_room_person_nums, "field 'tvRoomPersonNums'");
    target.tvRoomPersonNums = finder.castView(view, R.id.tv_room_person_nums, "field 'tvRoomPersonNums'");
  }

  /**
   * Sets every field assigned in bind back to null, dropping the activity's references to the view
   * tree; the click listeners set on the views are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.tvEnsure = null;
    target.ivOrderRoomImg = null;
    target.astOrderRoomTitle = null;
    target.tvOrderRoomType = null;
    target.rlOrderTitle = null;
    target.tv1 = null;
    target.tvCheckInDate = null;
    target.tvCheckInTime = null;
    target.tvCheckDay = null;
    target.tv2 = null;
    target.tvCheckOutDate = null;
    target.tvCheckOutTime = null;
    target.llDate = null;
    target.etInputCheckUsername = null;
    target.etInputCheckPhone = null;
    target.addDeleteRoomsCount = null;
    target.addDeleteCheckPersonsCount = null;
    target.llMsg = null;
    target.tvPayTotal = null;
    target.tvCheckDetails = null;
    target.tvCounponValue = null;
    target.llCounpon = null;
    target.llPrice = null;
    target.tvRefunded = null;
    target.tvRefundAlin = null;
    target.llRefundProtocol = null;
    target.cbSelected = null;
    target.tvOrderPayActure = null;
    target.btnSubmitOrder = null;
    target.tvRoomResidue = null;
    target.gtProtocol = null;
    target.tvRoomPersonNums = null;
  }
}
