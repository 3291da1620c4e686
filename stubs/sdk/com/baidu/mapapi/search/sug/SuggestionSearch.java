/* Stand-in for the Baidu map SDK's SuggestionSearch (not served by any registry): suggests the places
   of the place book (search/places.json) whose name contains the keyword, in the given city when it
   is one of the book's, else anywhere; answers on the main looper. */
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.Places;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private OnGetSuggestionResultListener mListener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        mListener = listener;
    }

    public void requestSuggestion(SuggestionSearchOption option) {
        Places.City city = Places.city(option.mCity);
        String keyword = option.mKeyword == null ? "" : option.mKeyword.trim();
        List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
        for (Places.Place place : Places.all()) {
            if ((city == null || city.name.equals(place.city)) && place.name.contains(keyword)) {
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                info.key = place.name;
                info.pt = place.latLng();
                found.add(info);
            }
        }
        final SuggestionResult result = new SuggestionResult(found);
        Places.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetSuggestionResult(result);
                }
            }
        });
    }

    /** 销毁后不再回调 */
    public void destroy() {
        mListener = null;
    }
}
