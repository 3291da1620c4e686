/* Stand-in for the Baidu map SDK's OverlayOptions (not served by any registry): what BaiduMap keeps
   as its overlays. */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
