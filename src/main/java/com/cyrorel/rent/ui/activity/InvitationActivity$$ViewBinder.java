/*
 * Binds InvitationActivity's twelve view fields by id. findRequiredView looks each view up and
 * castView stores it in the target field with the matching name. Four views get a debouncing
 * listener that forwards to target.click, which tells them apart by view id: the back container,
 * the share area, the invite-friends text and the points-conversion text. unbind nulls the twelve
 * fields and leaves the listeners in place.
 */
package com.cyrorel.rent.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrorel.rent.R;

public class InvitationActivity$$ViewBinder<T extends com.cyrorel.rent.ui.activity.InvitationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_invite, "field 'lvInvite'");
    target.lvInvite = finder.castView(view, R.id.lv_invite, "field 'lvInvite'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The back container is both a field and a click source, so the listener is attached to the
    // view just found, before `view` is reused for the next lookup.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'click'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    // The share area gets its own listener; in the activity it leads to the same shareApp call as
    // the invite-friends text.
    view = finder.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'click'");
    target.rlShare = finder.castView(view, R.id.rl_share, "field 'rlShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ensure, "field 'tvEnsure'");
    target.tvEnsure = finder.castView(view, R.id.tv_ensure, "field 'tvEnsure'");
    view = finder.findRequiredView(source, R.id.tv_ensure_calendar, "field 'tvEnsureCalendar'");
    target.tvEnsureCalendar = finder.castView(view, R.id.tv_ensure_calendar, "field 'tvEnsureCalendar'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The invite-friends text is kept as a field and also forwards its clicks to target.click.
    view = finder.findRequiredView(source, R.id.tv_invite_frends, "field 'tvInviteFrends' and method 'click'");
    target.tvInviteFrends = finder.castView(view, R.id.tv_invite_frends, "field 'tvInviteFrends'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    // The conversion text has no field in the activity, so only a listener is installed and unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_integration_convert, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.lvInvite = null;
    target.ivBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.rlShare = null;
    target.tvEnsure = null;
    target.tvEnsureCalendar = null;
    target.title = null;
    target.tvInviteFrends = null;
    target.tvCount = null;
    target.tvEmpty = null;
  }
}
