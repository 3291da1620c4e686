/*
 * Shows a list of plain strings, one text cell per entry, reusing the item_map layout.
 */
package com.cyrorel.rent.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrorel.rent.R;

import java.util.List;

/**
 * 房东入住要求的数据适配器: one rule text per cell.
 */
public class LandlordAskAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> data;

    public LandlordAskAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // The list must be non-null, because its size is read directly.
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
            // The root of item_map must itself be a TextView, since the view is cast straight to
            // TextView below.
            convertView = View.inflate(context, R.layout.item_map, null);
        }
        ((TextView) convertView).setText(data.get(position));
        return convertView;
    }
}
