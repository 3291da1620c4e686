/* Stand-in for the Baidu map SDK's PoiSearch (not served by any registry): answers from the place book
   (search/places.json) by keyword and city, or by keyword and distance, on the main looper. */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.Places;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    private OnGetPoiSearchResultListener mListener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        mListener = listener;
    }

    /** 城市不在地点库中时，在全部城市中查找 */
    public void searchInCity(PoiCitySearchOption option) {
        Places.City city = Places.city(option.mCity);
        List<PoiInfo> found = new ArrayList<>();
        for (Places.Place place : Places.all()) {
            if ((city == null || city.name.equals(place.city)) && Places.matches(place, option.mKeyword)) {
                found.add(place.toPoiInfo());
            }
        }
        int from = Math.min(found.size(), option.mPageNum * option.mPageCapacity);
        deliver(new ArrayList<>(found.subList(from, Math.min(found.size(), from + option.mPageCapacity))));
    }

    public void searchNearby(final PoiNearbySearchOption option) {
        List<Places.Place> found = new ArrayList<>();
        if (option.mLocation != null) {
            for (Places.Place place : Places.all()) {
                if (Places.distance(option.mLocation, place) <= option.mRadius
                        && Places.matches(place, option.mKeyword)) {
                    found.add(place);
                }
            }
        }
        if (option.mSortType == PoiSortType.distance_from_near_to_far) {
            Collections.sort(found, new Comparator<Places.Place>() {
                @Override
                public int compare(Places.Place a, Places.Place b) {
                    return Double.compare(Places.distance(option.mLocation, a), Places.distance(option.mLocation, b));
                }
            });
        }
        List<PoiInfo> page = new ArrayList<>();
        // Only the first page is ever returned, up to mPageCapacity places, because this stub's
        // nearby option has no page number, unlike the SDK's PoiNearbySearchOption, which can page
        // through results.
        for (int i = 0; i < found.size() && i < option.mPageCapacity; i++) {
            page.add(found.get(i).toPoiInfo());
        }
        deliver(page);
    }

    /** 销毁后不再回调 */
    public void destroy() {
        mListener = null;
    }

    private void deliver(List<PoiInfo> pois) {
        final PoiResult result = new PoiResult(pois);
        Places.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetPoiResult(result);
                }
            }
        });
    }
}
