// Stand-in for Baidu's map SDK (not served by any registry): the map's state, nothing drawn.
// It tells the listeners of each status change and of touches on the view.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {
    private final MapView mView;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private LatLng mTarget;
    private OnMapStatusChangeListener mStatusListener;
    private OnMapTouchListener mTouchListener;

    BaiduMap(MapView view) {
        mView = view;
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public MapStatus getMapStatus() {
        return new MapStatus(mTarget, new Point(mView.getWidth() / 2, mView.getHeight() / 2));
    }

    public void setMapType(int type) {
    }

    public void setMapStatus(MapStatusUpdate update) {
        change(update);
    }

    /** Nothing moves on screen, so the change is reported at once, after the caller returns. */
    public void animateMapStatus(MapStatusUpdate update) {
        change(update);
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
    }

    /** Drops the overlays; this app adds none. */
    public void clear() {
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mStatusListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mTouchListener = listener;
    }

    void dispatchTouch(MotionEvent event) {
        if (mTouchListener != null) {
            mTouchListener.onTouch(event);
        }
    }

    private void change(MapStatusUpdate update) {
        final MapStatus before = getMapStatus();
        if (update.target != null) {
            mTarget = update.target;
        }
        final MapStatus after = getMapStatus();
        mMain.post(new Runnable() {
            @Override
            public void run() {
                OnMapStatusChangeListener l = mStatusListener;
                if (l != null) {
                    l.onMapStatusChangeStart(before);
                    l.onMapStatusChange(after);
                    l.onMapStatusChangeFinish(after);
                }
            }
        });
    }
}
