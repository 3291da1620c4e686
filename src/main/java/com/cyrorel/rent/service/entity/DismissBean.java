package com.cyrorel.rent.service.entity;

/**
 * 只带结果码的通用回复(收藏、取消订单、退款、评价、反馈等)
 */
public class DismissBean extends BaseBean {
    private String messcode;
    private String message;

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
}
