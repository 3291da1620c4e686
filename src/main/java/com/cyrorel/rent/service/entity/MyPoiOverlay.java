/*
 * A PoiOverlay bound to the given map that adds no behaviour of its own, so all drawing comes from
 * PoiOverlay.
 */
package com.cyrorel.rent.service.entity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.cyrorel.rent.overlayutil.PoiOverlay;

/**
 * 地图页的周边POI图层。检索对象由调用方持有并发起检索，这里只负责把结果画到地图上。
 */
public class MyPoiOverlay extends PoiOverlay {

    public MyPoiOverlay(BaiduMap baiduMap, PoiSearch poiSearch) {
        super(baiduMap);
    }
}
