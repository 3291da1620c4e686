package com.cyrorel.rent.service.entity;

import java.util.List;

/**
 * 下单时可用(normalCoupon)与不可用(overdueCoupon)的优惠券
 */
public class CouponUseBean extends BaseBean {
    private String messcode;
    private String message;
    private List<CouponBean.NormalCouponBean> normalCoupon;
    private List<CouponBean.NormalCouponBean> overdueCoupon;

    public String getMesscode() {
        return messcode;
    }

    public void setMesscode(String messcode) {
        this.messcode = messcode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<CouponBean.NormalCouponBean> getNormalCoupon() {
        return normalCoupon;
    }

    public void setNormalCoupon(List<CouponBean.NormalCouponBean> normalCoupon) {
        this.normalCoupon = normalCoupon;
    }

    public List<CouponBean.NormalCouponBean> getOverdueCoupon() {
        return overdueCoupon;
    }

    public void setOverdueCoupon(List<CouponBean.NormalCouponBean> overdueCoupon) {
        this.overdueCoupon = overdueCoupon;
    }
}
