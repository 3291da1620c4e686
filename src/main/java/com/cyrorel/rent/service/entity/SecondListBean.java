/*
 * Response bean for the second level of a three-level list, returned by
 * DataManager.getSecondListData. It holds a message code, an int field blan and a message, beside
 * two lists whose element types are nested classes of ThirdListBean and FirstListBean. All of them
 * are read and written through plain getters and setters.
 */
package com.cyrorel.rent.service.entity;

import java.util.List;

public class SecondListBean extends BaseBean{

    private String messcode;
    /**
     * Primitive int, so it reads 0 when never set, while the other fields read null.
     */
    private int blan;
    private String message;
    private List<ThirdListBean.TradeareaThreeListBean> tradeareaThreeList;
    private List<FirstListBean.TradeareaTwoListBean> tradeareaTwoList;

    public String getMesscode() {
        return messcode;
    }

    public void setMesscode(String messcode) {
        this.messcode = messcode;
    }

    public int getBlan() {
        return blan;
    }

    public void setBlan(int blan) {
        this.blan = blan;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ThirdListBean.TradeareaThreeListBean> getTradeareaThreeList() {
        return tradeareaThreeList;
    }

    public void setTradeareaThreeList(List<ThirdListBean.TradeareaThreeListBean> tradeareaThreeList) {
        this.tradeareaThreeList = tradeareaThreeList;
    }

    public List<FirstListBean.TradeareaTwoListBean> getTradeareaTwoList() {
        return tradeareaTwoList;
    }

    public void setTradeareaTwoList(List<FirstListBean.TradeareaTwoListBean> tradeareaTwoList) {
        this.tradeareaTwoList = tradeareaTwoList;
    }

}
