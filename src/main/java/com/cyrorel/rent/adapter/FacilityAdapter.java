/*
 * Shows a room's supporting facilities, each as a Glide-loaded icon beside its name. The adapter
 * copies rows into its own list, both when constructed and in addNewData, so later changes to a
 * caller's list do not reach it until addNewData is called again.
 */
package com.cyrorel.rent.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyrorel.rent.R;
import com.cyrorel.rent.service.entity.RoomDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 配套设施的数据适配器: each facility's icon and name.
 */
public class FacilityAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Its own list is never null, so getCount needs no null check; the lists passed in must be
     * non-null, because addAll throws NullPointerException on null.
     */
    private final List<RoomDetailBean.RoomDtosBean.RoomSupportingFacilitiesListBean> data = new ArrayList<>();

    public FacilityAdapter(Context context, List<RoomDetailBean.RoomDtosBean.RoomSupportingFacilitiesListBean> data) {
        this.context = context;
        this.data.addAll(data);
    }

    /**
     * Replaces the rows; the caller calls notifyDataSetChanged afterwards.
     */
    public void addNewData(List<RoomDetailBean.RoomDtosBean.RoomSupportingFacilitiesListBean> list) {
        // Clearing first makes this a replacement, not an append; duplicates in the new list stay
        // as separate rows.
        data.clear();
        data.addAll(list);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The item_land_lord_ask layout must contain the iv_icon and tv_lanlord_service_type
            // views filled below.
            convertView = View.inflate(context, R.layout.item_land_lord_ask, null);
        }
        RoomDetailBean.RoomDtosBean.RoomSupportingFacilitiesListBean bean = data.get(position);
        Glide.with(context).load(bean.getSrc()).placeholder(R.drawable.abc_default)
                .into((ImageView) convertView.findViewById(R.id.iv_icon));
        ((TextView) convertView.findViewById(R.id.tv_lanlord_service_type)).setText(bean.getName());
        return convertView;
    }
}
