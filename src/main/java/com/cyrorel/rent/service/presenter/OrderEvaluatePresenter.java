/*
 * Supports the order-review screen by uploading an image file and submitting a review with a
 * score, text content and an image URL. Neither method hides a loading indicator, and only the
 * upload reports failure to the view.
 */
package com.cyrorel.rent.service.presenter;

import android.content.Context;

import com.cyrorel.rent.base.BaseCommenPresenter;
import com.cyrorel.rent.service.api.SimpleMyCallback;
import com.cyrorel.rent.service.contract.OrderEvaluateContract;
import com.cyrorel.rent.service.entity.DismissBean;
import com.cyrorel.rent.service.entity.HttpExceptionBean;
import com.cyrorel.rent.service.entity.UploadBean;

import java.io.File;

import rx.Observable;

public class OrderEvaluatePresenter extends BaseCommenPresenter<OrderEvaluateContract.View> implements OrderEvaluateContract.Presenter {
    public OrderEvaluatePresenter(OrderEvaluateContract.View view, Context context) {
        super(view, context);
    }

    /**
     * The File is captured and passed back with every result, so the view can match each result to
     * the upload it started, even when several uploads are in flight.
     */
    @Override
    public void uploadImg(File file) {
        Observable<UploadBean> observable = mApiWrapper.uploadFile(file);
        observable.subscribe(newMySubscriber(new SimpleMyCallback<UploadBean>() {
            @Override
            public void onNext(UploadBean uploadBean) {
                view.uploadImgSuccess(file, uploadBean);
            }

            // A failed upload reaches the view as a null result.
            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                super.onError(mHttpExceptionBean);
                view.uploadImgSuccess(file, null);
            }
        }));
    }

    /**
     * All six arguments are forwarded unchanged in the same order. With no onError override, a
     * failed submission never calls the view.
     */
    @Override
    public void evaluate(String userName, long sriRid, long soiRid, String content, int score, String saicUrl) {
        Observable<DismissBean> observable = mApiWrapper.evaluateRoomUser(userName, sriRid, soiRid, content, score, saicUrl);
        observable.subscribe(newMySubscriber(new SimpleMyCallback<DismissBean>() {
            @Override
            public void onNext(DismissBean dismissBean) {
                view.evaluateSuccess(dismissBean);
            }
        }));
    }
}
