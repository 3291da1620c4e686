/* Stand-in for the Baidu map SDK's MapStatusUpdate (not served by any registry): a change of centre
   and/or zoom. */
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    private final MapStatus mChange;

    MapStatusUpdate(MapStatus change) {
        mChange = change;
    }

    MapStatus applyTo(MapStatus current) {
        return new MapStatus(mChange.target != null ? mChange.target : current.target,
                Float.isNaN(mChange.zoom) ? current.zoom : mChange.zoom);
    }
}
