/*
 * Lets the user pick a coupon from a list that another component pushes in through updateData; the
 * fragment loads nothing itself. The adapter starts with an empty list, state 3 and id 0.
 * updateData swaps in new entries, and a tap reports the chosen coupon's id and price to the
 * registered listener only while the state is 3.
 */
package com.cyrorel.rent.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cyrorel.rent.R;
import com.cyrorel.rent.adapter.CouponAdapter;
import com.cyrorel.rent.app.GlobalApplication;
import com.cyrorel.rent.base.BaseFragment;
import com.cyrorel.rent.service.entity.CouponBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择优惠卷
 */

public class CouponSelectFragment extends BaseFragment {
    ListView couponListview;
    private String username;
    private List<CouponBean.NormalCouponBean> data = new ArrayList<>();
    private CouponAdapter adapter;
    /**
     * 3 is the only state in which taps are forwarded to the listener.
     */
    private int state = 3;
    private long scId;

    @Override
    public void bindEvent() {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    public void initView() {
        username = GlobalApplication.spUtils.getString("user_name");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        couponListview =  view.findViewById(R.id.coupon_listview);
        setList();
    }

    private void setList() {
        // The adapter receives the state as a string here, but as an int in updateData.
        adapter = new CouponAdapter(mContext, data, state + "", 0L);
        couponListview.setAdapter(adapter);
        couponListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from the current data list, which updateData replaces and also hands to
                // the adapter. The id and price come from the tapped entry, not from the scId
                // field.
                CouponBean.NormalCouponBean normalCouponBean = data.get(position);
                long scId = normalCouponBean.getScId();
                double price = normalCouponBean.getPrice();
                if (state == 3 && onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(scId, price);
                }

            }
        });

    }

    /**
     * The adapter exists only after setList has run, so this needs onViewCreated to have run
     * first. Passing any state other than 3 stops taps from being forwarded.
     */
    public void updateData(List<CouponBean.NormalCouponBean> normalCoupon, int state, long scId) {
        data = normalCoupon;
        this.state = state;
        this.scId = scId;
        adapter.addData(data, state, scId);
        adapter.notifyDataSetChanged();
    }

    /**
     * Null until setOnItemClickListener is called, and taps are ignored while it is null.
     */
    private CouponSelectFragment.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(CouponSelectFragment.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(long scId, double price);
    }
}
