/*
 * Connects a house-list row holder to the views of the first_popular_house_layout it is inflated
 * from. bind walks 21 ids in a fixed order. For each id it finds the required view under source,
 * casts it to the type of the matching holder field and stores it. unbind nulls the same 21
 * fields. ListViewHolder.setData reads only these fields, so it must run after bind. An id added
 * to the holder needs a matching pair of lines here and a line in unbind.
 */
package com.cyrorel.rent.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrorel.rent.R;

public class LandLordAdapter$ListViewHolder$$ViewBinder<T extends LandLordAdapter.ListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries each found view to the cast that
    // follows.
    View view;
    // The lookup fails with an error naming 'ivFirstPopularHouseImg' when the id is missing under
    // source, so a layout that drops any of these ids makes bind fail outright instead of leaving
    // a field for setData to find empty.
    view = finder.findRequiredView(source, R.id.iv_first_popular_house_img, "field 'ivFirstPopularHouseImg'");
    target.ivFirstPopularHouseImg = finder.castView(view, R.id.iv_first_popular_house_img, "field 'ivFirstPopularHouseImg'");
    // The favourite icon is bound second although the holder declares it last; the order does not
    // matter because each field is set on its own.
    view = finder.findRequiredView(source, R.id.iv_popular_house_enshrined, "field 'ivPopularHouseEnshrined'");
    target.ivPopularHouseEnshrined = finder.castView(view, R.id.iv_popular_house_enshrined, "field 'ivPopularHouseEnshrined'");
    // The discount text, original price and the label that holds them are bound on every row, but
    // setData shows them only when the row's price type is 1.
    view = finder.findRequiredView(source, R.id.tv_first_popular_discount, "field 'tvFirstPopularDiscount'");
    target.tvFirstPopularDiscount = finder.castView(view, R.id.tv_first_popular_discount, "field 'tvFirstPopularDiscount'");
    view = finder.findRequiredView(source, R.id.tv_original_price, "field 'tvOriginalPrice'");
    target.tvOriginalPrice = finder.castView(view, R.id.tv_original_price, "field 'tvOriginalPrice'");
    view = finder.findRequiredView(source, R.id.ll_first_popular_house_price_label, "field 'llFirstPopularHousePriceLabel'");
    target.llFirstPopularHousePriceLabel = finder.castView(view, R.id.ll_first_popular_house_price_label, "field 'llFirstPopularHousePriceLabel'");
    view = finder.findRequiredView(source, R.id.tv_first_popular_house_price, "field 'tvFirstPopularHousePrice'");
    target.tvFirstPopularHousePrice = finder.castView(view, R.id.tv_first_popular_house_price, "field 'tvFirstPopularHousePrice'");
    view = finder.findRequiredView(source, R.id.tv_first_popular_house_price_unit, "field 'tvFirstPopularHousePriceUnit'");
    target.tvFirstPopularHousePriceUnit = finder.castView(view, R.id.tv_first_popular_house_price_unit, "field 'tvFirstPopularHousePriceUnit'");
    // castView fails if the found view is not of the field's type, so rl_first_popular_house_img
    // must stay a RelativeLayout in the layout, as must rl_first_popular_house below.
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
    // The three tag views that follow are toggled by setData: the on-location and verified tags
    // follow the check flag, and the five-star tag follows the score.
    view = finder.findRequiredView(source, R.id.tv_first_popular_house_no_cash_pledge, "field 'tvFirstPopularHouseNoCashPledge'");
    target.tvFirstPopularHouseNoCashPledge = finder.castView(view, R.id.tv_first_popular_house_no_cash_pledge, "field 'tvFirstPopularHouseNoCashPledge'");
    view = finder.findRequiredView(source, R.id.tv_first_popular_house_shot_on_location, "field 'tvFirstPopularHouseShotOnLocation'");
    target.tvFirstPopularHouseShotOnLocation = finder.castView(view, R.id.tv_first_popular_house_shot_on_location, "field 'tvFirstPopularHouseShotOnLocation'");
    view = finder.findRequiredView(source, R.id.tv_first_popular_house_verification_true, "field 'tvFirstPopularHouseVerificationTrue'");
    target.tvFirstPopularHouseVerificationTrue = finder.castView(view, R.id.tv_first_popular_house_verification_true, "field 'tvFirstPopularHouseVerificationTrue'");
    view = finder.findRequiredView(source, R.id.tv_first_popular_house_five_star, "field 'tvFirstPopularHouseFiveStar'");
    target.tvFirstPopularHouseFiveStar = finder.castView(view, R.id.tv_first_popular_house_five_star, "field 'tvFirstPopularHouseFiveStar'");
    // The whole-row container is looked up last; setData gives it the click listener that calls
    // clickDetail with the row's list index.
    view = finder.findRequiredView(source, R.id.rl_first_popular_house, "field 'rlFirstPopularHouse'");
    target.rlFirstPopularHouse = finder.castView(view, R.id.rl_first_popular_house, "field 'rlFirstPopularHouse'");
  }

  /**
   * Nulls every field set in bind, in the same order, so an unbound holder keeps no views of its
   * row; calling setData after this would reach null fields.
   */
  @Override
  public void unbind(T target) {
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
