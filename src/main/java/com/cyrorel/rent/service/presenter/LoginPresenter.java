/*
 * Presenter for the login screen, with two ways to log in: phone plus sendcode (login) and phone
 * plus password (loginCommen). It also requests verification codes and checks whether a username
 * is registered. platform and alias are passed unchanged to mApiWrapper alongside the credentials.
 * Each method subscribes a SimpleMyCallback through newMySubscriber and answers with a success or
 * failure call on the view. Both login paths also show a fixed short toast on failure.
 */
package com.cyrorel.rent.service.presenter;

import android.content.Context;

import com.cyrorel.rent.base.BaseCommenPresenter;
import com.cyrorel.rent.service.api.SimpleMyCallback;
import com.cyrorel.rent.service.contract.LoginContract;
import com.cyrorel.rent.service.entity.HttpExceptionBean;
import com.cyrorel.rent.service.entity.LoginBean;
import com.cyrorel.rent.service.entity.VertifyBean;
import com.cyrorel.rent.utils.LogUtils;
import com.cyrorel.rent.utils.ToastUtils;

import rx.Observable;

public class LoginPresenter extends BaseCommenPresenter<LoginContract.View> implements LoginContract.Presenter {
    public LoginPresenter(LoginContract.View view, Context context) {
        super(view, context);
    }

    /**
     * Logs in with phoneNumber and sendcode. Neither branch hides the loader, unlike loginCommen.
     */
    @Override
    public void login(String phoneNumber, String sendcode, String platform, String alias) {
        Observable<LoginBean> observable = mApiWrapper.getLoginInfo(phoneNumber,sendcode,platform,alias);

        observable.subscribe(newMySubscriber(new SimpleMyCallback<LoginBean>() {
            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                super.onError(mHttpExceptionBean);
                // The user sees this fixed toast, while the detailed message goes only to
                // loginFailure.
                ToastUtils.showShort("登录失败");
                view.loginFailure(mHttpExceptionBean.getMessage());
                LogUtils.e("登录失败");
            }

            @Override
            public void onNext(LoginBean loginBean) {
                LogUtils.e("登录成功 : "+loginBean.toString());
                view.loginSuccess(loginBean);
            }
        }));


    }

    /**
     * Requests a code for phoneNumber. Both outcomes are logged and forwarded to the view, with no
     * loader handling.
     */
    @Override
    public void vertify(String phoneNumber) {
       Observable<VertifyBean> observable =  mApiWrapper.getVertifyInfo(phoneNumber);//验证码

        observable.subscribe(newMySubscriber(new SimpleMyCallback<VertifyBean>() {
            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                super.onError(mHttpExceptionBean);
                LogUtils.e("获取验证码 失败 : "+mHttpExceptionBean.getMessage());
                view.vertifyFailure(mHttpExceptionBean.getMessage());
            }

            @Override
            public void onNext(VertifyBean vertifyBean) {
                LogUtils.e("获取验证码 成功  : "+vertifyBean.toString());
                view.vertifySuccess(vertifyBean);
            }
        }));

    }

    /**
     * Password login. On both paths hideLoading runs before loginCommenSuccess or
     * loginCommenFailure, and failure also shows the fixed toast.
     */
    @Override
    public void loginCommen(String phone, String password, String platform, String alias) {
        Observable<LoginBean> observable = mApiWrapper.getLoginCommenInfo(phone,password,platform,alias);

        observable.subscribe(newMySubscriber(new SimpleMyCallback<LoginBean>() {
            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                super.onError(mHttpExceptionBean);
                ToastUtils.showShort("登录失败");
                view.hideLoading();
                view.loginCommenFailure(mHttpExceptionBean.getMessage());
                LogUtils.e("登录失败");
            }

            @Override
            public void onNext(LoginBean loginBean) {
                LogUtils.e("登录成功 loginCommen  :  "+loginBean.toString());
                view.hideLoading();
                view.loginCommenSuccess(loginBean);
            }
        }));

    }

    /**
     * Unlike the FindPasswordPresenter version, failure here hides the loader and reaches
     * vertifyIsRegisterFailure with the message. Success only logs the bean and passes it to
     * vertifyIsRegisterSuccess.
     */
    @Override
    public void vertifyIsRegister(String username) {
        Observable<LoginBean> observable = mApiWrapper.vertifyRegister(username);
        observable.subscribe(newMySubscriber(new SimpleMyCallback<LoginBean>() {
            @Override
            public void onNext(LoginBean loginBean) {
                LogUtils.e("判断是否注册   成功  ：  "+loginBean.toString());
                view.vertifyIsRegisterSuccess(loginBean);
            }

            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                super.onError(mHttpExceptionBean);
                LogUtils.e("判断是否注册  失败 "+mHttpExceptionBean.getMessage());
                view.hideLoading();
                view.vertifyIsRegisterFailure(mHttpExceptionBean.getMessage());
            }
        }));
    }

}
