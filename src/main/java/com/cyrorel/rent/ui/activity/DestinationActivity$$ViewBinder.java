/*
 * Binds DestinationActivity's view fields from its layout and routes its clicks. bind looks up
 * each view by id, casts it into the matching target field, and for the back row, the delete icon
 * and the search button also attaches a listener that calls target.click; unbind sets the same
 * nine fields back to null.
 */
package com.cyrorel.rent.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrorel.rent.R;

public class DestinationActivity$$ViewBinder<T extends DestinationActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field, and the method too where one is bound, in the error
    // ButterKnife raises when the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'click'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // DebouncingOnClickListener drops rapid repeat clicks. All three click-bound views share
    // target.click(View), which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_ensure, "field 'tvEnsure'");
    target.tvEnsure = finder.castView(view, R.id.tv_ensure, "field 'tvEnsure'");
    view = finder.findRequiredView(source, R.id.tv_ensure_calendar, "field 'tvEnsureCalendar'");
    target.tvEnsureCalendar = finder.castView(view, R.id.tv_ensure_calendar, "field 'tvEnsureCalendar'");
    view = finder.findRequiredView(source, R.id.act_destination, "field 'actDestination'");
    target.actDestination = finder.castView(view, R.id.act_destination, "field 'actDestination'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'click'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_search_ensure, "field 'btnSearchEnsure' and method 'click'");
    target.btnSearchEnsure = finder.castView(view, R.id.btn_search_ensure, "field 'btnSearchEnsure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.public_allcity_list, "field 'publicAllcityList'");
    target.publicAllcityList = finder.castView(view, R.id.public_allcity_list, "field 'publicAllcityList'");
  }

  /**
   * Clears exactly the fields assigned in bind so the activity stops referencing its views. The
   * click listeners set in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.tvEnsure = null;
    target.tvEnsureCalendar = null;
    target.actDestination = null;
    target.ivDelete = null;
    target.btnSearchEnsure = null;
    target.publicAllcityList = null;
  }
}
