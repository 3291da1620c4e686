/*
 * Lists the user's currently valid coupons. Once the view exists, it shows a loading dialog and
 * asks the presenter for coupon data for the stored user name. The presenter answers through the
 * CouponContract.View callbacks, and a success code fills the list with the normal-coupon entries.
 */
package com.cyrorel.rent.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import com.cyrorel.rent.R;
import com.cyrorel.rent.adapter.CouponAdapter;
import com.cyrorel.rent.app.GlobalApplication;
import com.cyrorel.rent.base.BaseFragment;
import com.cyrorel.rent.service.contract.CouponContract;
import com.cyrorel.rent.service.entity.CouponBean;
import com.cyrorel.rent.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 有效的优惠卷
 */

public class CouponFragment extends BaseFragment<CouponContract.Presenter> implements CouponContract.View {
    ListView couponListview;
    private String username;
    private List data=new ArrayList();

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    public void initView() {
        // Taken from shared preferences; setView later sends this name to the presenter.
        username= GlobalApplication.spUtils.getString("user_name");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setView(view);
    }

    private void setView(View view) {
        couponListview=view.findViewById(R.id.coupon_listview);
        // The dialog opened here is closed by hideLoading.
        showLoadingDialog();
        presenter.getCouponData(username);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void getCouponDataSuccess(CouponBean couponBean) {
        // Only code "001" fills the list. Any other code shows the no-coupons toast and leaves the
        // list empty.
        if(couponBean.getMesscode().equals("001")){
            CouponAdapter adapter=new CouponAdapter(mContext,couponBean.getNormalCoupon(),"0");
            couponListview.setAdapter(adapter);
        }else{
            ToastUtils.showShort("暂无优惠卷");
        }
    }

    @Override
    public void getCouponDataFailure(String message) {

    }
}
