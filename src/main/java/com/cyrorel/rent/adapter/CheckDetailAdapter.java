/*
 * Backs a list with one row per entry of a price-calendar list, showing each entry's time and
 * price. The constructor keeps the caller's list reference, so edits the caller makes appear after
 * notifyDataSetChanged.
 */
package com.cyrorel.rent.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrorel.rent.R;
import com.cyrorel.rent.service.entity.DetialsBean;
import com.cyrorel.rent.utils.Utils;

import java.util.List;

/**
 * 房费明细的数据适配器: one row per night, its date and price.
 */
public class CheckDetailAdapter extends BaseAdapter {
    private final Context context;
    private final List<DetialsBean.RoomPriceCalendarDetailsDtoBean.RoomPriceCalendarListBean> data;

    public CheckDetailAdapter(Context context, List<DetialsBean.RoomPriceCalendarDetailsDtoBean.RoomPriceCalendarListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view asks for no items or views from it.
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
            // A row is inflated only when no recycled view is handed in; a recycled row is fully
            // overwritten below, which is why both texts are set on every call.
            convertView = View.inflate(context, R.layout.item_check_detail, null);
        }
        DetialsBean.RoomPriceCalendarDetailsDtoBean.RoomPriceCalendarListBean bean = data.get(position);
        ((TextView) convertView.findViewById(R.id.tv_check_date)).setText(bean.getTime());
        ((TextView) convertView.findViewById(R.id.tv_check_price)).setText("¥" + Utils.doubleToString(bean.getPrice()));
        return convertView;
    }
}
