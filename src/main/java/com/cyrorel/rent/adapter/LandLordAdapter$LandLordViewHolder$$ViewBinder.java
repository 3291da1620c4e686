/*
 * Fills the five view fields of the landlord header holder from the item_land_lord layout. Each id
 * is looked up as a required view under source, then cast to the type of the matching holder field
 * and stored. unbind sets the same five fields back to null, so until the next bind the holder
 * keeps no view references.
 */
package com.cyrorel.rent.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrorel.rent.R;

public class LandLordAdapter$LandLordViewHolder$$ViewBinder<T extends LandLordAdapter.LandLordViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the id is absent or the found view
    // has the wrong type; fields assigned before the failing one stay set.
    view = finder.findRequiredView(source, R.id.tv_landlord_title, "field 'tvLandlordTitle'");
    target.tvLandlordTitle = finder.castView(view, R.id.tv_landlord_title, "field 'tvLandlordTitle'");
    view = finder.findRequiredView(source, R.id.gt_merchat, "field 'gtMerchat'");
    target.gtMerchat = finder.castView(view, R.id.gt_merchat, "field 'gtMerchat'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.ll_landlord, "field 'llLandlord'");
    target.llLandlord = finder.castView(view, R.id.ll_landlord, "field 'llLandlord'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
  }

  @Override
  public void unbind(T target) {
    // These are cleared in the same order they were bound.
    target.tvLandlordTitle = null;
    target.gtMerchat = null;
    target.tvContent = null;
    target.llLandlord = null;
    target.ivIcon = null;
  }
}
