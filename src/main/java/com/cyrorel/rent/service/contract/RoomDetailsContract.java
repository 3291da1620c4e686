/*
 * Contract for room details: getDetails loads one room by sriId, and editCollection changes its
 * favourite state for a user. Unlike the list screens, the favourite reply carries no position or
 * ImageView.
 */
package com.cyrorel.rent.service.contract;

import com.cyrorel.rent.base.BasePresenter;
import com.cyrorel.rent.base.BaseView;
import com.cyrorel.rent.service.entity.DismissBean;
import com.cyrorel.rent.service.entity.RoomDetailBean;

/**
 * 房源详情契约
 */
public interface RoomDetailsContract {

    interface View extends BaseView {
        public void getDetailsSuccess(RoomDetailBean data);

        public void getDetailsFailure(String message);

        public void editCollectionSuccess(DismissBean data);
    }

    interface Presenter extends BasePresenter {
        public void getDetails(long sriId);

        public void editCollection(String userName, long sriId);
    }
}
