/*
 * Shows an alphabetical city index: one row per SortItem letter, each with a header and a grid of
 * that letter's cities. shrinks keeps one flag per letter, index-aligned with letters, where true
 * shows the grid with the destination_shrink icon and false hides it with destination_unfold.
 * Tapping a header flips its flag and redraws the whole list, and tapping a city cell passes the
 * cell's index and that letter's city list to the registered SelectCityListItemClick.
 */
package com.cyrorel.rent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrorel.rent.R;
import com.cyrorel.rent.service.entity.BotiqueRecommendBean;
import com.cyrorel.rent.utils.citylist.SortItem;

import java.util.ArrayList;
import java.util.List;

public class CityListAdapter extends BaseAdapter {

    /**
     * Scratch value for the toggle in the header click; it holds no lasting meaning between
     * clicks.
     */
    private boolean isShrink = false;
    private SelectCityListItemClick selectCityListItemClick;

    private final Context context;
    private final ArrayList<SortItem> letters;
    private final LayoutInflater inflater;
    private ArrayList<Boolean> shrinks;

    public void setOnSlectCityListItemClickListener(SelectCityListItemClick selectCityListItemClick){
        this.selectCityListItemClick = selectCityListItemClick;
    }

    public interface SelectCityListItemClick{
        /**
         * Receives the tapped cell's index within cityList, the cities of one letter group.
         */
        void selectItem(int position,List<BotiqueRecommendBean.RoomBoutiqueDtoBean.CityListBean> cityList);
    }


    public CityListAdapter(Context context, ArrayList<SortItem> letters) {
        this.context = context;
        this.letters = letters;
        this.inflater = LayoutInflater.from(context);
        shrinks = new ArrayList<>();
        // Every group starts expanded.
        for (int i = 0; i < letters.size(); i++) {
            shrinks.add(i,true);
        }
    }

    /**
     * The replacement needs an entry for each letter, since setData reads it by position.
     */
    public void setShrinks(ArrayList<Boolean> shrinks) {
        this.shrinks = shrinks;
    }

    @Override
    public int getCount() {
        return letters.size();
    }

    @Override
    public Object getItem(int position) {
        return letters.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row and a new holder without reusing convertView, so every row,
        // including its grid adapter, is rebuilt on each refresh.
        convertView = inflater.inflate(R.layout.item_city_list_destination, null);
        ViewHolder holder = new ViewHolder();
        holder.tvLetter = (TextView) convertView.findViewById(R.id.tv_letter);
        holder.ivShrinkOrDisplay = (ImageView) convertView.findViewById(R.id.iv_shrink_or_display);
        holder.gvCityLabel = (GridView) convertView.findViewById(R.id.gv_city_label);
        holder.llShrinkOrUnfolder = (LinearLayout) convertView.findViewById(R.id.ll_shrink_or_unfolder);

        holder.setData(position);
        return convertView;
    }


    class ViewHolder{
        TextView tvLetter;
        ImageView ivShrinkOrDisplay;
        GridView gvCityLabel;
        LinearLayout llShrinkOrUnfolder;
        private BotiqueGridAdapter botiqueGridAdapter;

        public void setData(final int position){
            tvLetter.setText(letters.get(position).getLetter());
            if (shrinks.get(position)){
                gvCityLabel.setVisibility(View.VISIBLE);
                ivShrinkOrDisplay.setImageResource(R.drawable.destination_shrink);
            } else {
                gvCityLabel.setVisibility(View.GONE);
                ivShrinkOrDisplay.setImageResource(R.drawable.destination_unfold);
            }

            // Toggle the expanded state of this letter group
            llShrinkOrUnfolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Flips the flag: a shown group (true) becomes false, and after the redraw its
                    // grid is GONE with the unfold icon.
                    if (shrinks.get(position)){
                        isShrink = false;
                    } else {
                        isShrink = true;
                    }
                    shrinks.set(position,isShrink);
                    setShrinks(shrinks);
                    // Redraws every row, which re-reads shrinks and rebuilds all grids.
                    CityListAdapter.this.notifyDataSetChanged();
                }
            });
            final ArrayList<SortItem.CitysBean> names = letters.get(position).getNames();
            // Copies only area code and city name from each CitysBean into the bean type
            // BotiqueGridAdapter takes.
            final List<BotiqueRecommendBean.RoomBoutiqueDtoBean.CityListBean> list = new ArrayList<BotiqueRecommendBean.RoomBoutiqueDtoBean.CityListBean>();
            for (SortItem.CitysBean citysBean : names) {
                BotiqueRecommendBean.RoomBoutiqueDtoBean.CityListBean cityListBean = new BotiqueRecommendBean.RoomBoutiqueDtoBean.CityListBean();
                String areaCode = citysBean.getAreaCode();
                String cityName = citysBean.getCityName();
                cityListBean.setAreaCode(areaCode);
                cityListBean.setCityName(cityName);
                list.add(cityListBean);
            }
            botiqueGridAdapter = new BotiqueGridAdapter(context,list);
            // Keeps every cell plain, overriding the grid adapter's default highlight of cell 0.
            botiqueGridAdapter.setUnSelected(true);
            gvCityLabel.setAdapter(botiqueGridAdapter);
            gvCityLabel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
                    if (selectCityListItemClick != null){
                        // itemPosition indexes the same list the grid shows, so
                        // list.get(itemPosition) is the tapped city.
                        selectCityListItemClick.selectItem(itemPosition,list);
                    }

                }
            });
        }
    }
}
