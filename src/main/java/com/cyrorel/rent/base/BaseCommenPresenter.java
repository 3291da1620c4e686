/*
 * Base for presenters: each holds its view, builds its own DataManager from the given context, and
 * keeps a subscription set. Its subscriber factory ties the view's hideLoading to the end of every
 * request made through it.
 */
package com.cyrorel.rent.base;

import android.content.Context;

import com.cyrorel.rent.service.api.SimpleMyCallback;
import com.cyrorel.rent.service.manager.DataManager;

import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter 基类:持有 View、DataManager 和订阅集合
 */
public class BaseCommenPresenter<V extends BaseView> {

    protected V view;
    protected DataManager mApiWrapper;
    protected CompositeSubscription mCompositeSubscription;

    public BaseCommenPresenter(V view, Context context) {
        this.view = view;
        this.mApiWrapper = new DataManager(context);
        this.mCompositeSubscription = new CompositeSubscription();
    }

    /**
     * 请求结束或失败时都会调用 view.hideLoading()
     */
    protected <T> Subscriber<T> newMySubscriber(SimpleMyCallback<T> callback) {
        return SimpleMyCallback.newSubscriber(callback, new Action0() {
            @Override
            public void call() {
                // Uses the view passed at construction; the presenter keeps that reference for as
                // long as it lives.
                view.hideLoading();
            }
        });
    }
}
