/*
 * Holds a list result: messcode and message strings beside a List of OrderListBean entries, each a
 * flat set of per-order values with getter/setter pairs and no logic. getOrderList returns the
 * stored list itself, so callers see and cause changes in place. The list is null, not empty,
 * until setOrderList is called.
 */
package com.cyrorel.rent.service.entity;

import java.util.List;

public class OrderSwitchBean extends BaseBean {

    private String messcode;
    private String message;
    /**
     * No defensive copy is made on set or get, so the caller's list and this field are the same
     * object.
     */
    private List<OrderListBean> orderList;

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

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * Static nested holder for one entry of the list. Its int, long and double fields read 0 when
     * unset, while username and orderType are Objects that read null and need a type check before
     * use.
     */
    public static class OrderListBean extends BaseBean {
        private int whertherRefund;
        private String refundAgreement;
        private String picSrc;
        private String startTime;
        private String endTime;
        private int leaseType;
        private String roomTitle;
        /**
         * soiId and sriRid are primitive longs, so they can hold values beyond the int range and
         * never read null.
         */
        private long soiId;
        private int chechDays;
        /**
         * actualPrice is a plain double, and no rounding is applied when it is set or read.
         */
        private double actualPrice;
        private int reserveNumber;
        /**
         * state is a bare int; no allowed values are defined or checked here.
         */
        private int state;
        private long sriRid;
        private Object username;

        public int getWhertherRefund() {
            return whertherRefund;
        }

        public void setWhertherRefund(int whertherRefund) {
            this.whertherRefund = whertherRefund;
        }

        public String getRefundAgreement() {
            return refundAgreement;
        }

        public void setRefundAgreement(String refundAgreement) {
            this.refundAgreement = refundAgreement;
        }

        public String getPicSrc() {
            return picSrc;
        }

        public void setPicSrc(String picSrc) {
            this.picSrc = picSrc;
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

        public int getLeaseType() {
            return leaseType;
        }

        public void setLeaseType(int leaseType) {
            this.leaseType = leaseType;
        }

        public String getRoomTitle() {
            return roomTitle;
        }

        public void setRoomTitle(String roomTitle) {
            this.roomTitle = roomTitle;
        }

        public long getSoiId() {
            return soiId;
        }

        public void setSoiId(long soiId) {
            this.soiId = soiId;
        }

        public int getChechDays() {
            return chechDays;
        }

        public void setChechDays(int chechDays) {
            this.chechDays = chechDays;
        }

        public double getActualPrice() {
            return actualPrice;
        }

        public void setActualPrice(double actualPrice) {
            this.actualPrice = actualPrice;
        }

        public int getReserveNumber() {
            return reserveNumber;
        }

        public void setReserveNumber(int reserveNumber) {
            this.reserveNumber = reserveNumber;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public long getSriRid() {
            return sriRid;
        }

        public void setSriRid(long sriRid) {
            this.sriRid = sriRid;
        }

        public Object getUsername() {
            return username;
        }

        public void setUsername(Object username) {
            this.username = username;
        }

        public Object getOrderType() {
            return orderType;
        }

        public void setOrderType(Object orderType) {
            this.orderType = orderType;
        }

        /**
         * Declared after its accessors at the end of the class; Java resolves the field regardless
         * of its position.
         */
        private Object orderType;
    }
}
