/*
 * Runs once when the app process starts. It stores itself and the application context in static
 * fields, builds the shared SPUtils on Constants.SP_FILE, and starts the Baidu map SDK, ShareSDK
 * and JPush. getInstance and getContext return null until onCreate has run.
 */
package com.cyrorel.rent.app;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.SDKInitializer;
import com.cyrorel.rent.utils.SPUtils;

public class GlobalApplication extends Application {

    private static GlobalApplication globalApplication;
    public static SPUtils spUtils;
    private BMapManager mapManager;
    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the SDK calls below, so the static accessors work from then on.
        globalApplication = this;
        mContext = getApplicationContext();
        initSp();
        SDKInitializer.initialize(getApplicationContext());
        ShareSDK.initSDK(this);
        //jpush
        jPushInit();

    }

    private void jPushInit() {
        // JPush runs with debug mode on.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    private void initLocation() {
    }

    private void initSp(){
        spUtils = new SPUtils(Constants.SP_FILE);
    }

    public static synchronized GlobalApplication getInstance() {
        return globalApplication;
    }
    public static Context getContext() {
        return mContext;
    }

}
