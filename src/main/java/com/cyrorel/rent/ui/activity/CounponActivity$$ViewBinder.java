/*
 * Binds the views of CounponActivity from its layout and clears them again. bind finds each id in
 * source, casts the view to the type of its field and assigns it to target. The back container
 * also gets a debounced click listener that calls target.click. unbind resets these six fields to
 * null, so any change to the bound fields must be made in both methods.
 */
package com.cyrorel.rent.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrorel.rent.R;

public class CounponActivity$$ViewBinder<T extends CounponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted text, so the layout behind source
    // must contain every one of these ids.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'click'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // A click that arrives too soon after the one before it is dropped, so a double tap on back
    // calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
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
    // These fields stay null until bind runs again, so the views must not be used after unbind.
    target.ivBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.tvEnsure = null;
    target.tlCouponType = null;
    target.vpCoupon = null;
  }
}
