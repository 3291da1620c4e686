/*
 * Holds one listener and starts or stops LocationUtils updates for it, using
 * Constants.LOCATION_TIME and Constants.LOCATION_DISTANCE.
 */
package com.cyrorel.rent.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.cyrorel.rent.app.Constants;

/**
 * 基类的 mLocationClient:把 LocationUtils 的定位更新交给界面登记的监听
 */
public class LocationClient {

    private Context mContext;
    private LocationUtils.OnLocationChangeListener mListener;

    public LocationClient(Context context) {
        // Only the application context is kept, so the client holds no reference to an Activity.
        mContext = context.getApplicationContext();
    }

    /**
     * Must be called before start; a later call replaces the listener but only takes effect on the
     * next start.
     */
    public void registerLocationListener(LocationUtils.OnLocationChangeListener listener) {
        mListener = listener;
    }

    /**
     * 没有监听或没有定位权限时什么也不做
     */
    public void start() {
        if (mListener == null || ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationUtils.register(mContext, Constants.LOCATION_TIME, Constants.LOCATION_DISTANCE, mListener);
    }

    /**
     * Stops LocationUtils' single shared registration, even one made through another client.
     */
    public void stop() {
        LocationUtils.unregister();
    }
}
