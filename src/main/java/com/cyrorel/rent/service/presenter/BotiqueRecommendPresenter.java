/*
 * Presenter for the boutique recommendation screen: each method gets an Observable from the
 * inherited mApiWrapper, subscribes to it with a subscriber built by newMySubscriber around a
 * SimpleMyCallback, and turns the outcome into view callbacks. The presenter keeps no state of its
 * own beyond the inherited view and mApiWrapper, so its methods can be called in any order and run
 * independently. Success passes the returned bean to the matching view method. Failure first runs
 * SimpleMyCallback's own onError, then passes the exception's message to the matching failure
 * method.
 */
package com.cyrorel.rent.service.presenter;

import android.content.Context;
import android.widget.ImageView;

import com.cyrorel.rent.base.BaseCommenPresenter;
import com.cyrorel.rent.service.api.SimpleMyCallback;
import com.cyrorel.rent.service.contract.BotiqueRecommendContract;
import com.cyrorel.rent.service.entity.BotiqueMoreRecommendBean;
import com.cyrorel.rent.service.entity.BotiqueRecommendBean;
import com.cyrorel.rent.service.entity.BotiqueRecommendNewBean;
import com.cyrorel.rent.service.entity.CityBean;
import com.cyrorel.rent.service.entity.DismissBean;
import com.cyrorel.rent.service.entity.HttpExceptionBean;

import rx.Observable;

/**
 * 精品推荐
 */

public class BotiqueRecommendPresenter extends BaseCommenPresenter<BotiqueRecommendContract.View> implements BotiqueRecommendContract.Presenter {
    public BotiqueRecommendPresenter(BotiqueRecommendContract.View view, Context context) {
        super(view, context);
    }

    /**
     * Fetches recommendation data for areaCode. On success the bean reaches loadCitySuccess before
     * the loader is hidden. On failure the base onError runs first, then loadCityFailure gets the
     * message and the loader is hidden.
     */
    @Override
    public void loadCity(String areaCode) {

        Observable<BotiqueRecommendBean> observable = mApiWrapper.getBotiqueRecommendData(areaCode);
        observable.subscribe(newMySubscriber(new SimpleMyCallback<BotiqueRecommendBean>() {
            @Override
            public void onNext(BotiqueRecommendBean botiqueRecommendBean) {
                view.loadCitySuccess(botiqueRecommendBean);
                view.hideLoading();
            }

            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                super.onError(mHttpExceptionBean);
                view.loadCityFailure(mHttpExceptionBean.getMessage());
                view.hideLoading();
            }
        }));
    }

    /**
     * Toggles the collected state of listing sriId for the user described by loginParams. postion
     * and the ImageView are final so the anonymous callback can capture them and hand them back to
     * editCollectionSuccess, letting the view update the icon at that list position when the reply
     * arrives. The Observable is declared raw, so the DismissBean type in onNext is assumed rather
     * than checked by the compiler.
     */
    @Override
    public void editCollection(String loginParams, long sriId, final int postion, final ImageView ivPopularHouseEnshrined) {

        Observable observable = mApiWrapper.editCollection(loginParams, sriId);
        observable.subscribe(newMySubscriber(new SimpleMyCallback<DismissBean>() {
            @Override
            public void onNext(DismissBean dismissBean) {
                view.editCollectionSuccess(dismissBean, postion, ivPopularHouseEnshrined);
                view.hideLoading();
            }

            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                super.onError(mHttpExceptionBean);
                view.editCollectionFailure(mHttpExceptionBean.getMessage());
                view.hideLoading();
            }
        }));
    }

    /**
     * Loads page bingPage of further recommendations for areaCode in sort order sort. Both values
     * are passed through unchecked, so page and sort bounds are not enforced here.
     */
    @Override
    public void loadMoreCity(int bingPage, String areaCode, int sort) {

        Observable<BotiqueMoreRecommendBean> observable = mApiWrapper.getBotiqueMoreData(bingPage, areaCode, sort);
        observable.subscribe(newMySubscriber(new SimpleMyCallback<BotiqueMoreRecommendBean>() {
            @Override
            public void onNext(BotiqueMoreRecommendBean botiqueMoreRecommendBean) {
                view.loadMoreCitySuccess(botiqueMoreRecommendBean);
                view.hideLoading();
            }

            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                super.onError(mHttpExceptionBean);
                view.loadMoreCityFailure(mHttpExceptionBean.getMessage().toString());
                view.hideLoading();
            }
        }));
    }

    /**
     * Searches cities by cityName with the same page and sort arguments as loadMoreCity, and
     * forwards the CityBean to queryCityListSuccess.
     */
    @Override
    public void queryCityList(String cityName, int bingPage, int sort) {

        Observable<CityBean> observable = mApiWrapper.queryCityList(cityName, bingPage, sort);
        observable.subscribe(newMySubscriber(new SimpleMyCallback<CityBean>() {
            @Override
            public void onNext(CityBean cityBean) {
                view.queryCityListSuccess(cityBean);
                view.hideLoading();
            }

            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                super.onError(mHttpExceptionBean);
                view.queryCityListFailure(mHttpExceptionBean.getMessage().toString());
                view.hideLoading();
            }
        }));
    }

    /**
     * Takes no arguments. It requests the newer boutique data and forwards the bean to
     * querryBotiqueSuccess.
     */
    @Override
    public void queryBotique() {

        Observable<BotiqueRecommendNewBean> observable = mApiWrapper.querryNewBotique();
        observable.subscribe(newMySubscriber(new SimpleMyCallback<BotiqueRecommendNewBean>() {
            @Override
            public void onNext(BotiqueRecommendNewBean botiqueRecommendNewBean) {
                view.querryBotiqueSuccess(botiqueRecommendNewBean);
            }

            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                super.onError(mHttpExceptionBean);

                view.querryBotiqueFailure(mHttpExceptionBean.getMessage().toString());
                view.hideLoading();
            }
        }));
    }
}
