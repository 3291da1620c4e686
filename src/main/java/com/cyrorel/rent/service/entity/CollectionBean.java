package com.cyrorel.rent.service.entity;

import java.util.List;

/**
 * 我的收藏
 */
public class CollectionBean extends BaseBean {
    private String messcode;
    private String message;
    private List<PageListBean> pageList;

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

    public List<PageListBean> getPageList() {
        return pageList;
    }

    public void setPageList(List<PageListBean> pageList) {
        this.pageList = pageList;
    }

    /**
     * 房源卡片(收藏、附近、城市、微精品、房东页共用)
     */
    public static class PageListBean extends BaseBean {
        private long sriId;
        private long srcId;
        private String roomTitle;
        private String picSrc;
        private String portraitSrc;
        private double price;
        private int priceType;
        private double discount;
        private String distance;
        private int leaseType;
        private int badNums;
        private int checkNumber;
        private int whetherCheckTrue;
        private double score;
        private int falg;

        public long getSriId() {
            return sriId;
        }

        public void setSriId(long sriId) {
            this.sriId = sriId;
        }

        public long getSrcId() {
            return srcId;
        }

        public void setSrcId(long srcId) {
            this.srcId = srcId;
        }

        public String getRoomTitle() {
            return roomTitle;
        }

        public void setRoomTitle(String roomTitle) {
            this.roomTitle = roomTitle;
        }

        public String getPicSrc() {
            return picSrc;
        }

        public void setPicSrc(String picSrc) {
            this.picSrc = picSrc;
        }

        public String getPortraitSrc() {
            return portraitSrc;
        }

        public void setPortraitSrc(String portraitSrc) {
            this.portraitSrc = portraitSrc;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getPriceType() {
            return priceType;
        }

        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public int getLeaseType() {
            return leaseType;
        }

        public void setLeaseType(int leaseType) {
            this.leaseType = leaseType;
        }

        public int getBadNums() {
            return badNums;
        }

        public void setBadNums(int badNums) {
            this.badNums = badNums;
        }

        public int getCheckNumber() {
            return checkNumber;
        }

        public void setCheckNumber(int checkNumber) {
            this.checkNumber = checkNumber;
        }

        public int getWhetherCheckTrue() {
            return whetherCheckTrue;
        }

        public void setWhetherCheckTrue(int whetherCheckTrue) {
            this.whetherCheckTrue = whetherCheckTrue;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public int getFalg() {
            return falg;
        }

        public void setFalg(int falg) {
            this.falg = falg;
        }
    }
}
