/*
 * Copies view references from an inflated row into the fields of a CollectionAdapter row holder,
 * and clears them again. ButterKnife.bind(holder, view) in CollectionAdapter.onCreateViewHolder
 * finds this binder by the holder class name plus the $$ViewBinder suffix and calls bind. unbind
 * is the reverse step. Each lookup passes the id from R and a quoted field name, and that name
 * appears in the error raised when a view is missing or has the wrong type. bind sets the same
 * twenty-one fields that unbind clears, in the same order, so a field added to the holder needs a
 * matching pair in bind and a null line in unbind.
 */
package com.cyrorel.rent.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrorel.rent.R;

public class CollectionAdapter$CollectionViewHolder$$ViewBinder<T extends com.cyrorel.rent.adapter.CollectionAdapter.CollectionViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup: each view is found once, then cast to
        // the declared type of its field.
        View view;
        // findRequiredView throws if the id is absent from the row. A layout that lacks any of
        // these ids therefore fails here, at bind time, rather than later as a null field inside
        // setData.
        view = finder.findRequiredView(source, R.id.iv_first_popular_house_img, "field 'ivFirstPopularHouseImg'");
        // castView takes the target type from the field. A widget of another class in the layout,
        // such as a TextView where an ImageView is declared, fails here with the quoted field name
        // in the message.
        target.ivFirstPopularHouseImg = finder.castView(view, R.id.iv_first_popular_house_img, "field 'ivFirstPopularHouseImg'");
        view = finder.findRequiredView(source, R.id.iv_popular_house_enshrined, "field 'ivPopularHouseEnshrined'");
        target.ivPopularHouseEnshrined = finder.castView(view, R.id.iv_popular_house_enshrined, "field 'ivPopularHouseEnshrined'");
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
        // This is the row container that setData later gives the detail click listener. It is
        // bound last, but the order has no effect because each lookup is independent of the
        // others.
        view = finder.findRequiredView(source, R.id.rl_first_popular_house, "field 'rlFirstPopularHouse'");
        target.rlFirstPopularHouse = finder.castView(view, R.id.rl_first_popular_house, "field 'rlFirstPopularHouse'");
    }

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
