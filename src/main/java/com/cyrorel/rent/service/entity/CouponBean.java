/*
 * Maps a coupon response into three lists, overdue, used and normal, plus a messcode status
 * string; all three lists hold the same NormalCouponBean row type, so one row class serves every
 * list. The bean has no message field, unlike most beans in this package.
 */
package com.cyrorel.rent.service.entity;

import java.util.List;

/**
 * 优惠券实体
 */

public class CouponBean extends BaseBean {

    /**
     * overdueCoupon : [...]
     * normalCoupon : [...]
     * useCoupon : [...]
     * messcode : 1000
     */

    private String messcode;
    /**
     * Each of the three lists is null until its own setter runs; nothing here substitutes an empty
     * list.
     */
    private List<NormalCouponBean> overdueCoupon;
    private List<NormalCouponBean> useCoupon;
    private List<NormalCouponBean> normalCoupon;

    public String getMesscode() {
        return messcode;
    }

    public void setMesscode(String messcode) {
        this.messcode = messcode;
    }

    public List<NormalCouponBean> getOverdueCoupon() {
        return overdueCoupon;
    }

    public void setOverdueCoupon(List<NormalCouponBean> overdueCoupon) {
        this.overdueCoupon = overdueCoupon;
    }

    public List<NormalCouponBean> getUseCoupon() {
        return useCoupon;
    }

    public void setUseCoupon(List<NormalCouponBean> useCoupon) {
        this.useCoupon = useCoupon;
    }

    public List<NormalCouponBean> getNormalCoupon() {
        return normalCoupon;
    }

    public void setNormalCoupon(List<NormalCouponBean> normalCoupon) {
        this.normalCoupon = normalCoupon;
    }

    /**
     * One coupon row, shared by all three lists. Amounts are doubles, start and end times are kept
     * as raw Strings, and several fields are plain Object holding whatever was set.
     */
    public static class NormalCouponBean extends BaseBean{
        /**
         * ashSrc :
         * couponType : null
         * totalPrice : 50.0
         * typeTitle : 现金券
         * scId : 14
         * name : 元旦10元平台抵用券
         * price : 10.0
         * useExplain : 仅平台订单可用;
         * startTime : 2017-01-01
         * endTime : 2017-01-15
         * type : null
         * state : 2
         * suiRid : null
         * isDelete : null
         * operator : null
         * createTime : null
         * modifyTime : null
         * username : null
         */

        private String ashSrc;
        private Object couponType;
        /**
         * totalPrice and price are doubles defaulting to 0.0; in the sample totalPrice 50.0 sits
         * beside price 10.0, and no code here relates the two.
         */
        private double totalPrice;
        private String typeTitle;
        /**
         * scId is a long, so a sample id such as 14 fits, and it reads 0 when never set.
         */
        private long scId;
        private String name;
        private double price;
        private String useExplain;
        /**
         * src is absent from the sample above and, like the other reference fields, stays null
         * until setSrc runs.
         */
        private String src;
        /**
         * startTime and endTime are raw Strings, so comparing or sorting by them needs parsing
         * first; nothing here checks that start comes before end.
         */
        private String startTime;
        private String endTime;
        private Object type;
        /**
         * state is a primitive int defaulting to 0; the sample shows 2, and no constants here say
         * what each value means.
         */
        private int state;
        /**
         * The Object fields from suiRid down to username return exactly what was stored, so
         * readers must cast after checking the runtime type.
         */
        private Object suiRid;
        private Object isDelete;
        private Object operator;
        private Object createTime;
        private Object modifyTime;
        private Object username;

        public String getAshSrc() {
            return ashSrc;
        }

        public void setAshSrc(String ashSrc) {
            this.ashSrc = ashSrc;
        }

        public Object getCouponType() {
            return couponType;
        }

        public void setCouponType(Object couponType) {
            this.couponType = couponType;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getTypeTitle() {
            return typeTitle;
        }

        public void setTypeTitle(String typeTitle) {
            this.typeTitle = typeTitle;
        }

        public long getScId() {
            return scId;
        }

        public void setScId(long scId) {
            this.scId = scId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getUseExplain() {
            return useExplain;
        }

        public void setUseExplain(String useExplain) {
            this.useExplain = useExplain;
        }

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public Object getSuiRid() {
            return suiRid;
        }

        public void setSuiRid(Object suiRid) {
            this.suiRid = suiRid;
        }

        public Object getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(Object isDelete) {
            this.isDelete = isDelete;
        }

        public Object getOperator() {
            return operator;
        }

        public void setOperator(Object operator) {
            this.operator = operator;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(Object modifyTime) {
            this.modifyTime = modifyTime;
        }

        public Object getUsername() {
            return username;
        }

        public void setUsername(Object username) {
            this.username = username;
        }
    }
}
