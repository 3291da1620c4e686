/*
 * Wires GuideActivity's views from a layout source. bind looks up each required view by id and
 * casts it into the matching target field. Clicks on the skip image are routed through a
 * debouncing listener to target.click. unbind clears the same four fields.
 */
package com.cyrorel.rent.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrorel.rent.R;

public class GuideActivity$$ViewBinder<T extends com.cyrorel.rent.ui.activity.GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_guide, "field 'vpGuide'");
    target.vpGuide = finder.castView(view, R.id.vp_guide, "field 'vpGuide'");
    view = finder.findRequiredView(source, R.id.ll_guide_point, "field 'llGuidePoint'");
    target.llGuidePoint = finder.castView(view, R.id.ll_guide_point, "field 'llGuidePoint'");
    view = finder.findRequiredView(source, R.id.btn_guide_start, "field 'btnGuideStart'");
    target.btnGuideStart = finder.castView(view, R.id.btn_guide_start, "field 'btnGuideStart'");
    // The same view serves as both the ivSkip field and the click source, so the listener is
    // attached to it right after the cast, before `view` could be reused.
    view = finder.findRequiredView(source, R.id.iv_skip, "field 'ivSkip' and method 'click'");
    target.ivSkip = finder.castView(view, R.id.iv_skip, "field 'ivSkip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Only the fields are nulled here; the click listener set in bind stays on the skip view.
   */
  @Override public void unbind(T target) {
    target.vpGuide = null;
    target.llGuidePoint = null;
    target.btnGuideStart = null;
    target.ivSkip = null;
  }
}
