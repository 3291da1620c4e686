/*
 * Wraps the platform LocationManager for one listener at a time and reverse-geocodes coordinates.
 * register first clears any earlier registration. It then hands the freshest cached fix to the new
 * listener and requests updates from whichever of the GPS and network providers are enabled. Both
 * providers feed myLocationListener, which forwards to the current static mListener. unregister
 * removes those updates and drops the listener. getLocality and getStreet share getAddress, which
 * asks Geocoder for one result in the Chinese locale.
 */
package com.cyrorel.rent.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 定位工具:Android 的 LocationManager 取位置,Geocoder 反查城市和街道。
 * 同一时间只登记一个监听,register 会先取消上一次的登记。
 */
public class LocationUtils {

    /**
     * Static state shared by all callers; both are null while nothing is registered.
     */
    private static LocationManager mLocationManager;
    private static OnLocationChangeListener mListener;
    /**
     * A single fixed platform listener, so one removeUpdates call cancels every request made with
     * it. It forwards only while mListener is set.
     */
    private static final LocationListener myLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (mListener != null) {
                mListener.onLocationChanged(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            if (mListener != null) {
                mListener.onStatusChanged(provider, status, extras);
            }
        }

        // Provider on and off events are not forwarded.
        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * 开始定位:有上次的位置(GPS 或网络,取较新的)就先交给 getLastKnownLocation,再请求位置更新。
     * 调用方须已取得定位权限。
     */
    public static void register(Context context, long minTime, float minDistance, OnLocationChangeListener listener) {
        // Without this, updates requested for an earlier listener would keep running after the
        // manager reference is replaced.
        unregister();
        mLocationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        mListener = listener;
        Location gps = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        Location network = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        Location best = gps;
        // Keeps the newer cached fix by time. If GPS has none, the network fix is used: GPS at
        // 1000 and network at 2000 gives network, while GPS at 3000 and network at 2000 keeps GPS.
        if (best == null || (network != null && network.getTime() > best.getTime())) {
            best = network;
        }
        if (best != null) {
            // Delivered synchronously before any update is requested, so the listener sees the
            // cached fix first.
            listener.getLastKnownLocation(best);
        }
        // Providers that are off are skipped; if both are off, only the cached fix, if there is
        // one, is delivered and no updates follow.
        if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minTime, minDistance, myLocationListener);
        }
        if (mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, minTime, minDistance, myLocationListener);
        }
    }

    /**
     * 停止定位
     */
    public static void unregister() {
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(myLocationListener);
            mLocationManager = null;
        }
        // Cleared after removeUpdates, so a late callback finds no listener and is dropped.
        mListener = null;
    }

    /**
     * 根据经纬度取城市名(如"杭州市"),查不到时为 null
     */
    public static String getLocality(Context context, double latitude, double longitude) {
        Address address = getAddress(context, latitude, longitude);
        return address == null ? null : address.getLocality();
    }

    /**
     * 根据经纬度取街道名,查不到时为 null
     */
    public static String getStreet(Context context, double latitude, double longitude) {
        Address address = getAddress(context, latitude, longitude);
        return address == null ? null : address.getThoroughfare();
    }

    private static Address getAddress(Context context, double latitude, double longitude) {
        try {
            // Geocoder may block on network I/O, so callers should stay off the main thread. An
            // IOException is logged and gives null, as does an empty result.
            List<Address> addresses = new Geocoder(context, Locale.CHINA).getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() > 0) {
                return addresses.get(0);
            }
        } catch (IOException e) {
            LogUtils.e("反查地址失败  ：  " + e.getMessage());
        }
        return null;
    }

    /**
     * getLastKnownLocation is never called when neither provider has a cached fix.
     */
    public interface OnLocationChangeListener {

        /**
         * 开始定位时的上次位置
         */
        void getLastKnownLocation(Location location);

        void onLocationChanged(Location location);

        void onStatusChanged(String provider, int status, Bundle extras);
    }
}
