/*
 * Connects an OrderDetailsActvity to the views of its inflated layout, and undoes that link later.
 * bind looks up each view by resource id through the ButterKnife Finder, casts it to the type of
 * the matching target field and stores it there. For the back row and the check-details text it
 * also installs a debounced click listener that forwards to target.click, which tells the two
 * apart by id. unbind clears each of those fields again. bind has to run after the layout exists,
 * because every lookup is required and fails when the id is absent.
 */
package com.cyrorel.rent.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrorel.rent.R;

/**
 * T is bounded by the activity class, so bind and unbind can write its package-private view fields
 * directly. The same binder also serves any subclass of that activity.
 */
public class OrderDetailsActvity$$ViewBinder<T extends com.cyrorel.rent.ui.activity.OrderDetailsActvity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object that views are searched in, and it is passed unchanged to every finder
   * call. Each findRequiredView/castView pair fails with the quoted description if the id is
   * missing or the view is not of the field's type. A single dropped id therefore stops the whole
   * bind at that point and leaves every later field unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so a listener must be attached before the next lookup
    // overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Its description names both the field and the click method because this view feeds both. The
    // listener below is attached to this same view before view is reassigned.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'click'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // DebouncingOnClickListener collapses a quick burst of taps into one call. One gesture on the
    // back row therefore reaches click, and with it finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is declared final in bind's signature so this anonymous listener can capture it.
        // The tapped view is handed on, and the shared click method switches on its id.
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_ensure, "field 'tvEnsure'");
    target.tvEnsure = finder.castView(view, R.id.tv_ensure, "field 'tvEnsure'");
    view = finder.findRequiredView(source, R.id.iv_order_state, "field 'ivOrderState'");
    target.ivOrderState = finder.castView(view, R.id.iv_order_state, "field 'ivOrderState'");
    view = finder.findRequiredView(source, R.id.tv_order_count_down_time, "field 'tvOrderCountDownTime'");
    target.tvOrderCountDownTime = finder.castView(view, R.id.tv_order_count_down_time, "field 'tvOrderCountDownTime'");
    view = finder.findRequiredView(source, R.id.tv_order_cause, "field 'tvOrderCause'");
    target.tvOrderCause = finder.castView(view, R.id.tv_order_cause, "field 'tvOrderCause'");
    view = finder.findRequiredView(source, R.id.iv_order_room_img, "field 'ivOrderRoomImg'");
    target.ivOrderRoomImg = finder.castView(view, R.id.iv_order_room_img, "field 'ivOrderRoomImg'");
    view = finder.findRequiredView(source, R.id.ast_order_room_title, "field 'astOrderRoomTitle'");
    target.astOrderRoomTitle = finder.castView(view, R.id.ast_order_room_title, "field 'astOrderRoomTitle'");
    view = finder.findRequiredView(source, R.id.tv_order_room_type, "field 'tvOrderRoomType'");
    target.tvOrderRoomType = finder.castView(view, R.id.tv_order_room_type, "field 'tvOrderRoomType'");
    view = finder.findRequiredView(source, R.id.tv_room_owner, "field 'tvRoomOwner'");
    target.tvRoomOwner = finder.castView(view, R.id.tv_room_owner, "field 'tvRoomOwner'");
    view = finder.findRequiredView(source, R.id.ast_order_room_address, "field 'astOrderRoomAddress'");
    target.astOrderRoomAddress = finder.castView(view, R.id.ast_order_room_address, "field 'astOrderRoomAddress'");
    view = finder.findRequiredView(source, R.id.tv_order_room_date, "field 'tvOrderRoomDate'");
    target.tvOrderRoomDate = finder.castView(view, R.id.tv_order_room_date, "field 'tvOrderRoomDate'");
    view = finder.findRequiredView(source, R.id.tv_order_room_book_person, "field 'tvOrderRoomBookPerson'");
    target.tvOrderRoomBookPerson = finder.castView(view, R.id.tv_order_room_book_person, "field 'tvOrderRoomBookPerson'");
    view = finder.findRequiredView(source, R.id.tv_order_room_phone_num, "field 'tvOrderRoomPhoneNum'");
    target.tvOrderRoomPhoneNum = finder.castView(view, R.id.tv_order_room_phone_num, "field 'tvOrderRoomPhoneNum'");
    view = finder.findRequiredView(source, R.id.tv_order_room_nums, "field 'tvOrderRoomNums'");
    target.tvOrderRoomNums = finder.castView(view, R.id.tv_order_room_nums, "field 'tvOrderRoomNums'");
    view = finder.findRequiredView(source, R.id.tv_order_room_person_count, "field 'tvOrderRoomPersonCount'");
    target.tvOrderRoomPersonCount = finder.castView(view, R.id.tv_order_room_person_count, "field 'tvOrderRoomPersonCount'");
    view = finder.findRequiredView(source, R.id.tv_order_room_price, "field 'tvOrderRoomPrice'");
    target.tvOrderRoomPrice = finder.castView(view, R.id.tv_order_room_price, "field 'tvOrderRoomPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_room_price_coupon, "field 'tvOrderRoomPriceCoupon'");
    target.tvOrderRoomPriceCoupon = finder.castView(view, R.id.tv_order_room_price_coupon, "field 'tvOrderRoomPriceCoupon'");
    view = finder.findRequiredView(source, R.id.tv_order_room_pay, "field 'tvOrderRoomPay'");
    target.tvOrderRoomPay = finder.castView(view, R.id.tv_order_room_pay, "field 'tvOrderRoomPay'");
    // This is the second and last view wired to click. The handler reads order fields that are
    // only filled after the details response, so a tap before then forwards their default values.
    view = finder.findRequiredView(source, R.id.tv_check_details, "field 'tvCheckDetails' and method 'click'");
    target.tvCheckDetails = finder.castView(view, R.id.tv_check_details, "field 'tvCheckDetails'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_place_serial_number, "field 'tvOrderPlaceSerialNumber'");
    target.tvOrderPlaceSerialNumber = finder.castView(view, R.id.tv_order_place_serial_number, "field 'tvOrderPlaceSerialNumber'");
    view = finder.findRequiredView(source, R.id.tv_order_place_date, "field 'tvOrderPlaceDate'");
    target.tvOrderPlaceDate = finder.castView(view, R.id.tv_order_place_date, "field 'tvOrderPlaceDate'");
    view = finder.findRequiredView(source, R.id.tv_dismiss_order, "field 'tvDismissOrder'");
    target.tvDismissOrder = finder.castView(view, R.id.tv_dismiss_order, "field 'tvDismissOrder'");
    view = finder.findRequiredView(source, R.id.tv_order_operation, "field 'tvOrderOperation'");
    target.tvOrderOperation = finder.castView(view, R.id.tv_order_operation, "field 'tvOrderOperation'");
    view = finder.findRequiredView(source, R.id.ll_order_button, "field 'llOrderButton'");
    target.llOrderButton = finder.castView(view, R.id.ll_order_button, "field 'llOrderButton'");
    view = finder.findRequiredView(source, R.id.rb_room_star, "field 'rbRoomStar'");
    target.rbRoomStar = finder.castView(view, R.id.rb_room_star, "field 'rbRoomStar'");
    view = finder.findRequiredView(source, R.id.tv_room_time, "field 'tvRoomTime'");
    target.tvRoomTime = finder.castView(view, R.id.tv_room_time, "field 'tvRoomTime'");
    view = finder.findRequiredView(source, R.id.ll_star, "field 'llStar'");
    target.llStar = finder.castView(view, R.id.ll_star, "field 'llStar'");
    view = finder.findRequiredView(source, R.id.tv_room_evaluate, "field 'tvRoomEvaluate'");
    target.tvRoomEvaluate = finder.castView(view, R.id.tv_room_evaluate, "field 'tvRoomEvaluate'");
    view = finder.findRequiredView(source, R.id.gv_room_icon, "field 'gvRoomIcon'");
    target.gvRoomIcon = finder.castView(view, R.id.gv_room_icon, "field 'gvRoomIcon'");
    view = finder.findRequiredView(source, R.id.ll_order_envaluate, "field 'llOrderEnvaluate'");
    target.llOrderEnvaluate = finder.castView(view, R.id.ll_order_envaluate, "field 'llOrderEnvaluate'");
    view = finder.findRequiredView(source, R.id.tv_order_state, "field 'tvOrderState'");
    target.tvOrderState = finder.castView(view, R.id.tv_order_state, "field 'tvOrderState'");
    // Here the field name differs from the id: the view under btn_dismiss_refund is stored in
    // dismissRefund. Its clicks are wired by the activity itself once the order state is known,
    // not here.
    view = finder.findRequiredView(source, R.id.btn_dismiss_refund, "field 'dismissRefund'");
    target.dismissRefund = finder.castView(view, R.id.btn_dismiss_refund, "field 'dismissRefund'");
    view = finder.findRequiredView(source, R.id.ll_refund_protocol, "field 'llRefundProtocol'");
    target.llRefundProtocol = finder.castView(view, R.id.ll_refund_protocol, "field 'llRefundProtocol'");
    // tv_refund_support_or_not is stored as tvRefundOrNot and tv_refund_countent as
    // tvRefundCountent. A failure message quotes the field name, not the id.
    view = finder.findRequiredView(source, R.id.tv_refund_support_or_not, "field 'tvRefundOrNot'");
    target.tvRefundOrNot = finder.castView(view, R.id.tv_refund_support_or_not, "field 'tvRefundOrNot'");
    view = finder.findRequiredView(source, R.id.tv_refund_countent, "field 'tvRefundCountent'");
    target.tvRefundCountent = finder.castView(view, R.id.tv_refund_countent, "field 'tvRefundCountent'");
  }

  /**
   * Nulls every field that bind set, so the activity no longer holds the views. The click
   * listeners installed by bind are not removed; they stay on the views and still reference the
   * activity.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.tvEnsure = null;
    target.ivOrderState = null;
    target.tvOrderCountDownTime = null;
    target.tvOrderCause = null;
    target.ivOrderRoomImg = null;
    target.astOrderRoomTitle = null;
    target.tvOrderRoomType = null;
    target.tvRoomOwner = null;
    target.astOrderRoomAddress = null;
    target.tvOrderRoomDate = null;
    target.tvOrderRoomBookPerson = null;
    target.tvOrderRoomPhoneNum = null;
    target.tvOrderRoomNums = null;
    target.tvOrderRoomPersonCount = null;
    target.tvOrderRoomPrice = null;
    target.tvOrderRoomPriceCoupon = null;
    target.tvOrderRoomPay = null;
    target.tvCheckDetails = null;
    target.tvOrderPlaceSerialNumber = null;
    target.tvOrderPlaceDate = null;
    target.tvDismissOrder = null;
    target.tvOrderOperation = null;
    target.llOrderButton = null;
    target.rbRoomStar = null;
    target.tvRoomTime = null;
    target.llStar = null;
    target.tvRoomEvaluate = null;
    target.gvRoomIcon = null;
    target.llOrderEnvaluate = null;
    target.tvOrderState = null;
    target.dismissRefund = null;
    target.llRefundProtocol = null;
    target.tvRefundOrNot = null;
    target.tvRefundCountent = null;
  }
}
