/*
 * Connects a CouponActivity to its layout through Butter Knife. bind looks up each required view
 * by id, casts it into the matching activity field, and sends clicks on the back container to the
 * activity's click method. unbind clears the same six fields, so it belongs after bind, once the
 * views are no longer needed.
 */
package com.cyrorel.rent.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrorel.rent.R;

public class CouponActivity$$ViewBinder<T extends CouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The description names both the field and the click method, so an error for a missing ll_back
    // view points at both uses.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'click'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // The debouncing listener passes the clicked view itself to target.click, whose switch on the
    // view id then matches ll_back.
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
    view = finder.findRequiredView(source, R.id.tl_coupon_type, "field 'tlCouponType'");
    target.tlCouponType = finder.castView(view, R.id.tl_coupon_type, "field 'tlCouponType'");
    view = finder.findRequiredView(source, R.id.vp_coupon, "field 'vpCoupon'");
    target.vpCoupon = finder.castView(view, R.id.vp_coupon, "field 'vpCoupon'");
  }

  @Override
  public void unbind(T target) {
    // Only the six Butter Knife fields are nulled here; the TabItem fields and the fragment list
    // on the activity are left alone.
    target.ivBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.tvEnsure = null;
    target.tlCouponType = null;
    target.vpCoupon = null;
  }
}
