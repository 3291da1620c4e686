/*
 * A read-only reply holding a status code and one address, exposed through getters only.
 */
package com.cyrorel.rent.service.entity;

/**
 * 乐享卡支付:loginUrl 为支付页地址
 */
public class LexiangCardBean extends BaseBean {
    private String messcode;
    private String loginUrl;

    public String getMesscode() {
        return messcode;
    }

    public String getLoginUrl() {
        return loginUrl;
    }
}
