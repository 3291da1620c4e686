package com.cyrorel.rent.service.entity;

/**
 * 支付宝下单结果:body 为交给 PayTask.payV2 的订单信息串
 */
public class AlipayBean extends BaseBean {
    private String body;

    public String getBody() {
        return body;
    }
}
