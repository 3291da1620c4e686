/*
 * Presenter for choosing a destination, fed from two separate sources: a hot-city list fetched
 * through mApiWrapper, and Baidu POI search results routed to the view. getDestination subscribes
 * once per call and hides the loader on both success and failure. getBaiduData starts no search
 * itself; it only installs a listener on the given PoiSearch. It must therefore be called before
 * any search whose results should reach getBaiduDataSuccess.
 */
package com.cyrorel.rent.service.presenter;

import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.cyrorel.rent.base.BaseCommenPresenter;
import com.cyrorel.rent.service.api.SimpleMyCallback;
import com.cyrorel.rent.service.contract.DestinationContract;
import com.cyrorel.rent.service.entity.HotCityBean;
import com.cyrorel.rent.service.entity.HttpExceptionBean;
import com.cyrorel.rent.ui.activity.DestinationActivity;

import rx.Observable;

public class DestinationPresenter extends BaseCommenPresenter<DestinationContract.View> implements DestinationContract.Presenter {

    public DestinationPresenter(DestinationContract.View mView, DestinationActivity destinationActivity) {
        super(mView,destinationActivity);
    }

    /**
     * Fetches the hot-city list and passes the HotCityBean to getDestinationSuccess, then hides
     * the loader.
     */
    @Override
    public void getDestination() {

        Observable<HotCityBean> observable = mApiWrapper.getDestination();
        observable.subscribe(newMySubscriber(new SimpleMyCallback<HotCityBean>() {
            @Override
            public void onNext(HotCityBean hotCityBean) {
                view.getDestinationSuccess(hotCityBean);
                view.hideLoading();
            }

            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                super.onError(mHttpExceptionBean);
                view.hideLoading();
            }
        }));
    }

    /**
     * Wires the caller's PoiSearch to this view. The content and mPoiListener arguments are not
     * read by this method.
     */
    @Override
    public void getBaiduData(String content, PoiSearch mPoiSearch, OnGetPoiSearchResultListener mPoiListener) {


        // A new listener object is created on each call. Only onGetPoiResult forwards anything;
        // detail and indoor results are ignored.
        OnGetPoiSearchResultListener   listener = new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                view.getBaiduDataSuccess(poiResult);

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
            }
        };

        mPoiSearch.setOnGetPoiSearchResultListener(listener);
    }


}
