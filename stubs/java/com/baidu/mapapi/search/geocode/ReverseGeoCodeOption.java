// Stand-in for Baidu's search SDK (not served by any registry): a reverse geocode request.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {
    LatLng location;
    int radius = 1000;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }

    /** The reply has one form here, so the version changes nothing. */
    public ReverseGeoCodeOption newVersion(int newVersion) {
        return this;
    }

    /** Metres around the point in which places are listed. */
    public ReverseGeoCodeOption radius(int radius) {
        this.radius = radius;
        return this;
    }
}
