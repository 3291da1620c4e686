/*
 * Presenter for the home page. It loads the page content for a city and client version, and
 * toggles a listing's collected state. Both requests come from mApiWrapper and are subscribed
 * through newMySubscriber with a SimpleMyCallback, so results arrive as view callbacks rather than
 * return values.
 */
package com.cyrorel.rent.service.presenter;

import android.content.Context;
import android.widget.ImageView;

import com.cyrorel.rent.base.BaseCommenPresenter;
import com.cyrorel.rent.service.api.SimpleMyCallback;
import com.cyrorel.rent.service.contract.FirstContract;
import com.cyrorel.rent.service.entity.DismissBean;
import com.cyrorel.rent.service.entity.FirstBean;
import com.cyrorel.rent.service.entity.HttpExceptionBean;
import com.cyrorel.rent.utils.LogUtils;

import rx.Observable;

public class FirstPagePresenter extends BaseCommenPresenter<FirstContract.View> implements FirstContract.Presenter {
    public FirstPagePresenter(FirstContract.View view, Context context) {
        super(view, context);
    }

    /**
     * Sends cityname and verCode. On success the bean is logged, then the loader is hidden before
     * getDataSuccess. On failure the base onError runs, then the loader is hidden before
     * getDataFauilure gets the message.
     */
    @Override
    public void getData(String cityname, int verCode) {

        Observable<FirstBean> observable = mApiWrapper.getFirstPageInfo(cityname, verCode);
        observable.subscribe(newMySubscriber(new SimpleMyCallback<FirstBean>() {

            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                super.onError(mHttpExceptionBean);
                view.hideLoading();
                view.getDataFauilure(mHttpExceptionBean.getMessage());
            }

            @Override
            public void onNext(FirstBean firstBean) {

                LogUtils.e("shouye  : " + firstBean.toString());
                view.hideLoading();
                view.getDataSuccess(firstBean);

            }
        }));
    }

    /**
     * postion and the ImageView are captured by the callback and returned to
     * editCollectionSuccess, so the view knows which item to redraw. Unlike getData, neither
     * branch hides the loader, and failure sends the message to editCollectionFailure.
     */
    @Override
    public void editCollection(String loginParams, long sriId, final int postion, final ImageView ivPopularHouseEnshrined) {

       Observable observable = mApiWrapper.editCollection(loginParams, sriId);
       observable.subscribe(newMySubscriber(new SimpleMyCallback<DismissBean>() {
           @Override
           public void onNext(DismissBean dismissBean) {
               view.editCollectionSuccess(dismissBean, postion, ivPopularHouseEnshrined);
           }

           @Override
           public void onError(HttpExceptionBean mHttpExceptionBean) {
               super.onError(mHttpExceptionBean);
               view.editCollectionFailure(mHttpExceptionBean.getMessage());
           }
       }));
    }
}
