/*
 * Holds the three string values of a push payload (jump type key, room id and web URL), each with
 * a plain getter and setter, all null until set.
 */
package com.cyrorel.rent.service.params;

import com.cyrorel.rent.service.entity.BaseBean;

/**
 * 推送数据
 */

public class JpushJson extends BaseBean {
    private String jump_type_key;
    private String room_id;
    private String web_url;

    public String getJump_type_key() {
        return jump_type_key;
    }

    public void setJump_type_key(String jump_type_key) {
        this.jump_type_key = jump_type_key;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }
}
