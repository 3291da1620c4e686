/*
 * Fetches message data for a view and reports the outcome back to it. getData hands the login
 * parameters to the inherited API wrapper and subscribes through the base class's subscriber
 * factory. Either outcome ends by hiding the loading indicator.
 */
package com.cyrorel.rent.service.presenter;

import android.content.Context;

import com.cyrorel.rent.base.BaseCommenPresenter;
import com.cyrorel.rent.service.api.SimpleMyCallback;
import com.cyrorel.rent.service.contract.MessageContract;
import com.cyrorel.rent.service.entity.HttpExceptionBean;
import com.cyrorel.rent.service.entity.MessageBean;

import rx.Observable;

public class MessagePresenter extends BaseCommenPresenter<MessageContract.View> implements MessageContract.Presenter {
    public MessagePresenter(MessageContract.View view, Context context) {
        super(view, context);
    }

    /**
     * The failure callback carries no message, so the error bean goes only to super.onError.
     */
    @Override
    public void getData(String loginParams) {
        Observable<MessageBean> observable = mApiWrapper.getMessageData(loginParams);
        observable.subscribe(newMySubscriber(new SimpleMyCallback<MessageBean>() {
            @Override
            public void onNext(MessageBean messageBean) {
                // Success is delivered before hideLoading, so the view's data handler runs while
                // the indicator is still showing.
                view.getDataSuccess(messageBean);
                view.hideLoading();
            }

            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                super.onError(mHttpExceptionBean);
                view.getDataFailure();
                view.hideLoading();
            }
        }));
    }

}
