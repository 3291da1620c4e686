/*
 * A read-only reply with a status code, a message to show and the user name, exposed through
 * getters only.
 */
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

    public String getMessage() {
        return message;
    }

    public String getUsername() {
        return username;
    }
}
