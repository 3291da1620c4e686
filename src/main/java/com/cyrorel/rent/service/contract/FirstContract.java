/*
 * Connects the home screen to its presenter. getData loads the home page for a city name and an
 * int version code, and editCollection changes the favourite state of one listed room.
 */
package com.cyrorel.rent.service.contract;

import android.widget.ImageView;

import com.cyrorel.rent.base.BasePresenter;
import com.cyrorel.rent.base.BaseView;
import com.cyrorel.rent.service.entity.DismissBean;
import com.cyrorel.rent.service.entity.FirstBean;

/**
 * 首页契约
 */
public interface FirstContract {

    interface View extends BaseView {
        // 首页数据
        public void getDataSuccess(FirstBean data);

        public void getDataFauilure(String message);
        // 编辑收藏
        public void editCollectionSuccess(DismissBean data, int postion, ImageView imageView);

        public void editCollectionFailure(String message);
    }

    interface Presenter extends BasePresenter {
        public void getData(String cityname, int verCode);

        public void editCollection(String loginParams, long sriId, int postion, ImageView imageView);
    }
}
