/*
 * Holds a payment result: messcode and message strings plus one ShbOrderInfoDtoBean of order
 * values. Every member is a field behind a getter/setter pair that passes values through
 * unchanged. Most nested fields are typed Object, so their runtime type depends entirely on what
 * was passed to the setters. No method here computes or checks anything, and an unset nested
 * object reads null.
 */
package com.cyrorel.rent.service.entity;

public class PayBean extends BaseBean {


    /**
     * The field name begins with an upper-case S and the setter parameter has the same name, so
     * this. is what makes the assignment reach the field.
     */
    private ShbOrderInfoDtoBean ShbOrderInfoDto;
    private String messcode;
    private String message;

    public ShbOrderInfoDtoBean getShbOrderInfoDto() {
        return ShbOrderInfoDto;
    }

    public void setShbOrderInfoDto(ShbOrderInfoDtoBean ShbOrderInfoDto) {
        this.ShbOrderInfoDto = ShbOrderInfoDto;
    }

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

    /**
     * Static nested holder in which only soiId, time (both int) and actualPrice (double) are
     * primitives. All other fields are Object, so readers must test and cast each value, and a
     * wrong cast fails with ClassCastException.
     */
    public static class ShbOrderInfoDtoBean extends BaseBean {

        private Object picSrc;
        private Object startTime;

        public Object getPicSrc() {
            return picSrc;
        }

        public void setPicSrc(Object picSrc) {
            this.picSrc = picSrc;
        }

        public Object getStartTime() {
            return startTime;
        }

        public void setStartTime(Object startTime) {
            this.startTime = startTime;
        }

        public Object getEndTime() {
            return endTime;
        }

        public void setEndTime(Object endTime) {
            this.endTime = endTime;
        }

        public Object getLeaseType() {
            return leaseType;
        }

        public void setLeaseType(Object leaseType) {
            this.leaseType = leaseType;
        }

        public Object getRoomTitle() {
            return roomTitle;
        }

        public void setRoomTitle(Object roomTitle) {
            this.roomTitle = roomTitle;
        }

        /**
         * soiId is an int here, while OrderListBean in OrderSwitchBean stores soiId as a long, so
         * an id above Integer.MAX_VALUE cannot be set through this class.
         */
        public int getSoiId() {
            return soiId;
        }

        public void setSoiId(int soiId) {
            this.soiId = soiId;
        }

        public Object getChechDays() {
            return chechDays;
        }

        public void setChechDays(Object chechDays) {
            this.chechDays = chechDays;
        }

        public double getActualPrice() {
            return actualPrice;
        }

        public void setActualPrice(double actualPrice) {
            this.actualPrice = actualPrice;
        }

        public Object getReserveNumber() {
            return reserveNumber;
        }

        public void setReserveNumber(Object reserveNumber) {
            this.reserveNumber = reserveNumber;
        }

        public Object getState() {
            return state;
        }

        public void setState(Object state) {
            this.state = state;
        }

        public Object getSriRid() {
            return sriRid;
        }

        public void setSriRid(Object sriRid) {
            this.sriRid = sriRid;
        }

        public Object getWhertherRefund() {
            return whertherRefund;
        }

        public void setWhertherRefund(Object whertherRefund) {
            this.whertherRefund = whertherRefund;
        }

        public Object getRefundAgreement() {
            return refundAgreement;
        }

        public void setRefundAgreement(Object refundAgreement) {
            this.refundAgreement = refundAgreement;
        }

        /**
         * time is a primitive int, so it reads 0 when never set.
         */
        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        /**
         * Field declarations are spread between the accessors; their position has no effect,
         * because Java fields are visible throughout the class body.
         */
        private Object endTime;
        private Object leaseType;
        private Object roomTitle;
        private int soiId;

        public Object getUsername() {
            return username;
        }

        public void setUsername(Object username) {
            this.username = username;
        }

        private Object chechDays;
        private double actualPrice;
        private Object reserveNumber;
        private Object state;
        private Object sriRid;
        private Object whertherRefund;
        private Object refundAgreement;
        private int time;
        private Object username;

        public Object getOrderType() {
            return orderType;
        }

        public void setOrderType(Object orderType) {
            this.orderType = orderType;
        }

        private Object orderType;
    }
}
