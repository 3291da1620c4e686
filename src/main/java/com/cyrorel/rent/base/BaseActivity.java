/*
 * Base for screens that sets up the window, content, view bindings, a location client and a POI
 * search object, then hands over to subclass setup. It also owns a lazily made loading dialog,
 * helpers to start other activities, and a set of Rx subscriptions. Requests added to
 * mCompositeSubscription are unsubscribed when the screen is destroyed.
 */
package com.cyrorel.rent.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.baidu.mapapi.search.poi.PoiSearch;
import com.cyrorel.rent.service.api.SimpleMyCallback;
import com.cyrorel.rent.service.manager.DataManager;
import com.cyrorel.rent.utils.LocationClient;
import com.cyrorel.rent.widget.DialogLoading;

import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;

/**
 * Activity 基类。onCreate 的顺序:initWindow -> setContentView(getLayoutId()) -> ButterKnife 绑定
 * -> 创建 mLocationClient、mPoiSearch -> initView -> bindEvent
 */
public abstract class BaseActivity<P> extends AppCompatActivity {

    protected BaseActivity mContext;
    protected P presenter;
    protected DataManager mDataManager;
    /**
     * After onDestroy has unsubscribed it, any subscription added to it is unsubscribed at once.
     */
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    protected LocationClient mLocationClient;
    protected PoiSearch mPoiSearch;
    protected DialogLoading loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initWindow();
        setContentView(getLayoutId());
        // Binding must follow setContentView, because ButterKnife looks the annotated views up in
        // the layout just set.
        ButterKnife.bind(this);
        // The location client and POI search are created before initView and bindEvent, so
        // subclasses may use them there.
        mLocationClient = new LocationClient(this);
        mPoiSearch = PoiSearch.newInstance();
        initView();
        bindEvent();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void bindEvent();

    /**
     * 在 setContentView 之前调用,子类在这里设置窗口(requestWindowFeature、全屏等)
     */
    protected void initWindow() {
    }

    /**
     * mDataManager stays null until a subclass calls this.
     */
    protected void initApiService() {
        mDataManager = new DataManager(this);
    }

    public void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    public void showLoadingDialog() {
        if (loading == null) {
            loading = new DialogLoading(this);
        }
        // Nothing is shown on a finishing activity, and a dialog that is already showing is not
        // shown twice.
        if (!isFinishing() && !loading.isShowing()) {
            loading.show();
        }
    }

    protected void hideLoadingDialog() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    protected void skipAct(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    protected void skipAct(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 数据交给 callback.onNext,错误转成 HttpExceptionBean 交给 callback.onError;
     * 请求结束或失败时关闭加载框
     */
    protected <T> Subscriber<T> newMySubscriber(SimpleMyCallback<T> callback) {
        return SimpleMyCallback.newSubscriber(callback, new Action0() {
            @Override
            public void call() {
                hideLoadingDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The dialog is hidden first so it does not stay attached to a destroyed window;
        // unsubscribing stops pending responses from reaching this screen's views.
        hideLoadingDialog();
        mCompositeSubscription.unsubscribe();
        super.onDestroy();
    }
}
