package com.cyrorel.rent.service.entity;

/**
 * 支付宝下单结果:body 为交给 PayTask.payV2 的订单信息串
 */
public class AlipayBean extends BaseBean {
    private String messcode;
    private String message;
    private String body;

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

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
