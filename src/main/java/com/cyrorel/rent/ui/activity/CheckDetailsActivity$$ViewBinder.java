/*
 * Binds CheckDetailsActivity's views to its fields and clears them on unbind. bind finds each
 * required id and casts it into its field, such as the list view and the total and title text
 * views that the activity fills from the details response. Only the back container gets a click
 * listener, a debouncing one that calls the activity's click. unbind nulls all seven fields.
 */
package com.cyrorel.rent.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrorel.rent.R;

public class CheckDetailsActivity$$ViewBinder<T extends com.cyrorel.rent.ui.activity.CheckDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its description string when the id is missing, so the layout must
    // define all seven ids.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'click'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // The debouncing listener ignores rapid repeat taps, so back runs click once per burst of
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_ensure, "field 'tvEnsure'");
    target.tvEnsure = finder.castView(view, R.id.tv_ensure, "field 'tvEnsure'");
    view = finder.findRequiredView(source, R.id.tv_room_account, "field 'tvRoomAccount'");
    target.tvRoomAccount = finder.castView(view, R.id.tv_room_account, "field 'tvRoomAccount'");
    view = finder.findRequiredView(source, R.id.listview_check, "field 'listviewCheck'");
    target.listviewCheck = finder.castView(view, R.id.listview_check, "field 'listviewCheck'");
    view = finder.findRequiredView(source, R.id.tv_check_detial_title, "field 'tvCheckDetialTiltle'");
    target.tvCheckDetialTiltle = finder.castView(view, R.id.tv_check_detial_title, "field 'tvCheckDetialTiltle'");
  }

  /**
   * Only the fields are cleared; the listener set on the back view stays attached.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.tvEnsure = null;
    target.tvRoomAccount = null;
    target.listviewCheck = null;
    target.tvCheckDetialTiltle = null;
  }
}
