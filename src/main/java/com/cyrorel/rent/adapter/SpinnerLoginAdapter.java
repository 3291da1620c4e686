/*
 * Lists saved accounts, each row showing its map's "user_name" value. A tap on a row is passed to
 * an optional listener along with the row's position and the whole backing list.
 */
package com.cyrorel.rent.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrorel.rent.R;

import java.util.HashMap;
import java.util.List;

/**
 * 登录账号下拉框的数据适配器: each saved user name; a tap hands the row to the listener.
 */
public class SpinnerLoginAdapter extends BaseAdapter {
    private final Context context;
    private final List<HashMap<String, Object>> data;
    /**
     * Stays null until setOnItemClickListener is called, and taps are ignored while it is null.
     */
    private SpinnerClickListener listener;

    public SpinnerLoginAdapter(Context context, List<HashMap<String, Object>> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemClickListener(SpinnerClickListener listener) {
        this.listener = listener;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_map, null);
        }
        ((TextView) convertView).setText(String.valueOf(data.get(position).get("user_name")));
        // A new click listener is set on every bind, so a recycled row reports its current
        // position, not the one it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener gets the full list and reads the tapped row by position itself.
                    listener.onItemClickListener(position, data);
                }
            }
        });
        return convertView;
    }

    public interface SpinnerClickListener {
        void onItemClickListener(int position, List<HashMap<String, Object>> list);
    }
}
