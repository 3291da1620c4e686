/*
 * Fills a grid with one city name per cell, drawing each cell either highlighted (orange
 * background, white text) or plain (white background, grey text). getView decides the style in
 * three passes, each overriding the one before: the cell at currentPostion is highlighted,
 * isUnSelected makes every cell plain, and isCharge highlights only cells whose name equals
 * cityName. The setters only store state, so callers refresh the grid themselves for a change to
 * show.
 */
package com.cyrorel.rent.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrorel.rent.R;
import com.cyrorel.rent.service.entity.BotiqueRecommendBean;
import com.cyrorel.rent.utils.UIUtils;

import java.util.List;

public class BotiqueGridAdapter extends BaseAdapter {

    private final Context context;
    private List<BotiqueRecommendBean.RoomBoutiqueDtoBean.CityListBean> list;
    private String cityName;
private boolean isCharge = false;
    public BotiqueGridAdapter(Context context, List<BotiqueRecommendBean.RoomBoutiqueDtoBean.CityListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setCharge(boolean charge) {
        isCharge = charge;
    }

    @Override
    public int getCount() {
        // A null or empty list yields 0 cells.
        return (list == null || list.size() <= 0)?0:list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public String getCity(int currentPostion) {
        return list.get(currentPostion).getCityName();
    }

    public String getCityCode(int currentPostion) {
        return list.get(currentPostion).getAreaCode();
    }


    private boolean isUnSelected;
    public void setUnSelected(boolean isUnSelected){
        this.isUnSelected = isUnSelected;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call, so no styling carries over from a recycled view.
        convertView = View.inflate(context, R.layout.item_gridview_botique_recommend, null);
        TextView tv = (TextView) convertView.findViewById(R.id.tv_city);
        tv.setText(list.get(position).getCityName());
        // currentPostion starts at 0, so the first cell is highlighted until setPostion is called.
        if (position == currentPostion){
            tv.setBackgroundResource(R.drawable.raduis_stroken_orange_bg);
            tv.setTextColor(UIUtils.getColorResource(context,R.color.white_ffffff));
        } else {
            tv.setBackgroundResource(R.drawable.raduis_stroken_white_bg);
            tv.setTextColor(UIUtils.getColorResource(context,R.color.gray_333333));
        }

        if (isUnSelected){
            tv.setBackgroundResource(R.drawable.raduis_stroken_white_bg);
            tv.setTextColor(UIUtils.getColorResource(context,R.color.gray_333333));
        }

        // When charging, highlight the current city instead of the selected position
        if (isCharge){
            // Until setCurrentCity is called cityName is null, equals returns false, and every
            // cell is drawn plain.
            if (list.get(position).getCityName().equals(cityName)){
                tv.setBackgroundResource(R.drawable.raduis_stroken_orange_bg);
                tv.setTextColor(UIUtils.getColorResource(context,R.color.white_ffffff));
            } else {
                tv.setBackgroundResource(R.drawable.raduis_stroken_white_bg);
                tv.setTextColor(UIUtils.getColorResource(context,R.color.gray_333333));
            }
        }
        return convertView;
    }

    private int currentPostion;
    public void setPostion(int currentPosition) {
        currentPostion = currentPosition;
    }

    /**
     * A null list is ignored and the previous cities stay.
     */
    public void setData(List<BotiqueRecommendBean.RoomBoutiqueDtoBean.CityListBean> cityList) {
        if (cityList != null) {
            this.list = cityList;
        }
    }

    public void setCurrentCity(String city) {
        this.cityName = city;
    }
}
