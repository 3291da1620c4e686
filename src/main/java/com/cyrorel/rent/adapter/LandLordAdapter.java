/*
 * Feeds a RecyclerView with a landlord header row followed by that landlord's collected rooms.
 * getItemCount and getItemViewType map positions: position 0 is always the header built from
 * landLordInfo, later positions are room rows reading list at position - 1, and an empty or null
 * list yields one empty-state row instead. onCreateViewHolder inflates the layout for the view
 * type and binds its views with ButterKnife; onBindViewHolder casts the holder back and calls its
 * setData. addData swaps the room contents and landlord info and redraws all rows, and clicks go
 * out through dismissCollection and the inherited onItemClickListener.
 */
package com.cyrorel.rent.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyrorel.rent.R;
import com.cyrorel.rent.service.entity.CollectionBean;
import com.cyrorel.rent.service.entity.LandLordBean;
import com.cyrorel.rent.utils.NumberUtils;
import com.cyrorel.rent.utils.UIUtils;
import com.cyrorel.rent.widget.GradientTextView;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 名片
 */

public class LandLordAdapter extends BaseRecyclerAdapter {
    /**
     * Same list object given to the base class; addData edits it in place, and row positions map
     * onto it with an offset of one for the header.
     */
    private List<CollectionBean.PageListBean> list;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder: 0 is the header, 1 a room row, 2 the empty row.
     */
    private static final int EMPTY_STATE = 2;
    private static final int LAND_LORD_LIST_STATE = 1;
    private static final int LAND_LORD_STATE = 0;
    private LandLordBean.LandlordInfoBean landLordInfo;
    /**
     * Lease type labels are read once from popular_house_lease_type. Lease types 1 to 5 index
     * entries 0 to 4, so the array needs at least five entries.
     */
    private final String[] leaseTypes;
    private final LayoutInflater mLayoutInflater;
    /**
     * Receives taps on a room's favourite icon; while it is null those taps do nothing.
     */
    private DismissCollection dismissCollection;


    public void setDismissCollection(DismissCollection dismissCollection) {
        this.dismissCollection = dismissCollection;
    }

