/* Stand-in for the Baidu map SDK's PoiIndoorResult (not served by any registry): never produced by the
   stand-in searches, only named by listeners. */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
