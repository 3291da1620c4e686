/*
 * Turns a POI search result into map markers and recentres the map on them. setData must come
 * before addToMap or zoomToSpan; until then, or when the map is null, both return without doing
 * anything. Both skip entries that have no location.
 */
package com.cyrorel.rent.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;
import com.cyrorel.rent.R;

import java.util.List;

/**
 * 描述：● POI图层：把一次检索结果中的每个地点作为标记加到地图上，并把地图移到这些地点的中心。
 */
public class PoiOverlay {
    protected final BaiduMap mBaiduMap;
    private PoiResult mPoiResult;

    public PoiOverlay(BaiduMap baiduMap) {
        this.mBaiduMap = baiduMap;
    }

    public void setData(PoiResult poiResult) {
        this.mPoiResult = poiResult;
    }

    /**
     * 每个有坐标的地点加一个标记，按结果顺序叠放
     */
    public void addToMap() {
        List<PoiInfo> pois = getPois();
        if (pois == null) {
            return;
        }
        // One bitmap descriptor is made per call and shared by every marker.
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.geography_location);
        for (int i = 0; i < pois.size(); i++) {
            PoiInfo poi = pois.get(i);
            if (poi.location != null) {
                // zIndex counts from 1 in result order, so the first entry gets 1 and the third
                // gets 3; skipped entries still use up an index, so the values can have gaps.
                mBaiduMap.addOverlay(new MarkerOptions().position(poi.location).icon(icon).zIndex(i + 1));
            }
        }
    }

    /**
     * 把地图中心移到所有地点坐标的平均位置；没有地点时不动
     */
    public void zoomToSpan() {
        List<PoiInfo> pois = getPois();
        if (pois == null) {
            return;
        }
        // A plain average of coordinates: points at latitudes 30.0 and 31.0 centre at 30.5. Only
        // the centre changes; the zoom level is left as it is.
        double lat = 0;
        double lng = 0;
        int count = 0;
        for (PoiInfo poi : pois) {
            if (poi.location != null) {
                lat += poi.location.latitude;
                lng += poi.location.longitude;
                count++;
            }
        }
        // count stays 0 when no entry has a location, which also keeps the division from being by
        // zero.
        if (count > 0) {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(lat / count, lng / count)));
        }
    }

    private List<PoiInfo> getPois() {
        // A null map or missing result yields null, and both callers return early on null,
        // including a null list from getAllPoi.
        return (mBaiduMap == null || mPoiResult == null) ? null : mPoiResult.getAllPoi();
    }
}
