/*
 * Feeds a grid or list with one image cell per evaluation picture, loading each picture from its
 * source through Glide into the cell's ImageView. The constructor keeps the caller's list
 * reference.
 */
package com.cyrorel.rent.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyrorel.rent.R;
import com.cyrorel.rent.service.entity.EvaluateBean;

import java.util.List;

/**
 * 评价图片的数据适配器: one picture per cell.
 */
public class EvaluateAdapter extends BaseAdapter {
    private final Context context;
    private final List<EvaluateBean.RoomEvaluateDtoListBean.RoomEvaluatePictureListBean> data;

    public EvaluateAdapter(Context context, List<EvaluateBean.RoomEvaluateDtoListBean.RoomEvaluatePictureListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list gives zero cells, so getItem and getView are not reached for it.
        return data == null ? 0 : data.size();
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
            convertView = View.inflate(context, R.layout.item_evaluate_picture, null);
        }
        // Glide ties the request to the ImageView, so binding a recycled cell replaces the load it
        // held before; the placeholder shows until the new picture arrives.
        Glide.with(context).load(data.get(position).getPicSrc())
                .placeholder(R.drawable.abc_default)
                .into((ImageView) convertView.findViewById(R.id.iv_evaluate_picture));
        return convertView;
    }
}
