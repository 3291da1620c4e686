package com.cyrorel.rent.service.entity;

import java.util.List;

/**
 * 商圈一级列表(附带第一项的二、三级列表)
 */
public class FirstListBean extends BaseBean {
    private String messcode;
    private String message;
    private List<TradeareaOneListBean> tradeareaOneList;
    private List<TradeareaTwoListBean> tradeareaTwoList;
    private List<ThirdListBean.TradeareaThreeListBean> tradeareaThreeList;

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

    public List<TradeareaOneListBean> getTradeareaOneList() {
        return tradeareaOneList;
    }

    public void setTradeareaOneList(List<TradeareaOneListBean> tradeareaOneList) {
        this.tradeareaOneList = tradeareaOneList;
    }

    public List<TradeareaTwoListBean> getTradeareaTwoList() {
        return tradeareaTwoList;
    }

    public void setTradeareaTwoList(List<TradeareaTwoListBean> tradeareaTwoList) {
        this.tradeareaTwoList = tradeareaTwoList;
    }

    public List<ThirdListBean.TradeareaThreeListBean> getTradeareaThreeList() {
        return tradeareaThreeList;
    }

    public void setTradeareaThreeList(List<ThirdListBean.TradeareaThreeListBean> tradeareaThreeList) {
        this.tradeareaThreeList = tradeareaThreeList;
    }

    public static class TradeareaOneListBean extends BaseBean {
        private long stoId;
        private String tradeareaOne;

        public long getStoId() {
            return stoId;
        }

        public void setStoId(long stoId) {
            this.stoId = stoId;
        }

        public String getTradeareaOne() {
            return tradeareaOne;
        }

        public void setTradeareaOne(String tradeareaOne) {
            this.tradeareaOne = tradeareaOne;
        }
    }

    public static class TradeareaTwoListBean extends BaseBean {
        private long sttId;
        private String tradeareaTwo;
        private double latitude;
        private double longitude;

        public long getSttId() {
            return sttId;
        }

        public void setSttId(long sttId) {
            this.sttId = sttId;
        }

        public String getTradeareaTwo() {
            return tradeareaTwo;
        }

        public void setTradeareaTwo(String tradeareaTwo) {
            this.tradeareaTwo = tradeareaTwo;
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
