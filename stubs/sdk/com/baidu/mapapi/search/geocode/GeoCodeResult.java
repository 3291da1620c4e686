/* Stand-in for the Baidu map SDK's GeoCodeResult (not served by any registry): only named by
   listeners; the stand-in GeoCoder does reverse geocoding only. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
