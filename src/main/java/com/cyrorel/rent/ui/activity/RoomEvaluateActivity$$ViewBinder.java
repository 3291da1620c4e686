/*
 * Attaches RoomEvaluateActivity's views with ButterKnife. bind looks up eight required views by id
 * in source, including the review RecyclerView, a progress view and the SwipeToLoadLayout that
 * drives refresh and paging, and casts each into its target field. Only the back container gets a
 * debouncing click listener, which calls target.click. unbind nulls the same eight fields. The
 * activity configures these views in initRecyclerView, called from bindEvent, so bind must have
 * run by then.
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

public class RoomEvaluateActivity$$ViewBinder<T extends RoomEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'click'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // Only ll_back gets a listener, matching the single id listed in the activity's @OnClick, so
    // tv_ensure and tv_ensure_calendar are not clickable.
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
    view = finder.findRequiredView(source, R.id.tv_ensure_calendar, "field 'tvEnsureCalendar'");
    target.tvEnsureCalendar = finder.castView(view, R.id.tv_ensure_calendar, "field 'tvEnsureCalendar'");
    // swipe_target is the id SwipeToLoadLayout uses for its scrolling child, and here it is the
    // review RecyclerView.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.googleProgress, "field 'googleProgress'");
    target.googleProgress = finder.castView(view, R.id.googleProgress, "field 'googleProgress'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
  }

  @Override public void unbind(T target) {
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
