/* Stand-in for the Baidu map SDK's ReverseGeoCodeResult (not served by any registry): the address of
   the nearest known place and its city's area code (e.g. 110100). */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    private final String mAddress;
    private final int mCityCode;

    ReverseGeoCodeResult(ERRORNO error, String address, int cityCode) {
        this.error = error;
        mAddress = address;
        mCityCode = cityCode;
    }

    public String getAddress() {
        return mAddress;
    }

    public int getCityCode() {
        return mCityCode;
    }
}
