/*
 * Backs an AdapterView list of CouponBean.NormalCouponBean items and reuses row views through a
 * holder stored as each row's tag. A single string state decides, for every row, which image URL
 * loads and which status badge shows. addData swaps the list and state together, and its scId form
 * also sets the id of the coupon marked as selected. addData does not call notifyDataSetChanged,
 * so a caller must call it for the rows to refresh.
 */
package com.cyrorel.rent.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyrorel.rent.R;
import com.cyrorel.rent.base.BaseActivity;
import com.cyrorel.rent.service.entity.CouponBean;

import java.util.List;

public class CouponAdapter extends BaseAdapter {

    private List<CouponBean.NormalCouponBean> data;
    /**
     * Coupon drawables by position; getItem returns the coupon from data, not these.
     */
    private int[] ims = new int[]{R.drawable.coupon_twoty_using, R.drawable.coupon_twoty_late, R.drawable.coupon_twoty_using, R.drawable.coupon_twoty_using};
    private final Context mContext;
    private String mState;
    //在使用中的优惠券的标识
    private long scId;

    /**
     * scId keeps its default of 0 here, which matters only for state "3".
     */
    public CouponAdapter(BaseActivity mContext, List<CouponBean.NormalCouponBean> normalCoupon, String state) {
        data = normalCoupon;
        this.mContext = mContext;
        mState = state;
    }

    public CouponAdapter(BaseActivity mContext, List<CouponBean.NormalCouponBean> normalCoupon, String state, long scId) {
        this.mContext = mContext;
        data = normalCoupon;
        mState = state;
        this.scId = scId;
    }

    @Override
    public int getCount() {
        // Null or empty data gives zero rows; getItem has no such check.
        return data != null && data.size() > 0 ? data.size() : 0;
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
        ViewHolder holder;
        // Views are inflated and looked up only when no recycled row is supplied; otherwise the
        // holder stored as the tag is reused.
        if (convertView == null) {
            // The row is inflated without a parent, so the layout params of its XML root are not
            // applied.
            convertView = View.inflate(mContext, R.layout.item_coupon_layout, null);
            holder = new ViewHolder();
            holder.ivCoupon = ((ImageView) convertView.findViewById(R.id.iv_coupon));
            holder.tvCouponName = ((TextView) convertView.findViewById(R.id.tv_coupon_name));
            holder.tvCouponDate = ((TextView) convertView.findViewById(R.id.tv_coupon_date));
            holder.tvCouponContentFirst = ((TextView) convertView.findViewById(R.id.tv_coupon_content_first));
            holder.tvCouponContentSecond = ((TextView) convertView.findViewById(R.id.tv_coupon_content_scond));
            holder.ivCouponState = (ImageView) convertView.findViewById(R.id.iv_coupon_state);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvCouponName.setText(data.get(position).getName());
        holder.tvCouponDate.setText(data.get(position).getStartTime() + " - " + data.get(position).getEndTime());
        // States "0" and "3" load getSrc, while "1", "2" and "4" load getAshSrc. Each branch sets
        // the badge's visibility because rows are recycled. A state outside "0" to "4" updates
        // neither the image nor the badge.
        if (mState.equals("0")) {
            holder.ivCouponState.setVisibility(View.GONE);
            Glide.with(mContext)
                    .load(data.get(position).getSrc())
                    .into(holder.ivCoupon);
        } else if (mState.equals("1")) {
            Glide.with(mContext)
                    .load(data.get(position).getAshSrc())
                    .into(holder.ivCoupon);
            holder.ivCouponState.setVisibility(View.VISIBLE);
            holder.ivCouponState.setImageResource(R.drawable.used_coupon);
        } else if (mState.equals("2")) {
            Glide.with(mContext)
                    .load(data.get(position).getAshSrc())
                    .into(holder.ivCoupon);
            holder.ivCouponState.setVisibility(View.VISIBLE);
            holder.ivCouponState.setImageResource(R.drawable.late_coupon);
        } else if (mState.equals("3")) {
            Glide.with(mContext)
                    .load(data.get(position).getSrc())
                    .into(holder.ivCoupon);
            // Selected-coupon check: with scId 12, only the coupon whose getScId() is 12 shows
            // already_selected.
            if (data.get(position).getScId() == scId) {
                holder.ivCouponState.setVisibility(View.VISIBLE);
                holder.ivCouponState.setImageResource(R.drawable.already_selected);
            } else {
                holder.ivCouponState.setVisibility(View.GONE);
            }
        } else if (mState.equals("4")) {
            Glide.with(mContext)
                    .load(data.get(position).getAshSrc())
                    .into(holder.ivCoupon);
            holder.ivCouponState.setVisibility(View.VISIBLE);
            holder.ivCouponState.setImageResource(R.drawable.not_used);
        }
        holder.tvCouponContentSecond.setText(data.get(position).getUseExplain());
        holder.tvCouponContentFirst.setText(data.get(position).getTypeTitle());


        return convertView;
    }

    public void addData(List<CouponBean.NormalCouponBean> useCoupon, String state) {
        // Replaces the list reference rather than copying the items into it.
        data = useCoupon;
        mState = state;
    }

    public void addData(List<CouponBean.NormalCouponBean> data, int state, long scId) {
        this.data = data;
        // The int state becomes its decimal string, so 3 becomes "3" and matches the getView
        // branches.
        mState = state + "";
        this.scId = scId;
    }

    class ViewHolder {

        ImageView ivCoupon;
        ImageView ivCouponState;
        TextView tvCouponName;
        TextView tvCouponDate;
        TextView tvCouponContentFirst;
        TextView tvCouponContentSecond;
    }
}
