/*
 * Loads a room's details by id and toggles whether a user has collected that room, passing the
 * results to the room-details view.
 */
package com.cyrorel.rent.service.presenter;

import android.content.Context;

import com.cyrorel.rent.base.BaseCommenPresenter;
import com.cyrorel.rent.service.api.SimpleMyCallback;
import com.cyrorel.rent.service.contract.RoomDetailsContract;
import com.cyrorel.rent.service.entity.DismissBean;
import com.cyrorel.rent.service.entity.HttpExceptionBean;
import com.cyrorel.rent.service.entity.RoomDetailBean;

import rx.Observable;

public class RoomDetalsPresenter extends BaseCommenPresenter<RoomDetailsContract.View> implements RoomDetailsContract.Presenter {
    public RoomDetalsPresenter(RoomDetailsContract.View view, Context context) {
        super(view, context);
    }

    /**
     * The details and any failure message go straight to the view; no loading indicator is hidden
     * here.
     */
    @Override
    public void getDetails(long sriId) {
        Observable<RoomDetailBean> observable = mApiWrapper.getRoomDetails(sriId);
        observable.subscribe(newMySubscriber(new SimpleMyCallback<RoomDetailBean>() {
            @Override
            public void onNext(RoomDetailBean roomDetailBean) {
                view.getDetailsSuccess(roomDetailBean);
            }

            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                super.onError(mHttpExceptionBean);
                view.getDetailsFailure(mHttpExceptionBean.getMessage());
            }
        }));
    }

    @Override
    public void editCollection(String userName, long id) {
        // observable is a raw Observable, so the compiler does not check that editCollection emits
        // a DismissBean; a type mismatch would surface only at run time.
        Observable observable = mApiWrapper.editCollection(userName, id);
        observable.subscribe(newMySubscriber(new SimpleMyCallback<DismissBean>() {
            @Override
            public void onNext(DismissBean dismissBean) {
                view.editCollectionSuccess(dismissBean);
            }

            // This override adds nothing beyond super.onError, so the view gets no failure
            // callback when a collection toggle fails.
            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                super.onError(mHttpExceptionBean);
            }
        }));
    }
}
