/*
 * Backs the personal-info screen. It uploads a profile picture, saves edited profile fields, loads
 * user data by name and loads message data by numeric id. Each call goes through the inherited API
 * wrapper and newMySubscriber, forwards success and failure to the view, and the upload and save
 * outcomes are also written to the log. Only the upload subscription is added to the inherited
 * mCompositeSubscription.
 */
package com.cyrorel.rent.service.presenter;

import android.content.Context;

import com.cyrorel.rent.base.BaseCommenPresenter;
import com.cyrorel.rent.service.api.SimpleMyCallback;
import com.cyrorel.rent.service.contract.SelfInfoContract;
import com.cyrorel.rent.service.entity.HttpExceptionBean;
import com.cyrorel.rent.service.entity.SelfBean;
import com.cyrorel.rent.service.entity.SelfMsgBean;
import com.cyrorel.rent.service.entity.UploadBean;
import com.cyrorel.rent.utils.LogUtils;

import java.io.File;

import rx.Observable;

public class SelfInfoPresenter extends BaseCommenPresenter<SelfInfoContract.View> implements SelfInfoContract.Presenter {
    public SelfInfoPresenter(SelfInfoContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void uploadPicture(String uri, File file) {
        // Only the File is uploaded.
        Observable<UploadBean> observable = mApiWrapper.uploadFile(file);
        // Adding the subscription to the CompositeSubscription means it is unsubscribed together
        // with everything else in that composite.
        mCompositeSubscription.add(observable.subscribe(newMySubscriber(new SimpleMyCallback<UploadBean>() {

            @Override
            public void onNext(UploadBean uploadBean) {
                // Logs the returned id and src before handing the bean to the view.
                LogUtils.e("上传成功  ：   " + uploadBean.getId() + "    :    " + uploadBean.getSrc());
                view.uploadPictureSuccess(uploadBean);
            }

            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                super.onError(mHttpExceptionBean);
                LogUtils.e("上传失败  ：   " + mHttpExceptionBean.getMessage());
                view.uploadPictureFailure(mHttpExceptionBean.getMessage());
            }
        })));
    }

    @Override
    public void save(String nickName, int userId, String name, int sex, String dateBirth, String education, String headIcon) {
        // The fields go to saveSelfInfo in their declared order, with userId as an int as in
        // getSelfMsgData.
        Observable<SelfMsgBean> observable = mApiWrapper.saveSelfInfo(nickName, userId, name, sex, dateBirth, education, headIcon);
        observable.subscribe(newMySubscriber(new SimpleMyCallback<SelfMsgBean>() {
            @Override
            public void onNext(SelfMsgBean selfMsgBean) {
                // The view is notified before the log line, so an exception thrown in saveSuccess
                // would skip the log.
                view.saveSuccess(selfMsgBean);
                LogUtils.e("保存编辑信息成功    ：   " + selfMsgBean.getMessage());
            }

            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                super.onError(mHttpExceptionBean);
                view.saveFailure(mHttpExceptionBean.getMessage());
                LogUtils.e("保存编辑信息失败     ：    " + mHttpExceptionBean.getMessage());
            }
        }));
    }

    @Override
    public void getSelfData(String userName) {
        // This looks the user up by name rather than by the numeric id used in save and
        // getSelfMsgData. Only the failure branch hides loading.
        Observable<SelfBean> observable = mApiWrapper.getSelfData(userName);
        observable.subscribe(newMySubscriber(new SimpleMyCallback<SelfBean>() {
            @Override
            public void onNext(SelfBean selfBean) {
                view.getSelfDataSucceess(selfBean);
            }

            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                super.onError(mHttpExceptionBean);
                view.getSelfDataFailure(mHttpExceptionBean.getMessage());
                view.hideLoading();
            }
        }));
    }

    @Override
    public void getSelfMsgData(int userId) {
        // SelfMsgBean is the same type that save returns, but it arrives through
        // getSelfMsgDataSuccess, not saveSuccess.
        Observable<SelfMsgBean> observable = mApiWrapper.getSelfMsgData(userId);
        observable.subscribe(newMySubscriber(new SimpleMyCallback<SelfMsgBean>() {
            @Override
            public void onNext(SelfMsgBean selfMsgBean) {
                view.getSelfMsgDataSuccess(selfMsgBean);
            }

            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                super.onError(mHttpExceptionBean);
                view.getSelfMsgDataFailure(mHttpExceptionBean.getMessage());
            }
        }));
    }

}
