/*
 * Splits destination lookup into a server request for hot destinations and a Baidu POI search.
 * Neither has a failure callback in the View.
 */
package com.cyrorel.rent.service.contract;

import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.cyrorel.rent.base.BasePresenter;
import com.cyrorel.rent.base.BaseView;
import com.cyrorel.rent.service.entity.HotCityBean;

/**
 * 目的地契约
 */
public interface DestinationContract {

    interface View extends BaseView {
        // 热门目的地
        public void getDestinationSuccess(HotCityBean data);
        // 百度检索结果
        public void getBaiduDataSuccess(PoiResult result);
    }

    interface Presenter extends BasePresenter {
        public void getDestination();

        /**
         * The caller supplies both the PoiSearch and its listener, so the search object's lifetime
         * and where results go stay with the screen.
         */
        public void getBaiduData(String content, PoiSearch poiSearch, OnGetPoiSearchResultListener listener);
    }
}
