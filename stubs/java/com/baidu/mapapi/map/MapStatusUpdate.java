// Stand-in for Baidu's map SDK (not served by any registry): a change of centre or zoom (the zoom
// is not kept, since nothing is drawn).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
    final LatLng target;

    MapStatusUpdate(LatLng target) {
        this.target = target;
    }
}
