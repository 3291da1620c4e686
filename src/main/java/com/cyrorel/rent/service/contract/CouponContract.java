/*
 * Defines the coupon screen's one request and its replies: getCouponData takes a username, and the
 * View gets either a CouponBean or a failure message.
 */
package com.cyrorel.rent.service.contract;

import com.cyrorel.rent.base.BasePresenter;
import com.cyrorel.rent.base.BaseView;
import com.cyrorel.rent.service.entity.CouponBean;

/**
 * 我的优惠券契约
 */
public interface CouponContract {

    interface View extends BaseView {
        public void getCouponDataSuccess(CouponBean data);

        public void getCouponDataFailure(String message);
    }

    interface Presenter extends BasePresenter {
        public void getCouponData(String username);
    }
}
