/*
 * Builds one shared Retrofit client on first use and hands out its generated service.
 * applySchedulers moves a request's work to the IO pool and its results to the main thread. Only
 * the first caller's context supplies the base address; later callers' contexts are not used.
 */
package com.cyrorel.rent.service;

import android.content.Context;

import com.cyrorel.rent.R;
import com.cyrorel.rent.app.Constants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 网络请求单例:OkHttp + Retrofit(Gson 解析,RxJava 1 回调),地址取自字符串资源 base_url
 */
public class ApiRequest {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile ApiRequest mInstance;
    private RetrofitService mService;

    private ApiRequest(Context context) {
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(Constants.READ_TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(Constants.CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .build();
        // Retrofit requires base_url to end with a slash or build throws; the api/ paths in
        // RetrofitService are resolved against it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mService = retrofit.create(RetrofitService.class);
    }

    public static ApiRequest getInstance(Context context) {
        if (mInstance == null) {
            synchronized (ApiRequest.class) {
                if (mInstance == null) {
                    // The application context is used only to read base_url and is not stored.
                    mInstance = new ApiRequest(context.getApplicationContext());
                }
            }
        }
        return mInstance;
    }

    public RetrofitService getService() {
        return mService;
    }

    /**
     * 子线程请求,主线程回调
     */
    public <T> Observable<T> applySchedulers(Observable<T> observable) {
        // subscribeOn sets where the request runs and observeOn sets where results are delivered,
        // so callbacks may touch views.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
