/*
 * Binds MainActivity's view fields and tab clicks through ButterKnife's finder. bind looks up each
 * id in the source view, casts it to the field's type and stores it on the target. The four tab
 * containers also get a click listener that forwards to target.click, so one method serves every
 * tab. unbind only clears the thirteen view fields, which lets the activity drop its view
 * references.
 */
package com.cyrorel.rent;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: if an id is missing from the layout, findRequiredView fails and
   * reports the quoted description, for example "field 'flMain'", naming the field that could not
   * be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_main, "field 'flMain'");
    target.flMain = finder.castView(view, R.id.fl_main, "field 'flMain'");
    view = finder.findRequiredView(source, R.id.ll_first_page, "field 'llFirstPage' and method 'click'");
    target.llFirstPage = finder.castView(view, R.id.ll_first_page, "field 'llFirstPage'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on a
    // tab reaches click only once. The same listener type is reused for the other three tabs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_orderlist, "field 'llOrderlist' and method 'click'");
    target.llOrderlist = finder.castView(view, R.id.ll_orderlist, "field 'llOrderlist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'click'");
    target.llMessage = finder.castView(view, R.id.ll_message, "field 'llMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_self, "field 'llSelf' and method 'click'");
    target.llSelf = finder.castView(view, R.id.ll_self, "field 'llSelf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The icon and label views inside each tab are bound as fields only, with no listener, so
    // MainActivity can restyle them when the selected tab changes.
    view = finder.findRequiredView(source, R.id.iv_first_page, "field 'ivFirstPage'");
    target.ivFirstPage = finder.castView(view, R.id.iv_first_page, "field 'ivFirstPage'");
    view = finder.findRequiredView(source, R.id.tv_first_page, "field 'tvFirstPage'");
    target.tvFirstPage = finder.castView(view, R.id.tv_first_page, "field 'tvFirstPage'");
    view = finder.findRequiredView(source, R.id.iv_orderlist, "field 'ivOrderlist'");
    target.ivOrderlist = finder.castView(view, R.id.iv_orderlist, "field 'ivOrderlist'");
    view = finder.findRequiredView(source, R.id.tv_orderlist, "field 'tvOrderlist'");
    target.tvOrderlist = finder.castView(view, R.id.tv_orderlist, "field 'tvOrderlist'");
    view = finder.findRequiredView(source, R.id.iv_message, "field 'ivMessage'");
    target.ivMessage = finder.castView(view, R.id.iv_message, "field 'ivMessage'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.iv_self, "field 'ivSelf'");
    target.ivSelf = finder.castView(view, R.id.iv_self, "field 'ivSelf'");
    view = finder.findRequiredView(source, R.id.tv_self, "field 'tvSelf'");
    target.tvSelf = finder.castView(view, R.id.tv_self, "field 'tvSelf'");
  }

  /**
   * Called when the binding is released. It nulls the fields but leaves the click listeners set on
   * the tab views.
   */
  @Override public void unbind(T target) {
    target.flMain = null;
    target.llFirstPage = null;
    target.llOrderlist = null;
    target.llMessage = null;
    target.llSelf = null;
    target.ivFirstPage = null;
    target.tvFirstPage = null;
    target.ivOrderlist = null;
    target.tvOrderlist = null;
    target.ivMessage = null;
    target.tvMessage = null;
    target.ivSelf = null;
    target.tvSelf = null;
  }
}
