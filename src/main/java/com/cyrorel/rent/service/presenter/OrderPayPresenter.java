/*
 * Handles the payment screen. It loads payment info for an id, requests alipay and wx pay order
 * data, and fetches Lexiang card info, each through the inherited API wrapper. Every method pairs
 * a success callback with a failure callback that carries the error message. None of them touches
 * the loading indicator.
 */
package com.cyrorel.rent.service.presenter;

import android.content.Context;

import com.cyrorel.rent.base.BaseCommenPresenter;
import com.cyrorel.rent.service.api.SimpleMyCallback;
import com.cyrorel.rent.service.contract.PayContract;
import com.cyrorel.rent.service.entity.AlipayBean;
import com.cyrorel.rent.service.entity.HttpExceptionBean;
import com.cyrorel.rent.service.entity.LexiangCardBean;
import com.cyrorel.rent.service.entity.PayBean;
import com.cyrorel.rent.service.entity.WxPayBean;

import rx.Observable;

public class OrderPayPresenter extends BaseCommenPresenter<PayContract.View> implements PayContract.Presenter {
    public OrderPayPresenter(PayContract.View view, Context context) {
        super(view, context);
    }

    /**
     * The PayBean goes to the view unchanged, and on failure only the error message is passed on.
     */
    @Override
    public void getPayInfo(long ID) {

        Observable<PayBean> observable = mApiWrapper.payInfo(ID);
        observable.subscribe(newMySubscriber(new SimpleMyCallback<PayBean>() {
            @Override
            public void onNext(PayBean payBean) {
                view.getPayInfoSuccess(payBean);
            }

            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                super.onError(mHttpExceptionBean);
                view.getPayInfoFailure(mHttpExceptionBean.getMessage());
            }
        }));
    }

    /**
     * The long sd is the only request argument, and the AlipayBean result goes to the view as it
     * arrives.
     */
    @Override
    public void getAlipayOrderInfo(long sd) {
        Observable<AlipayBean> observable = mApiWrapper.alipayOrder(sd);
        observable.subscribe(newMySubscriber(new SimpleMyCallback<AlipayBean>() {
            @Override
            public void onNext(AlipayBean bean) {
                view.getAlipayOrderInfoSuccess(bean);
            }

            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                super.onError(mHttpExceptionBean);
                view.getAlipayOrderInfoFailure(mHttpExceptionBean.getMessage());
            }
        }));
    }

    /**
     * This request is keyed by payId. As with the other payment methods, neither branch hides
     * loading, so the view clears its own indicator.
     */
    @Override
    public void getWxPayInfo(long payId, String ipAddress) {
        Observable<WxPayBean> observable = mApiWrapper.wxPayInfo(payId);
        observable.subscribe(newMySubscriber(new SimpleMyCallback<WxPayBean>() {
            @Override
            public void onNext(WxPayBean payBean) {
                view.getWxpayOrderInfoSuccess(payBean);
            }

            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                super.onError(mHttpExceptionBean);
                view.getWxpayOrderInfoFailure(mHttpExceptionBean.getMessage());
            }
        }));
    }

    /**
     * This request is also keyed by a payment id, and the LexiangCardBean is passed to the view
     * without inspection.
     */
    @Override
    public void getLexiangCard(long payId) {
        Observable<LexiangCardBean> observable = mApiWrapper.lexiangInfo(payId);
        observable.subscribe(newMySubscriber(new SimpleMyCallback<LexiangCardBean>() {
            @Override
            public void onNext(LexiangCardBean lexiangCardBean) {
                view.getLexiangCardSuccess(lexiangCardBean);
            }

            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                super.onError(mHttpExceptionBean);
                view.getLexiangCardFailure(mHttpExceptionBean.getMessage());
            }
        }));
    }
}
