/*
 * Connects a boutique row holder to its views: bind looks up each of the five ids in the inflated
 * source and casts the result into the matching holder field, and unbind sets those same five
 * fields back to null so the holder drops its view references.
 */
package com.cyrorel.rent.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrorel.rent.R;
import com.cyrorel.rent.widget.GradientTextView;

public class BotiqueAdapter$BotiqueViewHolder$$ViewBinder<T extends BotiqueAdapter.BotiqueViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the target field, so a layout lacking this id fails with a
    // message pointing at that field.
    view = finder.findRequiredView(source, R.id.gt_city, "field 'gtCity'");
    target.gtCity = finder.castView(view, R.id.gt_city, "field 'gtCity'");
    view = finder.findRequiredView(source, R.id.tv_city_decription, "field 'tvCityDecription'");
    target.tvCityDecription = finder.castView(view, R.id.tv_city_decription, "field 'tvCityDecription'");
    view = finder.findRequiredView(source, R.id.tv_city_name, "field 'tvCityName'");
    target.tvCityName = finder.castView(view, R.id.tv_city_name, "field 'tvCityName'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    view = finder.findRequiredView(source, R.id.rv_city, "field 'rvCity'");
    target.rvCity = finder.castView(view, R.id.rv_city, "field 'rvCity'");
  }

  @Override public void unbind(T target) {
    target.gtCity = null;
    target.tvCityDecription = null;
    target.tvCityName = null;
    target.tvMore = null;
    target.rvCity = null;
  }
}
