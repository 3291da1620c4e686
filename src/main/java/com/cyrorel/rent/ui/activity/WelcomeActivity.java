/*
 * Splash screen that, while shown, checks the network and location permission, starts location
 * fixes, and turns the first fix into a city name used to fetch first-page data. onStart queues a
 * message that fires after three seconds, reads the first-login flag and moves to either the guide
 * or the main screen. It hands over whatever FirstBean the request has delivered by then.
 * Permission answers come back through onRequestPermissionsResult, location fixes through
 * MyLocationListener, and the network result through an Rx observer on the main thread. onStop and
 * onDestroy cancel the pending jump, the subscriptions and the location listener.
 */
package com.cyrorel.rent.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Window;

import com.cyrorel.rent.MainActivity;
import com.cyrorel.rent.R;
import com.cyrorel.rent.app.AppManager;
import com.cyrorel.rent.app.GlobalApplication;
import com.cyrorel.rent.base.BaseActivity;
import com.cyrorel.rent.service.entity.FirstBean;
import com.cyrorel.rent.utils.LocationUtils;
import com.cyrorel.rent.utils.LogUtils;
import com.cyrorel.rent.utils.ToastUtils;
import com.cyrorel.rent.utils.UIUtils;
import com.cyrorel.rent.utils.Version;
import com.cyrorel.rent.utils.net.NetworkUtils;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WelcomeActivity extends BaseActivity {
    /**
     * The only message handleMessage acts on; onStart posts it with a delay.
     */
    private static final int INTER_GUIDE = 1;
    /**
     * Set only by onNext of the first-page request, so it is still null if that request has not
     * answered when skipApp runs.
     */
    private FirstBean mFirstBean;
    private boolean hasLocationPermission = false;
    private double latitude;
    private double longitude;

    /**
     * Created on the main thread, so handleMessage runs on the UI thread, where starting
     * activities is allowed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case INTER_GUIDE:
                    boolean isFirst = GlobalApplication.spUtils.getBoolean("is_first_login");
                    skipApp(isFirst);
                    break;
            }
        }
    };

    /**
     * Picks the next screen from the stored flag: false goes to GuideActivity and true to
     * MainActivity. finish and the AppManager removal take the splash off the back stack and out
     * of the manager's list.
     */
    private void skipApp(boolean isFirst) {
        Intent intent = new Intent();
        if (!isFirst) {//如果是第一次登录，跳到引导页
            intent.setClass(WelcomeActivity.this, GuideActivity.class);
        } else {
            intent.setClass(WelcomeActivity.this, MainActivity.class);
        }
        intent.putExtra("first_data",mFirstBean);
        startActivity(intent);
        finish();
        AppManager.getInstance().remove(WelcomeActivity.this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcom;
    }

    @Override
    protected void initView() {
        //初始化apiservice
        this.initApiService();
        // initLocation reads hasLocationPermission, so initPermission must run first. When it has
        // to ask, the answer arrives through onRequestPermissionsResult, which runs initLocation
        // there.
        mLocationClient.registerLocationListener(new MyLocationListener());
        // Without a connection nothing else starts: there is no permission check, no location and
        // so no data request, but the delayed jump from onStart still happens.
        Boolean isNetConnect = NetworkUtils.isConnected();//网络监测
        if (isNetConnect) {
            initPermission();
            if (hasLocationPermission) {
                initLocation();
            }
        } else {
            ToastUtils.showShort(R.string.net_disconnect);
        }

    }



    @Override
    protected void onStart() {
        super.onStart();
        // onStop removes this message, so leaving the screen before 3000 ms cancels navigation,
        // and coming back restarts the full wait.
        Message msg = Message.obtain();
        msg.what = INTER_GUIDE;
        mHandler.sendMessageDelayed(msg, 3000);
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reached from initView and from onRequestPermissionsResult. With permission, starting the
     * client leads through MyLocationListener to the data request; a refusal only shows a toast.
     */
    private void initLocation() {
        if (hasLocationPermission) {
            mLocationClient.start();
        } else {
            ToastUtils.showShort(R.string.loacation_permission_deny);
        }
    }


    private void connectNetForData(String city) {
        // The version code is sent with the city. The work runs on the io scheduler and results
        // arrive on the main thread, and adding the subscription lets onDestroy cancel it.
        Observable<FirstBean> observable = mDataManager.getFirstPageInfo(city, Version.getVerCode(WelcomeActivity.this));
        mCompositeSubscription.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FirstBean>() {
                    @Override
                    public void onCompleted() {
                            LogUtils.e("联网成功  welcomeActivity ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("联网失败  welcomeActivity" + e.toString());
                        // A failed request leaves mFirstBean null, so the splash still moves on at
                        // three seconds, just without data.
                        ToastUtils.showShort(UIUtils.getStringResource(WelcomeActivity.this, R.string.system_abnormal));
                    }

                    @Override
                    public void onNext(FirstBean firstBean) {
                        mFirstBean=firstBean;
                        LogUtils.e("联网成功  welcomeActivity" + firstBean.toString());
                    }
                }));
    }


    private void initPermission() {
        // Below API 23 location permissions are granted at install, so no runtime check is needed.
        // From 23 both coarse and fine must be granted; otherwise a request with code 1 is made
        // and its answer lands in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                hasLocationPermission = true;
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            }
        } else {
            hasLocationPermission = true;
        }
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        // requestWindowFeature only takes effect before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Only getLastKnownLocation does any work; the other two callbacks are left empty.
     */
    class MyLocationListener implements LocationUtils.OnLocationChangeListener {

        @Override
        public void onLocationChanged(Location location) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void getLastKnownLocation(Location location) {
            // The coordinates are saved as strings under the "latitude" and "longtitude" keys.
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            GlobalApplication.spUtils.put("latitude", latitude+"");
            GlobalApplication.spUtils.put("longtitude",longitude+"");
            LogUtils.e(latitude+"   :     "+longitude);
            String Locality = LocationUtils.getLocality(WelcomeActivity.this, latitude, longitude);
            // Cuts the locality at its first 市, so "北京市" becomes "北京". A null locality, or one
            // without 市, leaves any previously stored location_city as it was.
            if(Locality != null && Locality.contains("市")){
                String result = Locality.substring(0, Locality.indexOf("市"));
                GlobalApplication.spUtils.put("location_city", result);
            }

            LogUtils.e("定位城市： " + Locality);
            // The stored city may come from an earlier launch. When none is stored (null or
            // empty), the request falls back to 北京.
            String city= GlobalApplication.spUtils.getString("location_city");
            if(!TextUtils.isEmpty(city)){
                connectNetForData(city);
            }else{
                connectNetForData("北京");
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Unsubscribing drops any request still in flight, so its callbacks can't reach a
        // destroyed activity. unregister stops further location callbacks.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
        LocationUtils.unregister();
        super.onDestroy();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 matches the request made in initPermission. Both entries must be granted, coarse
        // first and fine second, in the order they were requested.
        switch (requestCode) {
            case 1:
                // 请求被中断时 grantResults 为空
                hasLocationPermission = grantResults.length > 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED;
                initLocation();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Passing null removes every pending message, including the INTER_GUIDE jump.
        mHandler.removeCallbacksAndMessages(null);
    }
}
