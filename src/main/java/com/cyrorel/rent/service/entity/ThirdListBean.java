/*
 * Holds the third-level trade-area reply: a status code and a list of area names, each with
 * coordinates.
 */
package com.cyrorel.rent.service.entity;

import java.util.List;

/**
 * 商圈三级列表
 */
public class ThirdListBean extends BaseBean {
    private String messcode;
    private List<TradeareaThreeListBean> tradeareaThreeList;

    public String getMesscode() {
        return messcode;
    }

    public List<TradeareaThreeListBean> getTradeareaThreeList() {
        return tradeareaThreeList;
    }

    /**
     * FirstListBean also uses this type for its third-level list, so any field added here appears
     * in both replies. The coordinates read 0.0 when unset.
     */
    public static class TradeareaThreeListBean extends BaseBean {
        private String tradeareaThree;
        private double latitude;
        private double longitude;

        public String getTradeareaThree() {
            return tradeareaThree;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
