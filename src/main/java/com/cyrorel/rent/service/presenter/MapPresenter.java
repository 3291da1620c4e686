/*
 * Connects Baidu POI search results to the map view. mapLocation does not start a search; it only
 * registers a listener on the caller's PoiSearch. Each POI result that listener receives is then
 * passed to the view together with the tips value.
 */
package com.cyrorel.rent.service.presenter;

import android.content.Context;

import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.cyrorel.rent.base.BaseCommenPresenter;
import com.cyrorel.rent.service.contract.MapContract;

/**
 * 地图搜索
 */

public class MapPresenter extends BaseCommenPresenter<MapContract.View> implements MapContract.Presenter {
    public MapPresenter(MapContract.View view, Context context) {
        super(view, context);
    }

    /**
     * tips is final so the listener can capture it. Each POI result delivered to this listener
     * carries the tips value given when the listener was made, and detail and indoor results are
     * dropped.
     */
    @Override
    public void mapLocation(PoiSearch mPoiSearch, final int tips) {
        OnGetPoiSearchResultListener listener = new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {

                view.mapViewSuccess(poiResult, tips);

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
