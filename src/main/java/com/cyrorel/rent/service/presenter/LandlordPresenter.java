/*
 * Presenter for a landlord introduction page. It fetches a landlord's details by id and toggles
 * the collected state of a listing. Results reach the view through SimpleMyCallback subscribers
 * created by newMySubscriber; no loading indicator is handled here.
 */
package com.cyrorel.rent.service.presenter;

import android.content.Context;
import android.widget.ImageView;

import com.cyrorel.rent.base.BaseCommenPresenter;
import com.cyrorel.rent.service.api.SimpleMyCallback;
import com.cyrorel.rent.service.contract.LandLordIntroduceContract;
import com.cyrorel.rent.service.entity.DismissBean;
import com.cyrorel.rent.service.entity.HttpExceptionBean;
import com.cyrorel.rent.service.entity.LandLordBean;

import rx.Observable;

/**
 * 房东介绍 mvp
 */

public class LandlordPresenter extends BaseCommenPresenter<LandLordIntroduceContract.View> implements LandLordIntroduceContract.Presenter {
    public LandlordPresenter(LandLordIntroduceContract.View view, Context context) {
        super(view, context);
    }

    /**
     * Works like the collection toggle in the other presenters: postion and the ImageView are
     * carried in the callback to editCollectionSuccess. A failure goes only to the base onError,
     * with no view call.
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
            }
        }));
    }

    /**
     * Loads landlord details for sliId and passes the LandLordBean to queryLandlordSuccess. Only
     * onNext is overridden, so errors are left to SimpleMyCallback's own onError.
     */
    @Override
    public void queryLandlord(long sliId) {
        Observable<LandLordBean> observable = mApiWrapper.queryLandLord(sliId);
        observable.subscribe(newMySubscriber(new SimpleMyCallback<LandLordBean>() {
            @Override
            public void onNext(LandLordBean landLordBean) {
                view.queryLandlordSuccess(landLordBean);
            }
        }));
    }
}
