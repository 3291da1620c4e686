/*
 * Presenter for password recovery: it requests a verification code for a phone number, then
 * submits the number, the new password and the received code. It can also check whether a username
 * is registered. Each call builds an Observable from mApiWrapper and subscribes a SimpleMyCallback
 * wrapped by newMySubscriber, turning the result into view callbacks. No state is kept between
 * calls, so the order of code request and submit is up to the caller.
 */
package com.cyrorel.rent.service.presenter;

import android.content.Context;

import com.cyrorel.rent.base.BaseCommenPresenter;
import com.cyrorel.rent.service.api.SimpleMyCallback;
import com.cyrorel.rent.service.contract.FindPasswordContract;
import com.cyrorel.rent.service.entity.HttpExceptionBean;
import com.cyrorel.rent.service.entity.LoginBean;
import com.cyrorel.rent.service.entity.VertifyBean;
import com.cyrorel.rent.utils.LogUtils;

import rx.Observable;

public class FindPasswordPresenter extends BaseCommenPresenter<FindPasswordContract.View> implements FindPasswordContract.Presenter {
    public FindPasswordPresenter(FindPasswordContract.View view, Context context) {
        super(view, context);
    }

    /**
     * Asks for a verification code for phoneNumber. The view receives the VertifyBean or the error
     * message, and the loading indicator is not touched.
     */
    @Override
    public void vertifys(String phoneNumber) {
        Observable<VertifyBean> observable = mApiWrapper.getVertifyInfo(phoneNumber);

        observable.subscribe(newMySubscriber(new SimpleMyCallback<VertifyBean>() {
            @Override
            public void onNext(VertifyBean vertifyBean) {
                view.vertifySuccess(vertifyBean);
            }

            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                super.onError(mHttpExceptionBean);
                view.vertifyFailure(mHttpExceptionBean.getMessage());
            }
        }));

    }

    /**
     * Submits phoneNumber, the new password and sendcode. The reply arrives as a LoginBean, which
     * is logged and then passed on. On failure the loader is hidden before submitFailure; on
     * success it is hidden after submitSuccess.
     */
    @Override
    public void submit(String phoneNumber, String password, String sendcode) {
        Observable<LoginBean> observable = mApiWrapper.getSubmitInfo(phoneNumber, password, sendcode);

        observable.subscribe(newMySubscriber(new SimpleMyCallback<LoginBean>() {
            @Override
            public void onNext(LoginBean submitBean) {
                LogUtils.e("SubmitBean  :    " + submitBean.toString());
                view.submitSuccess(submitBean);
                view.hideLoading();
            }

            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                super.onError(mHttpExceptionBean);
                view.hideLoading();
                view.submitFailure(mHttpExceptionBean.getMessage());
            }
        }));
    }

    /**
     * Checks registration for username and forwards the LoginBean to view.vertifyIsRegister. On
     * failure the message is only logged, and no view method is called.
     */
    @Override
    public void vertifyIsRegister(String username) {
        Observable<LoginBean> observable = mApiWrapper.vertifyRegister(username);
        observable.subscribe(newMySubscriber(new SimpleMyCallback<LoginBean>() {
            @Override
            public void onNext(LoginBean loginBean) {
                LogUtils.e("判断是否注册   成功  ：  " + loginBean.toString());
                view.vertifyIsRegister(loginBean);
            }

            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                super.onError(mHttpExceptionBean);
                LogUtils.e("判断是否注册  失败 " + mHttpExceptionBean.getMessage());
            }
        }));
    }

}
