/*
 * Connects a FuctionViewHolder to its four shortcut layouts: bind looks each one up in source by
 * resource id, casts it and stores it in the matching holder field, and unbind sets the same four
 * fields back to null.
 */
package com.cyrorel.rent.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyrorel.rent.R;

public class FirstPagerRecyclerAdapter$FuctionViewHolder$$ViewBinder<T extends FirstPagerRecyclerAdapter.FuctionViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if source has no view with this id; the quoted field name only
        // labels that error.
        view = finder.findRequiredView(source, R.id.ll_first_quick_serch_house, "field 'llFirstQuickSerchHouse'");
        target.llFirstQuickSerchHouse = finder.castView(view, R.id.ll_first_quick_serch_house, "field 'llFirstQuickSerchHouse'");
        view = finder.findRequiredView(source, R.id.ll_first_near_house, "field 'llFirstNearHouse'");
        target.llFirstNearHouse = finder.castView(view, R.id.ll_first_near_house, "field 'llFirstNearHouse'");
        view = finder.findRequiredView(source, R.id.ll_first_boutique_recommend, "field 'llFirstBoutiqueRecommend'");
        target.llFirstBoutiqueRecommend = finder.castView(view, R.id.ll_first_boutique_recommend, "field 'llFirstBoutiqueRecommend'");
        view = finder.findRequiredView(source, R.id.ll_first_tourism_fingerpost, "field 'llFirstTourismFingerpost'");
        target.llFirstTourismFingerpost = finder.castView(view, R.id.ll_first_tourism_fingerpost, "field 'llFirstTourismFingerpost'");
    }

    /**
     * Clears the same four fields bind filled, so they must be bound again before they are used.
     */
    @Override public void unbind(T target) {
        target.llFirstQuickSerchHouse = null;
        target.llFirstNearHouse = null;
        target.llFirstBoutiqueRecommend = null;
        target.llFirstTourismFingerpost = null;
    }
}
