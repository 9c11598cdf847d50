// Stand-in for Baidu's search SDK (not served by any registry): place-name suggestions.
// There are no Baidu servers here; the one known place is the "privilio.location" setting (see
// BDLocation.fromSetting), suggested when the keyword is part of its address.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class SuggestionSearch {
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener mListener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        mListener = listener;
    }

    public boolean requestSuggestion(final SuggestionSearchOption option) {
        mMain.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetSuggestionResult(answer(option));
                }
            }
        });
        return true;
    }

    private static SuggestionResult answer(SuggestionSearchOption option) {
        SuggestionResult result = new SuggestionResult();
        BDLocation place = BDLocation.fromSetting();
        // Unlike Baidu's service, at most one suggestion comes back here, and only when the
        // keyword is a literal substring of the setting's whole address; the option's other
        // settings are not read.
        if (place != null && option.keyword != null && place.getAddrStr().contains(option.keyword)) {
            SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
            info.key = place.getStreet();
            info.address = place.getAddrStr();
            info.city = place.getCity();
            info.district = place.getDistrict();
            info.pt = new LatLng(place.getLatitude(), place.getLongitude());
            result.suggestions.add(info);
        } else {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        return result;
    }

    public void destroy() {
        mListener = null;
    }
}
