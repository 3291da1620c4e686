/* Stand-in for the Baidu map SDK's UiSettings (not served by any registry): the stand-in map view
   takes no gestures; the setting is only kept. */
package com.baidu.mapapi.map;

public class UiSettings {
    private boolean mAllGesturesEnabled = true;

    public void setAllGesturesEnabled(boolean enabled) {
        mAllGesturesEnabled = enabled;
    }
}
