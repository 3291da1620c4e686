/*
 * Loads the coupon data for a user and hands it to the coupon view, logging the outcome either
 * way. The request comes from mApiWrapper and is delivered through a newMySubscriber wrapper
 * around a SimpleMyCallback. This presenter does not touch a loading indicator.
 */
package com.cyrorel.rent.service.presenter;

import android.content.Context;

import com.cyrorel.rent.base.BaseCommenPresenter;
import com.cyrorel.rent.service.api.SimpleMyCallback;
import com.cyrorel.rent.service.contract.CouponContract;
import com.cyrorel.rent.service.entity.CouponBean;
import com.cyrorel.rent.service.entity.HttpExceptionBean;
import com.cyrorel.rent.utils.LogUtils;

import rx.Observable;

/**
 * 优惠券
 */

public class CouponPresenter extends BaseCommenPresenter<CouponContract.View> implements CouponContract.Presenter {
    public CouponPresenter(CouponContract.View view, Context context) {
        super(view, context);
    }

    /**
     * On success the bean is given to getCouponDataSuccess before its messcode is logged. On
     * failure the base onError runs first, then the view gets the error message, which is also
     * logged.
     */
    @Override
    public void getCouponData(String username) {
        Observable<CouponBean> observable = mApiWrapper.getCouponInfo(username);
        observable.subscribe(newMySubscriber(new SimpleMyCallback<CouponBean>() {
            @Override
            public void onNext(CouponBean couponBean) {
                view.getCouponDataSuccess(couponBean);
                LogUtils.e("获取优惠券数据   成功  ："+"    "+couponBean.getMesscode());
            }

            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                super.onError(mHttpExceptionBean);
                view.getCouponDataFailure(mHttpExceptionBean.getMessage());
                LogUtils.e("获取优惠券数据   失败  ："+"    "+mHttpExceptionBean.getMessage());
            }
        }));
    }
}
