/*
 * Draws an animated trace line on either a MapSurfaceView or a MapTextureView and relays the
 * engine's animation messages to a TraceAnimationListener. The constructor attaches one shared
 * overlay (field a) to the view and records the view kind in c_3, which later removal code
 * branches on. a() creates the listener object f and registers handler e for messages 65302 and
 * 65303; c() undoes both registrations and detaches the overlay. a(TraceOptions) gives the overlay
 * that listener and passes it to a task run through i.b().execute, while c(TraceOverlay) turns the
 * trace points into Mercator GeoPoints and adds a styled polyline to the shared overlay.
 */
package com.baidu.mapsdkplatform.comapi.map.a;

import android.os.Looper;
import android.os.Message;

import com.baidu.mapapi.map.track.TraceAnimationListener;
import com.baidu.mapapi.map.track.TraceOptions;
import com.baidu.mapapi.map.track.TraceOverlay;
import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.baidu.platform.comapi.map.MapSurfaceView;
import com.baidu.platform.comapi.map.MapTextureView;
import com.baidu.platform.comapi.map.ae;
import com.baidu.platform.comapi.map.am;
import com.baidu.platform.comapi.map.ao;
import com.baidu.platform.comapi.util.h;
import com.baidu.platform.comapi.util.i;
import com.baidu.platform.comjni.engine.MessageProxy;

import java.util.ArrayList;
import java.util.List;

public class c {

    private TraceAnimationListener d;
    private b f;

    /**
     * View kind: 1 means the overlay sits on MapSurfaceView g, 2 means MapTextureView h; both
     * removal paths pick the view by this value.
     */
    private int c_3 = 1;
    private a e = new a();
    private MapSurfaceView g;
    private MapTextureView h;
    com.baidu.mapsdkplatform.comapi.map.c b;
    com.baidu.mapsdkplatform.comapi.map.a.a a;

    /**
     * A null view makes the constructor return early with a, b and g left null, so the methods
     * that check a for null do nothing afterwards.
     */
    public c(MapSurfaceView mapSurfaceView) {
        if (mapSurfaceView == null) {
            return;
        }
        a = new com.baidu.mapsdkplatform.comapi.map.a.a();
        g = mapSurfaceView;
        b = mapSurfaceView.getBaseMap();
        mapSurfaceView.addOverlay(a);
        a.SetOverlayShow(true);
        c_3 = 1;
    }

    public c(MapTextureView mapTextureView) {
        if (mapTextureView == null)
            return;
        a = new com.baidu.mapsdkplatform.comapi.map.a.a();
        h = mapTextureView;
        b = mapTextureView.getBaseMap();
        mapTextureView.addOverlay(a);
        a.SetOverlayShow(true);
        c_3 = 2;
    }

    /**
     * Call before starting a trace so messages 65302 and 65303 reach the handler and f exists; c()
     * unregisters the same two ids.
     */
    public void a() {
        this.f = new d(this);
        MessageProxy.registerMessageHandler(65302, this.e);
        MessageProxy.registerMessageHandler(65303, this.e);
    }

    /**
     * Null options give null; otherwise the overlay's listener is set to f, which is still null if
     * a() has not run yet.
     */
    public TraceOverlay a(TraceOptions options) {
        if (options == null) {
            return null;
        } else {
            TraceOverlay overlay = options.getOverlay();
            overlay.mListener = this.f;
            i.b().execute(new e(this, overlay));
            return overlay;
        }
    }

    /**
     * Detaches the shared overlay from whichever view c_3 names; returns false when the overlay, a
     * or the matching view is null.
     */
    private boolean a(TraceOverlay overlay) {
        if (overlay != null && this.a != null) {
            if (this.c_3 == 1 && this.g != null) {
                return this.g.removeOverlay(this.a);
            }

            if (this.c_3 == 2 && this.h != null) {
                return this.h.removeOverlay(this.a);
            }
        }

        return false;
    }

    public void b()
    {
        if(a == null)
            return;
        a.clear();
    }

