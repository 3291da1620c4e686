/*
 * Fills the view fields of a NearByAdapter.CollectionViewHolder from an inflated house row, and
 * clears them again. ButterKnife.bind(holder, view) in the adapter finds this class by the
 * holder's class name plus the $$ViewBinder suffix and calls bind. For each field, bind asks the
 * finder for the view by its resource id and casts it to the field's declared type. unbind sets
 * the same fields back to null, so the holder no longer references the row's views. The ids and
 * field names here must stay in step with the @Bind annotations in NearByAdapter.
 */
package com.cyrorel.rent.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrorel.rent.R;

/**
 * T is bounded by the holder type, so each assignment below can reach the holder's package-private
 * fields with their declared view types.
 */
public class NearByAdapter$CollectionViewHolder$$ViewBinder<T extends NearByAdapter.CollectionViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row's root view, which the finder searches for each id. The quoted text is used
   * only in the error the finder raises when an id is absent or a view has another type. A layout
   * that lacks any one of these ids therefore fails the whole bind.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup: each found view goes straight to castView before the next search
    // overwrites it.
    View view;
    // The lookups do not depend on one another, so their order only decides which missing id is
    // reported first.
    view = finder.findRequiredView(source, R.id.iv_first_popular_house_img, "field 'ivFirstPopularHouseImg'");
    target.ivFirstPopularHouseImg = finder.castView(view, R.id.iv_first_popular_house_img, "field 'ivFirstPopularHouseImg'");
    view = finder.findRequiredView(source, R.id.iv_popular_house_enshrined, "field 'ivPopularHouseEnshrined'");
    target.ivPopularHouseEnshrined = finder.castView(view, R.id.iv_popular_house_enshrined, "field 'ivPopularHouseEnshrined'");
    view = finder.findRequiredView(source, R.id.tv_first_popular_discount, "field 'tvFirstPopularDiscount'");
    target.tvFirstPopularDiscount = finder.castView(view, R.id.tv_first_popular_discount, "field 'tvFirstPopularDiscount'");
    view = finder.findRequiredView(source, R.id.tv_original_price, "field 'tvOriginalPrice'");
    target.tvOriginalPrice = finder.castView(view, R.id.tv_original_price, "field 'tvOriginalPrice'");
    // The adapter shows or hides this container as a whole for price type 1, so the discount and
    // original-price views above it are bound as separate fields.
    view = finder.findRequiredView(source, R.id.ll_first_popular_house_price_label, "field 'llFirstPopularHousePriceLabel'");
    target.llFirstPopularHousePriceLabel = finder.castView(view, R.id.ll_first_popular_house_price_label, "field 'llFirstPopularHousePriceLabel'");
    view = finder.findRequiredView(source, R.id.tv_first_popular_house_price, "field 'tvFirstPopularHousePrice'");
    target.tvFirstPopularHousePrice = finder.castView(view, R.id.tv_first_popular_house_price, "field 'tvFirstPopularHousePrice'");
    view = finder.findRequiredView(source, R.id.tv_first_popular_house_price_unit, "field 'tvFirstPopularHousePriceUnit'");
    target.tvFirstPopularHousePriceUnit = finder.castView(view, R.id.tv_first_popular_house_price_unit, "field 'tvFirstPopularHousePriceUnit'");
    view = finder.findRequiredView(source, R.id.rl_first_popular_house_img, "field 'rlFirstPopularHouseImg'");
    target.rlFirstPopularHouseImg = finder.castView(view, R.id.rl_first_popular_house_img, "field 'rlFirstPopularHouseImg'");
    view = finder.findRequiredView(source, R.id.iv_first_popular_house_icon, "field 'ivFirstPopularHouseIcon'");
    target.ivFirstPopularHouseIcon = finder.castView(view, R.id.iv_first_popular_house_icon, "field 'ivFirstPopularHouseIcon'");
    view = finder.findRequiredView(source, R.id.ll_first_popular_house_icon, "field 'llFirstPopularHouseIcon'");
    target.llFirstPopularHouseIcon = finder.castView(view, R.id.ll_first_popular_house_icon, "field 'llFirstPopularHouseIcon'");
    view = finder.findRequiredView(source, R.id.tv_first_popular_house_img_title, "field 'tvFirstPopularHouseImgTitle'");
    target.tvFirstPopularHouseImgTitle = finder.castView(view, R.id.tv_first_popular_house_img_title, "field 'tvFirstPopularHouseImgTitle'");
    view = finder.findRequiredView(source, R.id.tv_first_popular_house_location, "field 'tvFirstPopularHouseLocation'");
    target.tvFirstPopularHouseLocation = finder.castView(view, R.id.tv_first_popular_house_location, "field 'tvFirstPopularHouseLocation'");
    view = finder.findRequiredView(source, R.id.tv_first_popular_house_type, "field 'tvFirstPopularHouseType'");
    target.tvFirstPopularHouseType = finder.castView(view, R.id.tv_first_popular_house_type, "field 'tvFirstPopularHouseType'");
    view = finder.findRequiredView(source, R.id.tv_first_popular_house_begs, "field 'tvFirstPopularHouseBegs'");
    target.tvFirstPopularHouseBegs = finder.castView(view, R.id.tv_first_popular_house_begs, "field 'tvFirstPopularHouseBegs'");
    view = finder.findRequiredView(source, R.id.tv_first_popular_house_person_num, "field 'tvFirstPopularHousePersonNum'");
    target.tvFirstPopularHousePersonNum = finder.castView(view, R.id.tv_first_popular_house_person_num, "field 'tvFirstPopularHousePersonNum'");
    view = finder.findRequiredView(source, R.id.ll_first_popular_house_type, "field 'llFirstPopularHouseType'");
    target.llFirstPopularHouseType = finder.castView(view, R.id.ll_first_popular_house_type, "field 'llFirstPopularHouseType'");
    view = finder.findRequiredView(source, R.id.tv_first_popular_house_no_cash_pledge, "field 'tvFirstPopularHouseNoCashPledge'");
    target.tvFirstPopularHouseNoCashPledge = finder.castView(view, R.id.tv_first_popular_house_no_cash_pledge, "field 'tvFirstPopularHouseNoCashPledge'");
    view = finder.findRequiredView(source, R.id.tv_first_popular_house_shot_on_location, "field 'tvFirstPopularHouseShotOnLocation'");
    target.tvFirstPopularHouseShotOnLocation = finder.castView(view, R.id.tv_first_popular_house_shot_on_location, "field 'tvFirstPopularHouseShotOnLocation'");
    view = finder.findRequiredView(source, R.id.tv_first_popular_house_verification_true, "field 'tvFirstPopularHouseVerificationTrue'");
    target.tvFirstPopularHouseVerificationTrue = finder.castView(view, R.id.tv_first_popular_house_verification_true, "field 'tvFirstPopularHouseVerificationTrue'");
    view = finder.findRequiredView(source, R.id.tv_first_popular_house_five_star, "field 'tvFirstPopularHouseFiveStar'");
    target.tvFirstPopularHouseFiveStar = finder.castView(view, R.id.tv_first_popular_house_five_star, "field 'tvFirstPopularHouseFiveStar'");
    // This is the row container that gets the detail click listener in the adapter.
    view = finder.findRequiredView(source, R.id.rl_first_popular_house, "field 'rlFirstPopularHouse'");
    target.rlFirstPopularHouse = finder.castView(view, R.id.rl_first_popular_house, "field 'rlFirstPopularHouse'");
  }

  /**
   * Resets exactly the fields that bind filled, so adding a binding means adding its reset here
   * too.
   */
  @Override
  public void unbind(T target) {
    // After this the holder's view fields are null, so setData must not run again until bind has
    // been called.
    target.ivFirstPopularHouseImg = null;
    target.ivPopularHouseEnshrined = null;
    target.tvFirstPopularDiscount = null;
    target.tvOriginalPrice = null;
    target.llFirstPopularHousePriceLabel = null;
    target.tvFirstPopularHousePrice = null;
    target.tvFirstPopularHousePriceUnit = null;
    target.rlFirstPopularHouseImg = null;
    target.ivFirstPopularHouseIcon = null;
    target.llFirstPopularHouseIcon = null;
    target.tvFirstPopularHouseImgTitle = null;
    target.tvFirstPopularHouseLocation = null;
    target.tvFirstPopularHouseType = null;
    target.tvFirstPopularHouseBegs = null;
    target.tvFirstPopularHousePersonNum = null;
    target.llFirstPopularHouseType = null;
    target.tvFirstPopularHouseNoCashPledge = null;
    target.tvFirstPopularHouseShotOnLocation = null;
    target.tvFirstPopularHouseVerificationTrue = null;
    target.tvFirstPopularHouseFiveStar = null;
    target.rlFirstPopularHouse = null;
  }
}
