/*
 * Binds the views of MapActivity's layout to its fields by resource id, and routes clicks on the
 * back row and the four category rows to the activity's click method. bind fills every field, and
 * unbind sets the same fields back to null.
 */
package com.cyrorel.rent.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.cyrorel.rent.R;
import com.cyrorel.rent.widget.GradientTextView;

public class MapActivity$$ViewBinder<T extends MapActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing from the inflated layout, so every id listed here
   * must exist in it. The quoted text names the field, or the field and method, in that error
   * message. castView then casts the found view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'click'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // DebouncingOnClickListener drops a click that comes in quick succession after another. A
    // double tap on a row therefore fires click once, not twice.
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
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.mapview, "field 'mapview'");
    target.mapview = finder.castView(view, R.id.mapview, "field 'mapview'");
    view = finder.findRequiredView(source, R.id.tv_transportation, "field 'tvTransportation'");
    target.tvTransportation = finder.castView(view, R.id.tv_transportation, "field 'tvTransportation'");
    // The indicator fields are declared as plain View, so the found view is assigned directly
    // without castView.
    view = finder.findRequiredView(source, R.id.view_transportation, "field 'viewTransportation'");
    target.viewTransportation = view;
    // This row, like the back row and the other three category rows, goes to the single
    // click(View) method. click tells the rows apart by view id, so any new clickable row needs a
    // case there too.
    view = finder.findRequiredView(source, R.id.ll_transportation, "field 'llTransportation' and method 'click'");
    target.llTransportation = finder.castView(view, R.id.ll_transportation, "field 'llTransportation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_scenery, "field 'tvScenery'");
    target.tvScenery = finder.castView(view, R.id.tv_scenery, "field 'tvScenery'");
    view = finder.findRequiredView(source, R.id.view_scenery, "field 'viewScenery'");
    target.viewScenery = view;
    view = finder.findRequiredView(source, R.id.ll_scenery, "field 'llScenery' and method 'click'");
    target.llScenery = finder.castView(view, R.id.ll_scenery, "field 'llScenery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_repast, "field 'tvRepast'");
    target.tvRepast = finder.castView(view, R.id.tv_repast, "field 'tvRepast'");
    view = finder.findRequiredView(source, R.id.view_repast, "field 'viewRepast'");
    target.viewRepast = view;
    view = finder.findRequiredView(source, R.id.ll_repast, "field 'llRepast' and method 'click'");
    target.llRepast = finder.castView(view, R.id.ll_repast, "field 'llRepast'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lives, "field 'tvLives'");
    target.tvLives = finder.castView(view, R.id.tv_lives, "field 'tvLives'");
    view = finder.findRequiredView(source, R.id.view_lives, "field 'viewLives'");
    target.viewLives = view;
    view = finder.findRequiredView(source, R.id.ll_lives, "field 'llLives' and method 'click'");
    target.llLives = finder.castView(view, R.id.ll_lives, "field 'llLives'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The list of POI names is the last view bound. It has no click handler, so tapping a list
    // entry does nothing through this binder.
    view = finder.findRequiredView(source, R.id.ll_map, "field 'llMap'");
    target.llMap = finder.castView(view, R.id.ll_map, "field 'llMap'");
  }

  /**
   * Clears the same twenty fields that bind set, so the activity no longer holds the views. The
   * click listeners attached in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.tvEnsure = null;
    target.tvEnsureCalendar = null;
    target.title = null;
    target.mapview = null;
    target.tvTransportation = null;
    target.viewTransportation = null;
    target.llTransportation = null;
    target.tvScenery = null;
    target.viewScenery = null;
    target.llScenery = null;
    target.tvRepast = null;
    target.viewRepast = null;
    target.llRepast = null;
    target.tvLives = null;
    target.viewLives = null;
    target.llLives = null;
    target.llMap = null;
  }
}
