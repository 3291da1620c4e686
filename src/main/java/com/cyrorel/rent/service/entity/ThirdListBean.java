package com.cyrorel.rent.service.entity;

import java.util.List;

/**
 * 商圈三级列表
 */
public class ThirdListBean extends BaseBean {
    private String messcode;
    private String message;
    private List<TradeareaThreeListBean> tradeareaThreeList;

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

    public List<TradeareaThreeListBean> getTradeareaThreeList() {
        return tradeareaThreeList;
    }

    public void setTradeareaThreeList(List<TradeareaThreeListBean> tradeareaThreeList) {
        this.tradeareaThreeList = tradeareaThreeList;
    }

    public static class TradeareaThreeListBean extends BaseBean {
        private String tradeareaThree;
        private double latitude;
        private double longitude;

        public String getTradeareaThree() {
            return tradeareaThree;
        }

        public void setTradeareaThree(String tradeareaThree) {
            this.tradeareaThree = tradeareaThree;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }
}
