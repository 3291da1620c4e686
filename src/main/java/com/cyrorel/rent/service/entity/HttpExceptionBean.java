/*
 * Pairs a status code with a display message; only the message has a getter, while toString shows
 * both, for example HttpExceptionBean{code=404, message='x'}.
 */
package com.cyrorel.rent.service.entity;

/**
 * 请求失败的信息:code 为 HTTP 状态码(不是 HTTP 错误时为 0),message 为可显示的说明
 */
public class HttpExceptionBean extends BaseBean {

    private int code;
    private String message;

    /**
     * Once the two-argument constructor exists, a no-argument one must be declared explicitly, or
     * new HttpExceptionBean() would not compile.
     */
    public HttpExceptionBean() {
    }

    public HttpExceptionBean(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "HttpExceptionBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
