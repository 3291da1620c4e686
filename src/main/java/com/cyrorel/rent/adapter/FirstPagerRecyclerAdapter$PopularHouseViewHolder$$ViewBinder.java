/*
 * Connects a PopularHouseViewHolder to the twenty-one views of one popular-house row. bind looks
 * each view up in source by resource id, fails if one is absent, casts it to the holder field's
 * type and stores it there, and unbind nulls the same fields. The adapter's setData then fills
 * these fields with price, discount, title, lease type, beds, guests, badges, pictures and the
 * collection icon, so every field it touches has to be set here first.
 */
package com.cyrorel.rent.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrorel.rent.R;

public class FirstPagerRecyclerAdapter$PopularHouseViewHolder$$ViewBinder<T extends FirstPagerRecyclerAdapter.PopularHouseViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair looks up one id, casts the view to the field's type and stores it; the single
     * local view is only reused between pairs.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The main house picture; setData loads getPicSrc into it with Glide and shows a
        // placeholder until the image arrives.
        view = finder.findRequiredView(source, R.id.iv_first_popular_house_img, "field 'ivFirstPopularHouseImg'");
        target.ivFirstPopularHouseImg = finder.castView(view, R.id.iv_first_popular_house_img, "field 'ivFirstPopularHouseImg'");
        // Container of the discount label; setData shows it only when the house's priceType is 1
        // and hides it otherwise.
        view = finder.findRequiredView(source, R.id.ll_first_popular_house_price_label, "field 'llFirstPopularHousePriceLabel'");
        target.llFirstPopularHousePriceLabel = finder.castView(view, R.id.ll_first_popular_house_price_label, "field 'llFirstPopularHousePriceLabel'");
        // Receives the current price as ¥ followed by the raw double, for example ¥240.0.
        view = finder.findRequiredView(source, R.id.tv_first_popular_house_price, "field 'tvFirstPopularHousePrice'");
        target.tvFirstPopularHousePrice = finder.castView(view, R.id.tv_first_popular_house_price, "field 'tvFirstPopularHousePrice'");
        view = finder.findRequiredView(source, R.id.tv_first_popular_house_price_unit, "field 'tvFirstPopularHousePriceUnit'");
        target.tvFirstPopularHousePriceUnit = finder.castView(view, R.id.tv_first_popular_house_price_unit, "field 'tvFirstPopularHousePriceUnit'");
        view = finder.findRequiredView(source, R.id.rl_first_popular_house_img, "field 'rlFirstPopularHouseImg'");
        target.rlFirstPopularHouseImg = finder.castView(view, R.id.rl_first_popular_house_img, "field 'rlFirstPopularHouseImg'");
        // Owner portrait, loaded from getPortraitSrc and cropped to a circle by setData.
        view = finder.findRequiredView(source, R.id.iv_first_popular_house_icon, "field 'ivFirstPopularHouseIcon'");
        target.ivFirstPopularHouseIcon = finder.castView(view, R.id.iv_first_popular_house_icon, "field 'ivFirstPopularHouseIcon'");
        view = finder.findRequiredView(source, R.id.ll_first_popular_house_icon, "field 'llFirstPopularHouseIcon'");
        target.llFirstPopularHouseIcon = finder.castView(view, R.id.ll_first_popular_house_icon, "field 'llFirstPopularHouseIcon'");
        // Row title, filled from getRoomTitle.
        view = finder.findRequiredView(source, R.id.tv_first_popular_house_img_title, "field 'tvFirstPopularHouseImgTitle'");
        target.tvFirstPopularHouseImgTitle = finder.castView(view, R.id.tv_first_popular_house_img_title, "field 'tvFirstPopularHouseImgTitle'");
        view = finder.findRequiredView(source, R.id.tv_first_popular_house_location, "field 'tvFirstPopularHouseLocation'");
        target.tvFirstPopularHouseLocation = finder.castView(view, R.id.tv_first_popular_house_location, "field 'tvFirstPopularHouseLocation'");
        // Gets one of the lease-type labels, picked by a leaseType of 1 to 5.
        view = finder.findRequiredView(source, R.id.tv_first_popular_house_type, "field 'tvFirstPopularHouseType'");
        target.tvFirstPopularHouseType = finder.castView(view, R.id.tv_first_popular_house_type, "field 'tvFirstPopularHouseType'");
        // Bed count followed by 床/, with the guest count in tvFirstPopularHousePersonNum
        // completing the line.
        view = finder.findRequiredView(source, R.id.tv_first_popular_house_begs, "field 'tvFirstPopularHouseBegs'");
        target.tvFirstPopularHouseBegs = finder.castView(view, R.id.tv_first_popular_house_begs, "field 'tvFirstPopularHouseBegs'");
        view = finder.findRequiredView(source, R.id.tv_first_popular_house_person_num, "field 'tvFirstPopularHousePersonNum'");
        target.tvFirstPopularHousePersonNum = finder.castView(view, R.id.tv_first_popular_house_person_num, "field 'tvFirstPopularHousePersonNum'");
        view = finder.findRequiredView(source, R.id.ll_first_popular_house_type, "field 'llFirstPopularHouseType'");
        target.llFirstPopularHouseType = finder.castView(view, R.id.ll_first_popular_house_type, "field 'llFirstPopularHouseType'");
        view = finder.findRequiredView(source, R.id.tv_first_popular_house_no_cash_pledge, "field 'tvFirstPopularHouseNoCashPledge'");
        target.tvFirstPopularHouseNoCashPledge = finder.castView(view, R.id.tv_first_popular_house_no_cash_pledge, "field 'tvFirstPopularHouseNoCashPledge'");
        // This badge and the next one are shown or hidden together from whetherCheckTrue: 0 hides
        // both, 1 shows both.
        view = finder.findRequiredView(source, R.id.tv_first_popular_house_shot_on_location, "field 'tvFirstPopularHouseShotOnLocation'");
        target.tvFirstPopularHouseShotOnLocation = finder.castView(view, R.id.tv_first_popular_house_shot_on_location, "field 'tvFirstPopularHouseShotOnLocation'");
        view = finder.findRequiredView(source, R.id.tv_first_popular_house_verification_true, "field 'tvFirstPopularHouseVerificationTrue'");
        target.tvFirstPopularHouseVerificationTrue = finder.castView(view, R.id.tv_first_popular_house_verification_true, "field 'tvFirstPopularHouseVerificationTrue'");
        // Visible only when the house score is 5 or more.
        view = finder.findRequiredView(source, R.id.tv_first_popular_house_five_star, "field 'tvFirstPopularHouseFiveStar'");
        target.tvFirstPopularHouseFiveStar = finder.castView(view, R.id.tv_first_popular_house_five_star, "field 'tvFirstPopularHouseFiveStar'");
        view = finder.findRequiredView(source, R.id.rl_first_popular_house, "field 'rlFirstPopularHouse'");
        target.rlFirstPopularHouse = finder.castView(view, R.id.rl_first_popular_house, "field 'rlFirstPopularHouse'");
        // Discount text such as 8.0折, the double discount followed by 折.
        view = finder.findRequiredView(source, R.id.tv_first_popular_discount, "field 'tvFirstPopularDiscount'");
        target.tvFirstPopularDiscount = finder.castView(view, R.id.tv_first_popular_discount, "field 'tvFirstPopularDiscount'");
        // Original price worked back from price and discount; for price 240 and discount 8.0 it is
        // 240 / 0.8 = 300 before formatting.
        view = finder.findRequiredView(source, R.id.tv_original_price, "field 'tvOriginalPrice'");
        target.tvOriginalPrice = finder.castView(view, R.id.tv_original_price, "field 'tvOriginalPrice'");
        // Collection icon; setData picks its drawable from getFalg and sends its clicks to the
        // adapter's DismissCollection.
        view = finder.findRequiredView(source, R.id.iv_popular_house_enshrined, "field 'ivPopularHouseEnshrined'");
        target.ivPopularHouseEnshrined = finder.castView(view, R.id.iv_popular_house_enshrined, "field 'ivPopularHouseEnshrined'");
    }

    /**
     * Nulls every field bind set, in the same order, so a reused holder must be bound again before
     * setData reads them.
     */
    @Override public void unbind(T target) {
        target.ivFirstPopularHouseImg = null;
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
        target.tvFirstPopularDiscount = null;
        target.tvOriginalPrice = null;
        target.ivPopularHouseEnshrined = null;
    }
}
