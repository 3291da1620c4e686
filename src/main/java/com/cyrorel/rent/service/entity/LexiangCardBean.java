package com.cyrorel.rent.service.entity;

/**
 * 乐享卡支付:loginUrl 为支付页地址
 */
public class LexiangCardBean extends BaseBean {
    private String messcode;
    private String message;
    private String loginUrl;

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

    public String getLoginUrl() {
        return loginUrl;
    }

    public void setLoginUrl(String loginUrl) {
        this.loginUrl = loginUrl;
    }
}
