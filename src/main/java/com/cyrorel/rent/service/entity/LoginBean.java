package com.cyrorel.rent.service.entity;

/**
 * 登录、注册、找回密码的结果
 */
public class LoginBean extends BaseBean {
    private String messcode;
    private String message;
    private String username;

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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