    public LandLordAdapter(List<CollectionBean.PageListBean> roomInfoList, Context context, LandLordBean.LandlordInfoBean landLordInfo) {
        super(roomInfoList, context);
        this.list = roomInfoList;
        this.landLordInfo = landLordInfo;
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
        leaseTypes = UIUtils.getArrayResource(context, R.array.popular_house_lease_type);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        MyViewHolder myViewHolder = null;

        if (viewType == LAND_LORD_STATE) {
            view = mLayoutInflater.inflate(R.layout.item_land_lord, parent, false);
            myViewHolder = new LandLordViewHolder(view);
        }

        if (viewType == EMPTY_STATE) {
            view = mLayoutInflater.inflate(R.layout.item_empty_layout, parent, false);
            myViewHolder = new EmptyViewHolder(view);
        }

        if (viewType == LAND_LORD_LIST_STATE) {
            view = mLayoutInflater.inflate(R.layout.first_popular_house_layout, parent, false);
            myViewHolder = new ListViewHolder(view);
        }

        // Runs once per created holder, so setData, called on every rebind, can use the bound
        // fields without looking views up again.
        ButterKnife.bind(myViewHolder, view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type comes from the same rule used at creation, so each cast below matches the
        // holder class inflated for that type.
        int itemType = getItemViewType(position);
        if (itemType == LAND_LORD_STATE) {
            LandLordViewHolder landLordViewHolder = (LandLordViewHolder) holder;
            landLordViewHolder.setData(position);

        }
        if (itemType == EMPTY_STATE) {
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
            emptyViewHolder.setData();

        }
        if (itemType == LAND_LORD_LIST_STATE) {
            ListViewHolder listViewHolder = (ListViewHolder) holder;
            listViewHolder.setData(position);

        }

    }


    @Override
    public int getItemViewType(int position) {
        // Example: with 3 rooms, position 0 is the header and positions 1 to 3 are room rows; with
        // no rooms, position 1 gets the empty type.
        return position == 0 ? LAND_LORD_STATE : list != null && list.size() > 0 ? LAND_LORD_LIST_STATE : EMPTY_STATE;
    }

    @Override
    public int getItemCount() {
        // The count is the header plus one row per room, or the header plus the empty row when
        // there are no rooms: 3 rooms give 4, while 0 rooms or null give 2.
        return list == null || list.size() == 0 ? 2 : list.size() + 1;
    }

    class EmptyViewHolder extends MyViewHolder {
        @Bind(R.id.ll_empty)
        LinearLayout llEmpty;

        public EmptyViewHolder(View view) {
            super(view);
        }

        public void setData() {
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    class LandLordViewHolder extends MyViewHolder {
        @Bind(R.id.tv_landlord_title)
        TextView tvLandlordTitle;
        @Bind(R.id.gt_merchat)
        GradientTextView gtMerchat;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.ll_landlord)
        LinearLayout llLandlord;
        @Bind(R.id.iv_icon)
        ImageView ivIcon;

        public LandLordViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Fills the header from landLordInfo, which must be non-null here; the portrait is cropped
         * to a circle, with a default user icon shown until it loads.
         */
        public void setData(int position) {
            tvLandlordTitle.setText(landLordInfo.getNickname());
            tvContent.setText(landLordInfo.getIntroduction());
            Glide.with(context)
                    .load(landLordInfo.getPortraitSrc())
                    .bitmapTransform(new CropCircleTransformation(context))
                    .placeholder(R.drawable.user_icon_normal)
                    .into(ivIcon);
            // Type 0 shows the personal-business label and 2 the merchant label; any other value
            // leaves the text the view already has.
            int type = landLordInfo.getType();
            if (type == 0) {
                gtMerchat.setText("个人经营");
            } else if (type == 2) {
                gtMerchat.setText("商户经营");
            }
        }
    }

    class ListViewHolder extends MyViewHolder {
        @Bind(R.id.iv_first_popular_house_img)
        ImageView ivFirstPopularHouseImg;
        @Bind(R.id.tv_first_popular_discount)
        TextView tvFirstPopularDiscount;
        @Bind(R.id.tv_original_price)
        TextView tvOriginalPrice;
        @Bind(R.id.ll_first_popular_house_price_label)
        LinearLayout llFirstPopularHousePriceLabel;
        @Bind(R.id.tv_first_popular_house_price)
        TextView tvFirstPopularHousePrice;
        @Bind(R.id.tv_first_popular_house_price_unit)
        TextView tvFirstPopularHousePriceUnit;
        @Bind(R.id.rl_first_popular_house_img)
        RelativeLayout rlFirstPopularHouseImg;
        @Bind(R.id.iv_first_popular_house_icon)
        ImageView ivFirstPopularHouseIcon;
        @Bind(R.id.ll_first_popular_house_icon)
        LinearLayout llFirstPopularHouseIcon;
        @Bind(R.id.tv_first_popular_house_img_title)
        TextView tvFirstPopularHouseImgTitle;
        @Bind(R.id.tv_first_popular_house_location)
        TextView tvFirstPopularHouseLocation;
        @Bind(R.id.tv_first_popular_house_type)
        TextView tvFirstPopularHouseType;
        @Bind(R.id.tv_first_popular_house_begs)
        TextView tvFirstPopularHouseBegs;
        @Bind(R.id.tv_first_popular_house_person_num)
        TextView tvFirstPopularHousePersonNum;
        @Bind(R.id.ll_first_popular_house_type)
        LinearLayout llFirstPopularHouseType;
        @Bind(R.id.tv_first_popular_house_no_cash_pledge)
        TextView tvFirstPopularHouseNoCashPledge;
        @Bind(R.id.tv_first_popular_house_shot_on_location)
        TextView tvFirstPopularHouseShotOnLocation;
        @Bind(R.id.tv_first_popular_house_verification_true)
        TextView tvFirstPopularHouseVerificationTrue;
        @Bind(R.id.tv_first_popular_house_five_star)
        TextView tvFirstPopularHouseFiveStar;
        @Bind(R.id.rl_first_popular_house)
        RelativeLayout rlFirstPopularHouse;
        @Bind(R.id.iv_popular_house_enshrined)
        ImageView ivPopularHouseEnshrined;

        public ListViewHolder(View view) {
            super(view);
        }

        public void setData(final int position) {
            // position counts the header row, so position 1 reads list index 0.
            final CollectionBean.PageListBean pageListBean = list.get(position - 1);
            // Flag 1 shows the enshrined icon, any other the unenshrined one.
            if (pageListBean.getFalg() == 1) {
                ivPopularHouseEnshrined.setImageResource(R.drawable.enshrined);
            } else {
                ivPopularHouseEnshrined.setImageResource(R.drawable.unenshrined);
            }

            double price = pageListBean.getPrice();
            int priceType = pageListBean.getPriceType();
            double discount = pageListBean.getDiscount();

            if (priceType == 1) { //0:没有折扣  1：折扣
                llFirstPopularHousePriceLabel.setVisibility(View.VISIBLE);
                tvFirstPopularDiscount.setText(discount + "折");
                // discount is in tenths of the full price, so the pre-discount price is price
                // divided by discount / 10: price 80 with discount 8 gives 80 / 0.8 = 100.0.
                double originalPrice = price / (discount / 10.0);//原有价格
                double number = NumberUtils.getTwoNumber(originalPrice);
                String nums = number + "";
                // The rounded value is split at the decimal point of its string form, and a
                // fraction of 0 or 00 is dropped. If getTwoNumber returns 100.0, the display is
                // ¥100; if it returns 112.5, the display is ¥112.5.
                String[] split = nums.split("\\.");
                if (split[1].equals("0") || split[1].equals("00")) {
                    tvOriginalPrice.setText("¥" + split[0]);
                } else {
                    tvOriginalPrice.setText("¥" + number);
                }
            } else {
                llFirstPopularHousePriceLabel.setVisibility(View.GONE);
            }
            // The current price is shown as the raw double, so 80 reads ¥80.0, unlike the trimmed
            // original price.
            tvFirstPopularHousePrice.setText("¥" + price);

            tvFirstPopularHouseImgTitle.setText(pageListBean.getRoomTitle());
            int leaseType = pageListBean.getLeaseType();
            // Lease types 1 to 5 pick the matching label; any other value leaves the label's
            // previous text in place.
            if (leaseType == 1) {
                tvFirstPopularHouseType.setText(leaseTypes[0]);
            } else if (leaseType == 2) {
                tvFirstPopularHouseType.setText(leaseTypes[1]);
            } else if (leaseType == 3) {
                tvFirstPopularHouseType.setText(leaseTypes[2]);
            } else if (leaseType == 4) {
                tvFirstPopularHouseType.setText(leaseTypes[3]);

            } else if (leaseType == 5) {
                tvFirstPopularHouseType.setText(leaseTypes[4]);

            }

            tvFirstPopularHouseBegs.setText(pageListBean.getBadNums() + "床/");
            tvFirstPopularHousePersonNum.setText("宜住" + pageListBean.getCheckNumber() + "人");
            int whetherCheckTrue = pageListBean.getWhetherCheckTrue();
            // Flag 0 hides and flag 1 shows the on-location and verified tags together; other
            // values leave their visibility unchanged.
            if (whetherCheckTrue == 0) {
                tvFirstPopularHouseShotOnLocation.setVisibility(View.GONE);
                tvFirstPopularHouseVerificationTrue.setVisibility(View.GONE);
            } else if (whetherCheckTrue == 1) {
                tvFirstPopularHouseShotOnLocation.setVisibility(View.VISIBLE);
                tvFirstPopularHouseVerificationTrue.setVisibility(View.VISIBLE);
            }
            // Only a score of 5 or more shows the five-star tag.
            if (pageListBean.getScore() >= 5) {
                tvFirstPopularHouseFiveStar.setVisibility(View.VISIBLE);
            } else {
                tvFirstPopularHouseFiveStar.setVisibility(View.GONE);
            }
            Glide.with(context)
                    .load(pageListBean.getPicSrc())
                    .placeholder(R.drawable.abc_default)
                    .into(ivFirstPopularHouseImg);
            Glide.with(context)
                    .load(pageListBean.getPortraitSrc())
                    .bitmapTransform(new CropCircleTransformation(context))
                    .placeholder(R.drawable.user_icon_normal)
                    .into(ivFirstPopularHouseIcon);

            // These are copied into finals so the listeners below can capture them; each listener
            // keeps the ids and position of the room bound when it was set, until the next bind
            // replaces it.
            final long sriId = pageListBean.getSriId();
            final long srcId = pageListBean.getSrcId();

            ivPopularHouseEnshrined.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dismissCollection != null)
                        dismissCollection.dismissCollection(v, sriId, srcId, position - 1, ivPopularHouseEnshrined);

                }
            });
            rlFirstPopularHouse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // onItemClickListener is inherited; it receives the room's list index and
                    // sriId, not the adapter position.
                    if (onItemClickListener != null)
                        onItemClickListener.clickDetail(v, position - 1, sriId);

                }
            });

        }

    }

    /**
     * The room contents are replaced only when both the new list and the current one are non-null.
     * landLordInfo is replaced in every case, even with null, and every row, header included, is
     * redrawn.
     */
    public void addData(List<CollectionBean.PageListBean> roomInfoList, LandLordBean.LandlordInfoBean landLordInfo) {
        if (roomInfoList != null && list != null) {
            list.clear();
            list.addAll(roomInfoList);
        }
        this.landLordInfo = landLordInfo;
        notifyDataSetChanged();
    }

}
