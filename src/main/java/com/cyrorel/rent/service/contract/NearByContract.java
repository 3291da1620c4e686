/*
 * Drives the nearby-listings screen. One presenter serves location-based listings, city listings,
 * quick search by dates and name, favourite edits and a three-level area filter. Each listing
 * request has a success and a failure View method, while the three filter lists have only success
 * callbacks. Latitude and longitude travel as strings throughout.
 */
package com.cyrorel.rent.service.contract;

import android.widget.ImageView;

import com.cyrorel.rent.base.BasePresenter;
import com.cyrorel.rent.base.BaseView;
import com.cyrorel.rent.service.entity.DismissBean;
import com.cyrorel.rent.service.entity.FirstListBean;
import com.cyrorel.rent.service.entity.NearByBean;
import com.cyrorel.rent.service.entity.OrderListBean;
import com.cyrorel.rent.service.entity.SecondListBean;
import com.cyrorel.rent.service.entity.ThirdListBean;

/**
 * 附近房源契约
 */
public interface NearByContract {

    interface View extends BaseView {
        // 附近房源
        public void getNearByDataSuccess(NearByBean data);

        public void getNearByDataFailure(String message);
        // 城市房源
        public void getCityRoomListDataSuccess(OrderListBean data);

        public void getCityRoomListDataFailure(String message);
        // 快速搜索
        public void quickSearchRoomListDataSuccess(NearByBean data);

        public void quickSearchRoomListDataFailure(String message);
        // 编辑收藏
        public void editCollectionSuccess(DismissBean data, int postion, ImageView imageView);

        public void editCollectionFailure(String message);
        // 商圈列表
        public void getFirstListSuccess(FirstListBean data);

        public void getSecondListSuccess(SecondListBean data);

        public void getThirdListSuccess(ThirdListBean data);
    }

    interface Presenter extends BasePresenter {
        public void getNearByData(String latitude, String lontitude, String cityName, int pageNumber, String type);

        public void getCityRoomListData(String cityName, int pageIndex, String type, String latitude, String lontitude);

        /**
         * bdate and edate are plain strings, and the contract fixes no date format for them.
         */
        public void quickSearchRoomListData(String bdate, String edate, String roomName, String cityName,
                                            String latitude, String lontitude, int pageIndex);

        public void editCollection(String username, long roomId, int postion, ImageView imageView);

        public void getListFirstData(String cityName);

        public void getSecondListAdapter(long regionId);

        public void getThirdListData(long secondId);
    }
}
