/*
 * Holds the trade-area reply: the first-level list, plus the second- and third-level lists sent in
 * the same reply. There are no setters, so each getter returns whatever was filled in from
 * outside, or null for a list that was never set.
 */
package com.cyrorel.rent.service.entity;

import java.util.List;

/**
 * 商圈一级列表(附带第一项的二、三级列表)
 */
public class FirstListBean extends BaseBean {
    private String messcode;
    private List<TradeareaOneListBean> tradeareaOneList;
    private List<TradeareaTwoListBean> tradeareaTwoList;
    /**
     * The third-level entries reuse ThirdListBean's nested type, so changing that class also
     * changes the shape of this list.
     */
    private List<ThirdListBean.TradeareaThreeListBean> tradeareaThreeList;

    public String getMesscode() {
        return messcode;
    }

    public List<TradeareaOneListBean> getTradeareaOneList() {
        return tradeareaOneList;
    }

    public List<TradeareaTwoListBean> getTradeareaTwoList() {
        return tradeareaTwoList;
    }

    public List<ThirdListBean.TradeareaThreeListBean> getTradeareaThreeList() {
        return tradeareaThreeList;
    }

    /**
     * A first-level entry is just an id and a name; the coordinates only start at the second
     * level.
     */
    public static class TradeareaOneListBean extends BaseBean {
        private long stoId;
        private String tradeareaOne;

        public long getStoId() {
            return stoId;
        }

        public String getTradeareaOne() {
            return tradeareaOne;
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

        public String getTradeareaTwo() {
            return tradeareaTwo;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
