// Stand-in for Baidu's location SDK (not served by any registry): the location client.
// There is no device here: each start hands the listeners one fix made from the
// "privilio.location" setting (see BDLocation.fromSetting), or, when it is unset, a fix of type
// TypeServerError without a place.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private boolean mStarted;

    private final Runnable mDeliver = new Runnable() {
        @Override
        public void run() {
            if (!mStarted) {
                return;
            }
            BDLocation fix = BDLocation.fromSetting();
            if (fix == null) {
                fix = new BDLocation();
            }
            for (BDAbstractLocationListener listener : new ArrayList<>(mListeners)) {
                listener.onReceiveLocation(fix);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        mListeners.add(listener);
    }

    public void registerLocationListener(final BDLocationListener listener) {
        mListeners.add(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                listener.onReceiveLocation(location);
            }
        });
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        mStarted = true;
        mMain.removeCallbacks(mDeliver);
        mMain.post(mDeliver);
    }

    public void restart() {
        start();
    }

    public void stop() {
        mStarted = false;
        mMain.removeCallbacks(mDeliver);
    }
}
