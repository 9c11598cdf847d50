// Stand-in for Baidu's search SDK (not served by any registry): the reverse geocoder.
// There are no Baidu servers here; the one known place is the "privilio.location" setting (see
// BDLocation.fromSetting). A point gets that place's address, and the place itself when it lies
// within the request's radius.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

public class GeoCoder {
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener mListener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
        mMain.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetReverseGeoCodeResult(answer(option));
                }
            }
        });
        return true;
    }

    private static ReverseGeoCodeResult answer(ReverseGeoCodeOption option) {
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        BDLocation place = BDLocation.fromSetting();
        if (place == null || option.location == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return result;
        }
        result.location = option.location;
        result.address = place.getAddrStr();
        result.addressDetail = new ReverseGeoCodeResult.AddressComponent();
        result.addressDetail.province = place.getProvince();
        result.addressDetail.city = place.getCity();
        LatLng at = new LatLng(place.getLatitude(), place.getLongitude());
        if (DistanceUtil.getDistance(option.location, at) <= option.radius) {
            PoiInfo poi = new PoiInfo();
            poi.name = place.getStreet();
            poi.address = place.getAddrStr();
            poi.city = place.getCity();
            poi.location = at;
            result.poiList.add(poi);
        }
        return result;
    }

    public void destroy() {
        mListener = null;
    }
}
