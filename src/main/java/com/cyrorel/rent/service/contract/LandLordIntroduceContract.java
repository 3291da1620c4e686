/*
 * Contract for the landlord profile screen: queryLandlord loads one landlord by sliId, and
 * editCollection changes a room's favourite state. Neither request has a failure callback in the
 * View.
 */
package com.cyrorel.rent.service.contract;

import android.widget.ImageView;

import com.cyrorel.rent.base.BasePresenter;
import com.cyrorel.rent.base.BaseView;
import com.cyrorel.rent.service.entity.DismissBean;
import com.cyrorel.rent.service.entity.LandLordBean;

/**
 * 房东介绍契约
 */
public interface LandLordIntroduceContract {

    interface View extends BaseView {
        public void queryLandlordSuccess(LandLordBean data);

        public void editCollectionSuccess(DismissBean data, int postion, ImageView imageView);
    }

    interface Presenter extends BasePresenter {
        public void queryLandlord(long sliId);

        public void editCollection(String loginParams, long sriId, int postion, ImageView imageView);
    }
}
