// Stand-in for Baidu's map SDK (not served by any registry): where the map looks.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {
    /** The geographic centre; null until something has placed the map. */
    public final LatLng target;
    /** The centre in the map view's pixels. */
    public final Point targetScreen;

    MapStatus(LatLng target, Point targetScreen) {
        this.target = target;
        this.targetScreen = targetScreen;
    }
}
