/*
 * Feeds a RecyclerView of collected houses, one row per CollectionBean.PageListBean, with each row
 * inflated from first_popular_house_layout and bound by ButterKnife. The adapter keeps the list
 * object it is given and changes it in place through addData, addNewData and removeData. The
 * holder's setData fills price, discount, lease type, badges and images for one position. It also
 * wires two clicks: the favourite icon goes to the DismissCollection set through
 * setDismissCollection, and the whole row goes to the inherited onItemClickListener. With the
 * five-argument constructor and isFinish set, binding the last row calls dismiss on the loading
 * dialog.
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
import com.cyrorel.rent.utils.UIUtils;
import com.cyrorel.rent.utils.Utils;
import com.cyrorel.rent.widget.DialogLoading;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 心房集合的适配器
 */
public class CollectionAdapter extends BaseRecyclerAdapter {
    private LayoutInflater mLayoutInflater;
    private Context context;
    private List<CollectionBean.PageListBean> list;
    private DismissCollection dismissCollection;
    /**
     * Lease-type labels from R.array.popular_house_lease_type. setData maps leaseType 1 to 5 onto
     * indices 0 to 4, so the array needs at least five entries.
     */
    private String leaseTypes[];
    /**
     * With the two-argument constructor, isBotique and isFinish stay false and loading stays null.
     * setData touches loading only when both flags are true.
     */
    private boolean isBotique;
    private DialogLoading loading;
    private boolean isFinish;

    /**
     * Short form with no loading dialog, so setData never calls dismiss.
     */
    public CollectionAdapter(List<CollectionBean.PageListBean> list, Context context) {
        super(list, context);
        mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
        leaseTypes = UIUtils.getArrayResource(context, R.array.popular_house_lease_type);
    }

