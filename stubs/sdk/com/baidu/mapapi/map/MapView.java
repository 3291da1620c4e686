/* Stand-in for the Baidu map SDK's MapView (not served by any registry): a plain FrameLayout that draws
   no map tiles but keeps its BaiduMap (overlays, map status) and the control settings it is given. */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap mBaiduMap = new BaiduMap();
    private boolean mShowZoomControls = true;
    private boolean mShowScaleControl = true;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return mBaiduMap;
    }

    public void showZoomControls(boolean show) {
        mShowZoomControls = show;
    }

    public void showScaleControl(boolean show) {
        mShowScaleControl = show;
    }

    /** 比例尺控件不绘制，宽高为0 */
    public int getScaleControlViewWidth() {
        return 0;
    }

    public int getScaleControlViewHeight() {
        return 0;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        mBaiduMap.clear();
    }
}
