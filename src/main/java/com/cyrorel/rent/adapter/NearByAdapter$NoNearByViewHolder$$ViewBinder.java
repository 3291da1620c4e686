/*
 * Binds the five views of the adapter's empty-result placeholder row into a
 * NearByAdapter.NoNearByViewHolder and clears them on unbind. It uses the same find-then-cast
 * steps as the house-row binder.
 */
package com.cyrorel.rent.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrorel.rent.R;

public class NearByAdapter$NoNearByViewHolder$$ViewBinder<T extends NearByAdapter.NoNearByViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_no_room, "field 'ivNoRoom'");
    target.ivNoRoom = finder.castView(view, R.id.iv_no_room, "field 'ivNoRoom'");
    // The layout id tv_no_room_content fills the field tvText, and the description names tvText,
    // so a missing view is reported against that field.
    view = finder.findRequiredView(source, R.id.tv_no_room_content, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tv_no_room_content, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.tv_text_advice, "field 'tvTextAdvice'");
    target.tvTextAdvice = finder.castView(view, R.id.tv_text_advice, "field 'tvTextAdvice'");
    view = finder.findRequiredView(source, R.id.ll_search_again, "field 'llSearchAgain'");
    target.llSearchAgain = finder.castView(view, R.id.ll_search_again, "field 'llSearchAgain'");
    view = finder.findRequiredView(source, R.id.rl_no_room, "field 'rlNoRoom'");
    target.rlNoRoom = finder.castView(view, R.id.rl_no_room, "field 'rlNoRoom'");
  }

  @Override
  public void unbind(T target) {
    // Mirrors bind: each field set there is reset here.
    target.ivNoRoom = null;
    target.tvText = null;
    target.tvTextAdvice = null;
    target.llSearchAgain = null;
    target.rlNoRoom = null;
  }
}
