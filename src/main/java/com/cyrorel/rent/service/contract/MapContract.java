/*
 * Contract for the nearby-map search: the caller owns the PoiSearch. mapViewSuccess takes a tips
 * int next to the PoiResult, matching the tips passed to mapLocation.
 */
package com.cyrorel.rent.service.contract;

import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.cyrorel.rent.base.BasePresenter;
import com.cyrorel.rent.base.BaseView;

/**
 * 地图周边契约
 */
public interface MapContract {

    interface View extends BaseView {
        public void mapViewSuccess(PoiResult result, int tips);
    }

    interface Presenter extends BasePresenter {
        public void mapLocation(PoiSearch poiSearch, int tips);
    }
}
