/*
 * Looks up six views by id in the given source and assigns them to the matching fields of a
 * FirstFragment, then sets the same fields back to null on unbind. Each lookup is required, so a
 * missing id fails with the field name in the message. Each view found is cast to the field's
 * declared type before it is stored.
 */
package com.cyrorel.rent.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cyrorel.rent.R;

public class FirstFragment$$ViewBinder<T extends FirstFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_first_title_name, "field 'tvFirstTitleName'");
    target.tvFirstTitleName = (TextView) finder.castView(view, R.id.tv_first_title_name, "field 'tvFirstTitleName'");
    view = finder.findRequiredView(source, R.id.iv_first_search, "field 'ivFirstSearch'");
    target.ivFirstSearch = (ImageView) finder.castView(view, R.id.iv_first_search, "field 'ivFirstSearch'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.ll_first, "field 'llFirst'");
    target.llFirst = (LinearLayout) finder.castView(view, R.id.ll_first, "field 'llFirst'");
    // viewFirst is declared as a plain View, so the view found is stored without a cast.
    view = finder.findRequiredView(source, R.id.view_first, "field 'viewFirst'");
    target.viewFirst = view;
  }

  @Override
  public void unbind(T target) {
    // Sets to null every field that bind assigned, so the fragment keeps no view references after
    // unbinding.
    target.tvFirstTitleName = null;
    target.ivFirstSearch = null;
    target.mRecyclerView = null;
    target.swipeToLoadLayout = null;
    target.llFirst = null;
    target.viewFirst = null;
  }
}
