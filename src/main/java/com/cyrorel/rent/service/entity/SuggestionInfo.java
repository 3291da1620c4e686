/*
 * Pairs a keyword with a Baidu map LatLng point. Both are set once in the constructor and
 * afterwards only read.
 */
package com.cyrorel.rent.service.entity;

import com.baidu.mapapi.model.LatLng;

/**
 * 目的地输入提示的一项:关键字与其坐标
 */
public class SuggestionInfo extends BaseBean {
    private String key;
    private LatLng pt;

    public SuggestionInfo(String key, LatLng pt) {
        this.key = key;
        this.pt = pt;
    }

    public String getKey() {
        return key;
    }

    public LatLng getPt() {
        return pt;
    }
}
