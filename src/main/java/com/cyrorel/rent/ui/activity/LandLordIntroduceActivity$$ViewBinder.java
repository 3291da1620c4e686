/*
 * Wires the landlord introduction screen's views into its activity. bind finds each required view
 * under source by id, casts it to the field's type and assigns it to target, and unbind clears the
 * same eight fields. Only ll_back gets a click listener, and that listener forwards to the
 * activity's click method.
 */
package com.cyrorel.rent.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cyrorel.rent.R;
import com.cyrorel.rent.widget.GradientTextView;
import com.cyrorel.rent.widget.refresh.GoogleCircleProgressView;

public class LandLordIntroduceActivity$$ViewBinder<T extends LandLordIntroduceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each castView call reads the view found just
    // before it, so a lookup and its cast must stay paired.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The description string names both the field and the handler, so a missing ll_back view fails
    // with a message that covers both.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'click'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so rapid taps on back reach click only once.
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
    view = finder.findRequiredView(source, R.id.tv_ensure_calendar, "field 'tvEnsureCalendar'");
    target.tvEnsureCalendar = finder.castView(view, R.id.tv_ensure_calendar, "field 'tvEnsureCalendar'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.googleProgress, "field 'googleProgress'");
    target.googleProgress = finder.castView(view, R.id.googleProgress, "field 'googleProgress'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
  }

  /**
   * Each bound field is set back to null so the activity no longer holds the views; the click
   * listener stays on the ll_back view itself.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.tvEnsure = null;
    target.tvEnsureCalendar = null;
    target.swipeTarget = null;
    target.googleProgress = null;
    target.swipeToLoadLayout = null;
  }
}
