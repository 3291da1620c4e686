/*
 * Result of DataManager.getVertifyInfo holding two strings, code and sendcode, reached through
 * plain accessors and printed together by toString.
 */
package com.cyrorel.rent.service.entity;

public class VertifyBean extends BaseBean{

    private String code;
    private String sendcode;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSendcode() {
        return sendcode;
    }

    public void setSendcode(String sendcode) {
        this.sendcode = sendcode;
    }


    @Override
    public String toString() {
        // Unset fields print as null inside the quotes, e.g. code='null'.
        return "VertifyBean{" +
                "code='" + code + '\'' +
                ", sendcode='" + sendcode + '\'' +
                '}';
    }
}
