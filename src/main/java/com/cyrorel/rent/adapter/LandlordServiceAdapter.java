/*
 * Binds a list of landlord service entries to list rows, each showing an icon and a label. The
 * constructor loads the label array from resources once. getView maps each entry's slsId to a
 * drawable and to an index in that array, and addNewData swaps the list contents in place. Rows
 * are recycled through a ViewHolder stored as the view's tag, so inflation and findViewById run
 * only for new rows.
 */
package com.cyrorel.rent.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrorel.rent.R;
import com.cyrorel.rent.service.entity.RoomDetailBean;
import com.cyrorel.rent.utils.UIUtils;

import java.util.List;

/**
 * 酒店服务列表页面的数据适配器
 */
public class LandlordServiceAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The adapter keeps the caller's list itself rather than a copy, so addNewData's clear and
     * addAll also change the caller's list, and getCount follows it.
     */
    private List<RoomDetailBean.RoomDtosBean.LandlordServiceBean> data;
    /**
     * Labels indexed by slsId minus one. Ids go up to 26, so every branch stays in range only if
     * the array holds at least 26 entries.
     */
    private final String[] landlordServices;

    public LandlordServiceAdapter(Context context, List<RoomDetailBean.RoomDtosBean.LandlordServiceBean> landlordServiceBeen) {
        this.context = context;
        this.data = landlordServiceBeen;
        this.landlordServices = UIUtils.getArrayResource(context, R.array.landlordService);
    }

    @Override
    public int getCount() {
        // The row count is the list size, so the list must be non-null before the adapter is
        // attached.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Replaces the contents while keeping the same list reference; a null argument leaves the
     * current data unchanged. Nothing here notifies observers, so any redraw depends on the
     * caller.
     */
    public void addNewData(List<RoomDetailBean.RoomDtosBean.LandlordServiceBean> listBeen) {
        if (listBeen != null) {
            if (data != null) {
                data.clear();
            }
            data.addAll(listBeen);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // A null convertView means there is no row to reuse: inflate the layout and cache its two
        // child views in a holder set as the tag. Otherwise, read back the holder from that
        // earlier inflation.
        if (convertView == null) {
            view = View.inflate(context, R.layout.item_land_lord_ask, null);
            holder = new ViewHolder();
            holder.imageView = (ImageView) view.findViewById(R.id.iv_icon);
            holder.textView = (TextView) view.findViewById(R.id.tv_lanlord_service_type);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // slsId N is labelled by landlordServices[N - 1]; 11-18 and 19-26 share one icon each
        int slsId = data.get(position).getSlsId();
        // Ids 1 to 10 each have their own icon; for example, slsId 4 shows tiket_business_service
        // with landlordServices[3].
        if (slsId == 1) {
            holder.imageView.setImageResource(R.drawable.wake_up_service);
            holder.textView.setText(landlordServices[0]);
        } else if (slsId == 2) {
            holder.imageView.setImageResource(R.drawable.luggage_deposit);
            holder.textView.setText(landlordServices[1]);
        } else if (slsId == 3) {
            holder.imageView.setImageResource(R.drawable.laundry_wash_service);
            holder.textView.setText(landlordServices[2]);
        } else if (slsId == 4) {
            holder.imageView.setImageResource(R.drawable.tiket_business_service);
            holder.textView.setText(landlordServices[3]);
        } else if (slsId == 5) {
            holder.imageView.setImageResource(R.drawable.car_rental_service);
            holder.textView.setText(landlordServices[4]);
        } else if (slsId == 6) {
            holder.imageView.setImageResource(R.drawable.pick_up_service);
            holder.textView.setText(landlordServices[5]);
        } else if (slsId == 7) {
            holder.imageView.setImageResource(R.drawable.business_service);
            holder.textView.setText(landlordServices[6]);
        } else if (slsId == 8) {
            holder.imageView.setImageResource(R.drawable.reserve_service);
            holder.textView.setText(landlordServices[7]);
        } else if (slsId == 9) {
            holder.imageView.setImageResource(R.drawable.breakfast_service);
            holder.textView.setText(landlordServices[8]);
        } else if (slsId == 10) {
            holder.imageView.setImageResource(R.drawable.meal_delivery_service);
            holder.textView.setText(landlordServices[9]);
        } else if (slsId >= 11 && slsId <= 18) {
            holder.imageView.setImageResource(R.drawable.clean_up);
            if (slsId == 11) {
                holder.textView.setText(landlordServices[10]);
            } else if (slsId == 12){
                holder.textView.setText(landlordServices[11]);
            }else if (slsId == 13){
                holder.textView.setText(landlordServices[12]);
            }else if (slsId == 14){
                holder.textView.setText(landlordServices[13]);
            }else if (slsId == 15){
                holder.textView.setText(landlordServices[14]);
            }else if (slsId == 16){
                holder.textView.setText(landlordServices[15]);
            }else if (slsId == 17){
                holder.textView.setText(landlordServices[16]);
            }else if (slsId == 18){
                holder.textView.setText(landlordServices[17]);
            }
        } else if (slsId >= 19 && slsId <= 26) {
            holder.imageView.setImageResource(R.drawable.bed_sheet_change);
            if (slsId == 19) {
                holder.textView.setText(landlordServices[18]);
            } else if (slsId == 20){
                holder.textView.setText(landlordServices[19]);
            }else if (slsId == 21){
                holder.textView.setText(landlordServices[20]);
            }else if (slsId == 22){
                holder.textView.setText(landlordServices[21]);
            }else if (slsId == 23){
                holder.textView.setText(landlordServices[22]);
            }else if (slsId == 24){
                holder.textView.setText(landlordServices[23]);
            }else if (slsId == 25){
                holder.textView.setText(landlordServices[24]);
            }else if (slsId == 26){
                holder.textView.setText(landlordServices[25]);
            }
        }
        // An id outside 1 to 26 matches no branch, so neither image nor text is set, and a reused
        // view keeps the values of the row it last showed.
        return view;
    }

    /**
     * Holds one row's icon and label views so rebinding skips findViewById.
     */
    class ViewHolder {
        ImageView imageView;
        TextView textView;
    }
}
