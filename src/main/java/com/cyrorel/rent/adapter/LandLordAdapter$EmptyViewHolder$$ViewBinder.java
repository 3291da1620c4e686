/*
 * Finds the required ll_empty view under source, casts it and stores it in the empty-row holder's
 * llEmpty field. unbind drops that one reference again.
 */
package com.cyrorel.rent.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrorel.rent.R;

public class LandLordAdapter$EmptyViewHolder$$ViewBinder<T extends LandLordAdapter.EmptyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when item_empty_layout has no ll_empty
    // view.
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.llEmpty = null;
  }
}
