/*
 * Inflates one city row of the boutique list from a layout resource, with or without a parent to
 * supply layout parameters.
 */
package com.cyrorel.rent.service.entity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrorel.rent.R;

/**
 * 精品推荐列表中一个城市条目的布局（item_botique_recommend）：城市名、介绍、“更多”和该城市的房间列表。
 */
public class ItemBotiqueView {

    /**
     * @param parent 作为布局参数来源的父控件，可为null
     */
    public View getView(Context context, Object parent, LayoutInflater inflater) {
        // A null inflater is replaced with one taken from the context, so callers may pass either
        // one.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // attachToRoot is false, so the view comes back unattached. A parent that is not a
        // ViewGroup counts as no parent, and the root then gets no layout params from inflate.
        View view = inflater.inflate(R.layout.item_botique_recommend,
                parent instanceof ViewGroup ? (ViewGroup) parent : null, false);
        if (view.getLayoutParams() == null) {
            // 没有父控件时按整行宽度显示
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }
}
