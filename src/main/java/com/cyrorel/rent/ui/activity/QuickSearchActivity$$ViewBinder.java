/*
 * Connects QuickSearchActivity's layout to its fields with ButterKnife. bind finds each required
 * view by id in source and casts it into the target field of the same name. Four of them (back,
 * address row, date row and search button) are hooked to target.click through debouncing
 * listeners. unbind sets all nine fields back to null. The activity's click and result handlers
 * read these fields, so bind has to complete before any of them runs.
 */
package com.cyrorel.rent.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrorel.rent.R;

public class QuickSearchActivity$$ViewBinder<T extends QuickSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'click'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // ButterKnife's debouncing listener ignores a click that follows another debounced click too
    // quickly, so a rapid double tap on any of these views reaches click once.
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
    // tvDestination and tvCheckDate get no listener; the activity reads their text colour to know
    // whether a choice has been made.
    view = finder.findRequiredView(source, R.id.tv_destination, "field 'tvDestination'");
    target.tvDestination = finder.castView(view, R.id.tv_destination, "field 'tvDestination'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'click'");
    target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check_date, "field 'tvCheckDate'");
    target.tvCheckDate = finder.castView(view, R.id.tv_check_date, "field 'tvCheckDate'");
    view = finder.findRequiredView(source, R.id.ll_check_in_out_date, "field 'llCheckInOutDate' and method 'click'");
    target.llCheckInOutDate = finder.castView(view, R.id.ll_check_in_out_date, "field 'llCheckInOutDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The button has no condition attached here; whether a search actually starts is decided in
    // toRoomList.
    view = finder.findRequiredView(source, R.id.btn_search_rom, "field 'btnSearchRom' and method 'click'");
    target.btnSearchRom = finder.castView(view, R.id.btn_search_rom, "field 'btnSearchRom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.tvEnsure = null;
    target.tvDestination = null;
    target.llAddress = null;
    target.tvCheckDate = null;
    target.llCheckInOutDate = null;
    target.btnSearchRom = null;
  }
}
