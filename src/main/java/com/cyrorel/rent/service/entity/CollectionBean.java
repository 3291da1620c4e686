/*
 * Reply for favourites, holding a page of room cards. The fields have no setters or constructor,
 * so any value the reply leaves out reads back as 0 or null.
 */
package com.cyrorel.rent.service.entity;

import java.util.List;

/**
 * 我的收藏
 */
public class CollectionBean extends BaseBean {
    private List<PageListBean> pageList;

    public List<PageListBean> getPageList() {
        return pageList;
    }

    /**
     * 房源卡片(收藏、附近、城市、微精品、房东页共用)
     */
    public static class PageListBean extends BaseBean {
        /**
         * These ids are long here, whereas the home page's room card stores sriId as an int.
         */
        private long sriId;
        private long srcId;
        private String roomTitle;
        private String picSrc;
        private String portraitSrc;
        /**
         * price and discount are separate doubles, and the bean applies no discount to price
         * itself.
         */
        private double price;
        private int priceType;
        private double discount;
        /**
         * distance is a String, so no numeric formatting or unit conversion happens in this bean.
         */
        private String distance;
        private int leaseType;
        private int badNums;
        private int checkNumber;
        private int whetherCheckTrue;
        /**
         * score is a double here but an int in the home page card, so the two card types cannot be
         * converted by a plain field copy.
         */
        private double score;
        private int falg;

        public long getSriId() {
            return sriId;
        }

        public long getSrcId() {
            return srcId;
        }

        public String getRoomTitle() {
            return roomTitle;
        }

        public String getPicSrc() {
            return picSrc;
        }

        public String getPortraitSrc() {
            return portraitSrc;
        }

        public double getPrice() {
            return price;
        }

        public int getPriceType() {
            return priceType;
        }

        public double getDiscount() {
            return discount;
        }

        public String getDistance() {
            return distance;
        }

        public int getLeaseType() {
            return leaseType;
        }

        public int getBadNums() {
            return badNums;
        }

        public int getCheckNumber() {
            return checkNumber;
        }

        public int getWhetherCheckTrue() {
            return whetherCheckTrue;
        }

        public double getScore() {
            return score;
        }

        public int getFalg() {
            return falg;
        }
    }
}
