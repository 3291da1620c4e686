/*
 * Serves the nearby-rooms screen. It loads rooms by location, by city, or by a date-and-name quick
 * search, toggles a room's collection state, and loads three levels of list data. Each method
 * builds one request on the inherited API wrapper and subscribes it through newMySubscriber with a
 * SimpleMyCallback that forwards the result to the view. The four requests that override onError
 * hand the error message to the view and hide loading on both outcomes. The three list loads
 * report only success.
 */
package com.cyrorel.rent.service.presenter;

import android.content.Context;
import android.widget.ImageView;

import com.cyrorel.rent.base.BaseCommenPresenter;
import com.cyrorel.rent.service.api.SimpleMyCallback;
import com.cyrorel.rent.service.contract.NearByContract;
import com.cyrorel.rent.service.entity.DismissBean;
import com.cyrorel.rent.service.entity.FirstListBean;
import com.cyrorel.rent.service.entity.HttpExceptionBean;
import com.cyrorel.rent.service.entity.NearByBean;
import com.cyrorel.rent.service.entity.OrderListBean;
import com.cyrorel.rent.service.entity.SecondListBean;
import com.cyrorel.rent.service.entity.ThirdListBean;

import rx.Observable;

public class NearByPresenter extends BaseCommenPresenter<NearByContract.View> implements NearByContract.Presenter {


    public NearByPresenter(NearByContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getNearByData(String latitude, String lontitude, String cityName, int pageNumber, String type) {
        // The wrapper takes type before pageNumber, while this method takes pageNumber before
        // type, so the arguments are reordered here. Because one is a String and the other an int,
        // passing them in the wrong order would not compile.
        Observable<NearByBean> observable = mApiWrapper.getNearByData(latitude, lontitude, cityName, type, pageNumber);
        observable.subscribe(newMySubscriber(new SimpleMyCallback<NearByBean>() {
            @Override
            public void onNext(NearByBean nearByBean) {
                view.getNearByDataSuccess(nearByBean);
                view.hideLoading();
            }

            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                super.onError(mHttpExceptionBean);
                view.getNearByDataFailure(mHttpExceptionBean.getMessage());
                view.hideLoading();
            }
        }));

    }

    @Override
    public void getCityRoomListData(String cityName, int pageIndex, String type, String latitude, String lontitude) {
        // This reorders arguments the same way: the wrapper takes cityName, type and pageIndex,
        // then the coordinates, whereas this method takes pageIndex before type.
        Observable<OrderListBean> observable = mApiWrapper.getCityRoomListData(cityName, type, pageIndex, latitude, lontitude);
        observable.subscribe(newMySubscriber(new SimpleMyCallback<OrderListBean>() {
            @Override
            public void onNext(OrderListBean orderListBean) {
                view.getCityRoomListDataSuccess(orderListBean);
                view.hideLoading();
            }

            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                super.onError(mHttpExceptionBean);
                view.getCityRoomListDataFailure(mHttpExceptionBean.getMessage());
                view.hideLoading();
            }
        }));

    }

    /**
     * Every argument passes through in the caller's order. The result has the same NearByBean type
     * as a location search but is delivered to its own success callback.
     */
    @Override
    public void quickSearchRoomListData(String bdate, String edate, String roomName, String cityName, String latitude, String lontitude, int pageIndex) {
        Observable<NearByBean> observable = mApiWrapper.quickSearchRoom(bdate, edate, roomName, cityName, latitude, lontitude, pageIndex);
        observable.subscribe(newMySubscriber(new SimpleMyCallback<NearByBean>() {
            @Override
            public void onNext(NearByBean nearByBean) {
                view.quickSearchRoomListDataSuccess(nearByBean);
                view.hideLoading();
            }

            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                super.onError(mHttpExceptionBean);
                view.quickSearchRoomListDataFailure(mHttpExceptionBean.getMessage());
                view.hideLoading();
            }
        }));

    }

    /**
     * postion and the ImageView are not sent to the server. The callback captures them and hands
     * them back on success so the view can update the matching row and icon.
     */
    @Override
    public void editCollection(String username, long roomId, int postion, ImageView ivPopularHouseEnshrined) {
        Observable<DismissBean> observable = mApiWrapper.editCollection(username, roomId);
        observable.subscribe(newMySubscriber(new SimpleMyCallback<DismissBean>() {
            @Override
            public void onNext(DismissBean dismissBean) {
                view.editCollectionSuccess(dismissBean, postion, ivPopularHouseEnshrined);
                view.hideLoading();
            }

            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                super.onError(mHttpExceptionBean);
                // Here hideLoading runs before the failure callback, the reverse of the other
                // methods, so the indicator is already gone when the view reacts to the message.
                view.hideLoading();
                view.editCollectionFailure(mHttpExceptionBean.getMessage());
            }
        }));
    }

    /**
     * The three list loads are keyed by a city name, a region id and a second-level id. This
     * presenter does not chain them; the caller supplies each key.
     */
    @Override
    public void getListFirstData(String cityName) {
        Observable<FirstListBean> observable = mApiWrapper.getListFirstData(cityName);
        // There is no onError override, so a failure goes only to SimpleMyCallback's own handling,
        // and this method gives the view no failure callback or hideLoading.
        observable.subscribe(newMySubscriber(new SimpleMyCallback<FirstListBean>() {
            @Override
            public void onNext(FirstListBean firstListBean) {
                view.getFirstListSuccess(firstListBean);
                view.hideLoading();
            }
        }));
    }

    @Override
    public void getSecondListAdapter(long mRegionId) {
        // This load is keyed by the region id, and errors take the same path as in
        // getListFirstData.
        Observable<SecondListBean> observable = mApiWrapper.getSecondListData(mRegionId);
        observable.subscribe(newMySubscriber(new SimpleMyCallback<SecondListBean>() {
            @Override
            public void onNext(SecondListBean secondListBean) {
                view.getSecondListSuccess(secondListBean);
                view.hideLoading();
            }
        }));

    }

    @Override
    public void getThirdListData(long mSecondId) {
        // This load is keyed by the second-level id; success hides loading after delivering the
        // bean.
        Observable<ThirdListBean> observable = mApiWrapper.getThirdListData(mSecondId);
        observable.subscribe(newMySubscriber(new SimpleMyCallback<ThirdListBean>() {
            @Override
            public void onNext(ThirdListBean thirdListBean) {
                view.getThirdListSuccess(thirdListBean);
                view.hideLoading();
            }
        }));

    }
}
