/* Stand-in for the Baidu map SDK's GeoCoder (not served by any registry): reverse geocoding answers
   the address and city of the nearest place of the place book (search/places.json), or
   RESULT_NOT_FOUND when none lies within 50 km; answers on the main looper. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.Places;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {
    private static final double MAX_DISTANCE = 50000;
    private OnGetGeoCoderResultListener mListener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    public void reverseGeoCode(ReverseGeoCodeOption option) {
        Places.Place nearest = null;
        double best = MAX_DISTANCE;
        if (option.mLocation != null) {
            for (Places.Place place : Places.all()) {
                double distance = Places.distance(option.mLocation, place);
                if (distance <= best) {
                    best = distance;
                    nearest = place;
                }
            }
        }
        final ReverseGeoCodeResult result = nearest == null
                ? new ReverseGeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null, 0)
                : new ReverseGeoCodeResult(SearchResult.ERRORNO.NO_ERROR, nearest.address,
                        Places.city(nearest.city).code);
        Places.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetReverseGeoCodeResult(result);
                }
            }
        });
    }

    /** 销毁后不再回调 */
    public void destroy() {
        mListener = null;
    }
}