    /**
     * Form used when a loading dialog is shown while rows arrive. loading must be non-null
     * whenever isBotique and isFinish are both true.
     */
    public CollectionAdapter(List<CollectionBean.PageListBean> roomList, Context context, boolean isBotique, boolean isFinish, DialogLoading loading) {
        super(roomList, context);
        mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.list = roomList;
        this.isBotique = isBotique;
        this.loading = loading;
        this.isFinish = isFinish;
        leaseTypes = UIUtils.getArrayResource(context, R.array.popular_house_lease_type);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // the layout params.
        View view = mLayoutInflater.inflate(R.layout.first_popular_house_layout, parent, false);
        CollectionViewHolder holder = new CollectionViewHolder(view);
        // Fills the holder's @Bind fields from the row view; setData relies on every one of them
        // being set.
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CollectionViewHolder collectionHolder = (CollectionViewHolder) holder;

        // All per-row work happens in the holder, which reads the adapter's list directly by
        // position.
        collectionHolder.setData(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a row's id changes when an earlier row is removed.
        return position;
    }

    @Override
    public int getItemCount() {
            // A null list counts as zero rows.
            return list != null ? list.size() : 0;
    }

    /**
     * Appends to the same list object the adapter was given, then redraws every row. The parameter
     * is a raw List, so its elements must be PageListBean, or setData fails when it reads them.
     */
    public void addData(List data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy. Changes a caller makes through it bypass the adapter's
     * notify calls.
     */
    public List getList() {
        return this.list;
    }

    public void addNewData(List<CollectionBean.PageListBean> data) {
        // removeAll(list) empties the list in place. If data is this same list, the result is
        // empty, because it is cleared before it is copied.
        list.removeAll(list);
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Inner, non-static holder, so setData can read the adapter's list, leaseTypes, context,
     * flags, loading and listeners.
     */
    class CollectionViewHolder extends MyViewHolder {
        @Bind(R.id.iv_first_popular_house_img)
        ImageView ivFirstPopularHouseImg;
        @Bind(R.id.iv_popular_house_enshrined)
        ImageView ivPopularHouseEnshrined;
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

        public CollectionViewHolder(View itemView) {
            super(itemView);
        }

        public void setData(int position) {
            CollectionBean.PageListBean pageListBean = list.get(position);
            int falg = pageListBean.getFalg();//1:收藏
            // Any value other than 1 shows the unenshrined icon, which also resets a recycled row.
            if (falg == 1) {
                ivPopularHouseEnshrined.setImageResource(R.drawable.enshrined);
            } else {
                ivPopularHouseEnshrined.setImageResource(R.drawable.unenshrined);
            }
            double price = pageListBean.getPrice();
            int priceType = pageListBean.getPriceType();//1:打折
            double discount = pageListBean.getDiscount();
            // When discounted, the original price is recovered as price / (discount / 10), because
            // discount is in tenths. For price 80 and discount 8.0 this gives 80 / 0.8 = 100,
            // shown as "¥" plus Utils.doubleToString(100.0) next to "8.0折".
            if (priceType == 1) {
                llFirstPopularHousePriceLabel.setVisibility(View.VISIBLE);
                tvFirstPopularDiscount.setText(discount + "折");
                double originalPrice = price / (discount / 10.0);
                String number = Utils.doubleToString(originalPrice);
                tvOriginalPrice.setText("¥" + number);
            } else {
                // Hiding the label matters for a recycled row that last showed a discounted house.
                llFirstPopularHousePriceLabel.setVisibility(View.GONE);
            }
            // The price is shown by plain double concatenation, so 80 appears as ¥80.0, unlike the
            // original price, which goes through Utils.doubleToString.
            tvFirstPopularHousePrice.setText("¥" + price);
            tvFirstPopularHouseImgTitle.setText(pageListBean.getRoomTitle());
            int leaseType = pageListBean.getLeaseType();
            // leaseType 1 to 5 picks leaseTypes[0] to leaseTypes[4]; any other value leaves the
            // text the row had before.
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

            // Bed count and suggested occupancy share one line: for example, 2 beds and 4 people
            // give "2床/" and "宜住4人".
            tvFirstPopularHouseBegs.setText(pageListBean.getBadNums() + "床/");
            tvFirstPopularHousePersonNum.setText("宜住" + pageListBean.getCheckNumber() + "人");

            int whetherCheckTrue = pageListBean.getWhetherCheckTrue();//是否实地认证（0:没有认证 1 认证）
            // A value other than 0 or 1 leaves both badges as they were.
            if (whetherCheckTrue == 0) {
                tvFirstPopularHouseShotOnLocation.setVisibility(View.GONE);
                tvFirstPopularHouseVerificationTrue.setVisibility(View.GONE);
            } else if (whetherCheckTrue == 1) {
                tvFirstPopularHouseShotOnLocation.setVisibility(View.VISIBLE);
                tvFirstPopularHouseVerificationTrue.setVisibility(View.VISIBLE);
            }
            double score = pageListBean.getScore();
            // The five-star badge shows for a score of 5 or more; a score of 4.9 hides it.
            if (score >= 5) {
                tvFirstPopularHouseFiveStar.setVisibility(View.VISIBLE);
            } else {
                tvFirstPopularHouseFiveStar.setVisibility(View.GONE);
            }
            // isScrolled comes from BaseRecyclerAdapter. While it is true, no image request is
            // made, so a recycled row keeps its previous pictures.
            if (!isScrolled) {
                Glide.with(context)
                        .load(pageListBean.getPicSrc())
                        .placeholder(R.drawable.abc_default)
                        .into(ivFirstPopularHouseImg);
                // The portrait is cropped to a circle, and each placeholder shows until its load
                // completes.
                Glide.with(context)
                        .load(pageListBean.getPortraitSrc())
                        .placeholder(R.drawable.user_icon_normal)
                        .bitmapTransform(new CropCircleTransformation(context))
                        .into(ivFirstPopularHouseIcon);
            }
            // Captured as final so the click listeners below keep this row's ids.
            final long sriId = pageListBean.getSriId();
            final long srcId = pageListBean.getSrcId();
            // The listener is replaced on every bind, so a recycled row never keeps the previous
            // house's ids.
            ivPopularHouseEnshrined.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dismissCollection != null) {
                        // The position passed is the row's current one, which moves when rows above it go.
                        dismissCollection.dismissCollection(v, sriId, srcId, getAdapterPosition(), ivPopularHouseEnshrined);
                    }
                }
            });

            rlFirstPopularHouse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Passes the position captured at bind time. notifyItemRemoved alone does
                        // not update it for the rows that remain.
                        onItemClickListener.clickDetail(v, position, sriId);
                    }
                }
            });

            // Runs only in the five-argument form with isFinish set. Binding the final row, for
            // example position 9 of 10, calls dismiss on the loading dialog, and it does so again
            // whenever that row is bound again.
            if (isBotique && isFinish && position == list.size() - 1) {
                loading.dismiss();
            }
        }
    }

    /**
     * Removes the item from the shared list and animates only that row. The favourite callback
     * supplies getAdapterPosition, which matches this index.
     */
    public void removeData(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Until a listener is set, taps on the favourite icon do nothing.
     */
    public void setDismissCollection(DismissCollection dismissCollection) {
        this.dismissCollection = dismissCollection;
    }
}
