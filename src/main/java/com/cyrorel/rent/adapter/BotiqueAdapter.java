/*
 * Shows one row per city, each with the city's name, description and a nested, non-scrolling list
 * of its rooms. Every position is its own view type, so onCreateViewHolder inflates the layout of
 * the ItemBotiqueView at that same index in list and fills the holder's fields through
 * ButterKnife. Binding builds a fresh CollectionAdapter for the row and routes room clicks,
 * collection toggles and "more" taps to the BotiqueOption registered with setBotiqueOption,
 * skipping them while none is set.
 */
package com.cyrorel.rent.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyrorel.rent.R;
import com.cyrorel.rent.service.entity.BotiqueRecommendNewBean;
import com.cyrorel.rent.service.entity.CollectionBean;
import com.cyrorel.rent.service.entity.ItemBotiqueView;
import com.cyrorel.rent.widget.DialogLoading;
import com.cyrorel.rent.widget.GradientTextView;
import com.cyrorel.rent.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class BotiqueAdapter extends BaseRecyclerAdapter{

    private BotiqueOption botiqueOption;

    private List<BotiqueRecommendNewBean.RoomBoutiqueDtoListBean> data;

    private final LayoutInflater inflater;

    /**
     * Row layouts, indexed by position; it needs an entry for every index below data.size().
     */
    private List<ItemBotiqueView> list;

    private DialogLoading loading;

    /**
     * Rooms shown by the row bound last; each bind overwrites it before handing it to that row's
     * nested adapter.
     */
    private List<CollectionBean.PageListBean> roomList;


    public BotiqueAdapter(List<ItemBotiqueView> list, List<BotiqueRecommendNewBean.RoomBoutiqueDtoListBean> data, Context context, DialogLoading loading) {
        super(data,context);
        this.data = data;
        this.context = context;
        this.loading = loading;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType equals the position, so position 3 inflates the layout from list.get(3).
        View inflate = list.get(viewType).getView(context, null, inflater);
        BotiqueViewHolder botiqueViewHolder = new BotiqueViewHolder(inflate);
        // Fills the @Bind fields of the holder from the inflated view.
        ButterKnife.bind(botiqueViewHolder,inflate);
        return botiqueViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own type, so holders are never shared between
        // positions.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BotiqueViewHolder botiqueViewHolder = (BotiqueViewHolder) holder;
        botiqueViewHolder.setData(position, data);
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows.
        return (data != null && data.size() > 0) ? data.size() : 0;
    }


    class BotiqueViewHolder extends MyViewHolder{

        @Bind(R.id.gt_city) GradientTextView gtCity;
        @Bind(R.id.tv_city_decription) TextView tvCityDecription;
        @Bind(R.id.tv_city_name) TextView tvCityName;
        @Bind(R.id.tv_more) TextView tvMore;
        @Bind(R.id.rv_city) RecyclerView rvCity;

        public BotiqueViewHolder(View itemView) {
        super(itemView);
    }

        public void setData(int position, List<BotiqueRecommendNewBean.RoomBoutiqueDtoListBean> data) {

                // The row comes from the adapter's own data list.
                final BotiqueRecommendNewBean.RoomBoutiqueDtoListBean listBean = BotiqueAdapter.this.data.get(position);
                final String cityName = listBean.getCityName();
                tvCityName.setText(cityName);
                gtCity.setText(cityName);
                tvCityDecription.setText(listBean.getDescription());
                // Show at most five rooms and offer a "more" link when there are more
                if (listBean.getRoomSize() > 5){
                    tvMore.setVisibility(View.VISIBLE);
                    // With getRoomSize() of 8, only entries 0 to 4 are copied here and the "more"
                    // link is shown; getRoomList() must hold at least five entries.
                    roomList = new ArrayList<>();
                    for (int i = 0; i < 5; i++) {
                        CollectionBean.PageListBean pageListBean = listBean.getRoomList().get(i);
                        roomList.add(pageListBean);
                    }
                } else {
                    // Five or fewer rooms use the row's list directly, without a copy.
                    roomList = listBean.getRoomList();
                    tvMore.setVisibility(View.GONE);
                }
                int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.space_half);
                // The spacing is added once per nested list, not again on each rebind.
                if (rvCity.getItemDecorationCount() == 0) {
                    rvCity.addItemDecoration(new SpaceItemDecoration(dimensionPixelSize));
                }
                // Vertical scrolling is disabled so the nested list does not scroll on its own
                // inside the outer one.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context){
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                rvCity.setLayoutManager(linearLayoutManager);
                // Only the final row, e.g. position 4 of 5 rows, gets true.
                boolean isLast = (position == data.size() - 1) ? true : false;
                // A new adapter is created on every bind, and each one receives the same loading
                // dialog.
                final CollectionAdapter collectionAdapter = new CollectionAdapter(roomList, context, true,isLast,loading);
                rvCity.setAdapter(collectionAdapter);
                // The listeners read botiqueOption at click time, so an option set after binding
                // still receives these events.
                collectionAdapter.setDismissCollection(new DismissCollection() {
                    @Override
                    public void dismissCollection(View holder, long sriId, long srcId, int position, ImageView ivDismiss) {
                        if (botiqueOption != null){
                            botiqueOption.collection(holder,sriId,srcId,position,ivDismiss);
                        }
                    }
                });
                collectionAdapter.setOnItemClickListener(new ItemClickListener() {
                    @Override
                    public void click(View v, int positon) {

                    }

                    @Override
                    public void clickDetail(View v, int position, long id) {
                        if (botiqueOption != null){
                            botiqueOption.clickItem(v,position,id);
                        }
                    }
                });
                // Captured so the "more" tap reports this row's city name and area code.
                final String areaCode = listBean.getAreaCode();
                tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (botiqueOption != null){
                            botiqueOption.getMoreBotique(v,cityName,areaCode);
                        }
                    }
                });
        }

    }

    /**
     * Callbacks the host implements to handle a room tap, a collection toggle on a room, and a
     * request for all rooms of a city.
     */
    public interface BotiqueOption{
        void clickItem(View v, int position,long id);
        void collection(View holder, long sriId, long srcId, int position, ImageView ivDismiss);
        void getMoreBotique(View v,String city,String citycode);
    }

    public void setBotiqueOption(BotiqueOption option){
        this.botiqueOption = option;
    }
    
}
