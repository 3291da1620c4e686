/* Stand-in for the Baidu map SDK's BaiduMap (not served by any registry): draws nothing, so map
   type, layers and my-location data are taken and dropped; keeps the overlays and the map status
   (centre and zoom) it is given. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private final List<OverlayOptions> mOverlays = new ArrayList<>();
    private final UiSettings mUiSettings = new UiSettings();
    // 默认以北京为中心，缩放级别12
    private MapStatus mMapStatus = new MapStatus(new LatLng(39.9087, 116.3975), 12);

    BaiduMap() {
    }

    public void setMapType(int mapType) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setTrafficEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
    }

    public void setMapStatus(MapStatusUpdate update) {
        mMapStatus = update.applyTo(mMapStatus);
    }

    /** 没有动画：立即改变地图状态 */
    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        setMapStatus(update);
    }

    public MapStatus getMapStatus() {
        return mMapStatus;
    }

    public void addOverlay(OverlayOptions options) {
        mOverlays.add(options);
    }

    public List<OverlayOptions> getOverlays() {
        return Collections.unmodifiableList(mOverlays);
    }

    public void clear() {
        mOverlays.clear();
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }
}
