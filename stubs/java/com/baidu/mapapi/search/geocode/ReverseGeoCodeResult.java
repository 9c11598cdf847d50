// Stand-in for Baidu's search SDK (not served by any registry): a point's address and places.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    String address;
    AddressComponent addressDetail;
    LatLng location;
    List<PoiInfo> poiList = new ArrayList<>();
    List<PoiRegionsInfo> poiRegionsInfoList = new ArrayList<>();

    public String getAddress() {
        return address;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public LatLng getLocation() {
        return location;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }

    public List<PoiRegionsInfo> getPoiRegionsInfoList() {
        return poiRegionsInfoList;
    }

    /**
     * Only province and city are kept in this stub; Baidu's AddressComponent also carries fields
     * such as district and street.
     */
    public static class AddressComponent {
        public String province;
        public String city;
    }

    public static class PoiRegionsInfo {
        public String regionName;
    }
}