    /**
     * Clears what is already drawn before queuing the task, so a redraw does not stack a second
     * line on the old one.
     */
    final void b(TraceOverlay traceOverlay) {
        if (traceOverlay != null && this.a != null) {
            this.a.clear();
            i.b().execute(new f(this, traceOverlay));
        }
    }

    final void c(TraceOverlay polylineOptions) {
        if (null != a && null != polylineOptions) {
            // 生成polylineOverlay，并交由覆盖层绘制
            boolean isSupportAnimation = polylineOptions.getAnimationTime() != 0 ? true : false;
            a.a(isSupportAnimation,polylineOptions.getAnimationTime());
            am style = new am().a(0xFF0EFF96).b(14);
            ae polylineOverlay = new ae(style);
            polylineOverlay.a(this.d(polylineOptions));
            // Line color and width come from the trace options rather than from the fixed style
            // above.
            ao lineOptions = new ao()
                    .d(1032)
                    .a(polylineOptions.getColor())
                    .b(polylineOptions.getWidth());
            polylineOverlay.a(lineOptions);
            polylineOverlay.c = isSupportAnimation;
            a.a(polylineOverlay);
        }
    }

    /**
     * Converts each LatLng to a Mercator GeoPoint with CoordUtil.ll2mc, keeping point order; null
     * options or points give null, and an empty point list gives an empty list.
     */
    private List<GeoPoint> d(TraceOverlay polylineOptions) {
        if (null == polylineOptions || null == polylineOptions.getPoints()) {
            return null;
        }

        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        List<LatLng> llList = polylineOptions.getPoints();
        List<GeoPoint> mcList = new ArrayList<>();
        for (LatLng ll : llList) {
            mcList.add(CoordUtil.ll2mc(ll));
            builder.include(ll);
        }

        return mcList;
    }

    /**
     * Returns the first trace point in Mercator form; an empty point list makes get(0) throw
     * IndexOutOfBoundsException.
     */
    final GeoPoint e(TraceOverlay traceOverlay) {
        if (traceOverlay != null && traceOverlay.getPoints() != null) {
            return CoordUtil.ll2mc((LatLng)traceOverlay.getPoints().get(0));
        } else {
            return null;
        }
    }

    /**
     * After this call no further engine messages reach the handler and the listener reference is
     * dropped, so no callbacks follow.
     */
    public void c() {
        MessageProxy.unRegisterMessageHandler(65302, this.e);
        MessageProxy.unRegisterMessageHandler(65303, this.e);
        if (this.c_3 == 1 && this.g != null) {
            this.g.removeOverlay(this.a);
        } else if (this.c_3 == 2 && this.h != null) {
            this.h.removeOverlay(this.a);
        }

        if (this.d != null) {
            this.d = null;
        }

    }

    /**
     * Passes the main looper to its superclass and turns engine messages into listener callbacks.
     */
    private class a extends h {
        a() {
            super(Looper.getMainLooper());
        }

        @Override
        public void a(Message message) {
            if (message.what == 65302) {
                // arg2 == 1 signals finish and is checked before the progress value. Progress in
                // arg1 is only accepted in 1..1000 (per mille) and reaches the listener as a percent.
                if (message.arg2 == 1) {
                    if (c.this.d != null) {
                        c.this.d.onTraceAnimationFinish();
                    }
                    return;
                } else if (message.arg1 <= 0 || message.arg1 > 1000) {
                    return;
                }

                if (c.this.d != null) {
                    // Per mille becomes percent by integer division, e.g. arg1 = 505 gives 50.
                    c.this.d.onTraceAnimationUpdate(message.arg1 / 10);
                }
            } else {
                if (message.what != 65303) {
                    return;
                }

                if (c.this.d != null) {
                    // Message 65303 carries a Mercator position built from arg2 then arg1,
                    // converted back to LatLng for the listener.
                    LatLng position = CoordUtil.mc2ll(new GeoPoint(message.arg2,message.arg1));
                    c.this.d.onTraceUpdatePosition(position);
                }
            }

        }
    }

    /**
     * Sets the listener the handler reads; passing null silences all trace callbacks.
     */
    public void a(TraceAnimationListener paramTraceAnimationListener)
    {
        d = paramTraceAnimationListener;
    }
}
