/*
 * Coupons for placing an order. Both lists reuse CouponBean's coupon item type, and either list
 * reads back null if the reply omits it.
 */
package com.cyrorel.rent.service.entity;

import java.util.List;

/**
 * 下单时可用(normalCoupon)与不可用(overdueCoupon)的优惠券
 */
public class CouponUseBean extends BaseBean {
    private String messcode;
    private List<CouponBean.NormalCouponBean> normalCoupon;
    private List<CouponBean.NormalCouponBean> overdueCoupon;

    public String getMesscode() {
        return messcode;
    }

    public List<CouponBean.NormalCouponBean> getNormalCoupon() {
        return normalCoupon;
    }

    public List<CouponBean.NormalCouponBean> getOverdueCoupon() {
        return overdueCoupon;
    }
}
