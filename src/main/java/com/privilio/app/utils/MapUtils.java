/*
 * Each open method builds a navigation uri for one map app and hands it to open, which starts a
 * view intent limited to that app's package. The com.baidu.BaiduMap uri takes the coordinates as
 * given, with coord_type=bd09ll; the other three convert them first with bd09ToGcj02. isAvilible
 * checks whether a package is installed.
 */
package com.privilio.app.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Opens the installed map apps with a route to a place. lat/lon are Baidu (BD-09) coordinates, as
 * the app's locations come from the Baidu SDK; the other apps get them turned into GCJ-02.
 */
public class MapUtils {

    public static boolean isAvilible(Context context, String packageName) {
        // getPackageInfo throws NameNotFoundException for a package that is not installed, which
        // turns into false.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openBaiduMap(Context context, String lat, String lon, String address) {
        String uri = "baidumap://map/direction?destination=latlng:" + lat + "," + lon + "|name:" + encode(address)
                + "&coord_type=bd09ll&mode=driving&src=" + context.getPackageName();
        open(context, uri, "com.baidu.BaiduMap");
    }

    public static void openGDMap(Context context, String lat, String lon, String address) {
        // gcj[0] is the latitude and gcj[1] the longitude, matching dlat and dlon.
        double[] gcj = bd09ToGcj02(lat, lon);
        String uri = "androidamap://route?sourceApplication=" + context.getPackageName()
                + "&dlat=" + gcj[0] + "&dlon=" + gcj[1] + "&dname=" + encode(address) + "&dev=0&t=0";
        open(context, uri, "com.autonavi.minimap");
    }

    public static void openTencentMap(Context context, String lat, String lon, String address) {
        double[] gcj = bd09ToGcj02(lat, lon);
        String uri = "qqmap://map/routeplan?type=drive&to=" + encode(address)
                + "&tocoord=" + gcj[0] + "," + gcj[1] + "&referer=" + context.getPackageName();
        open(context, uri, "com.tencent.map");
    }

    public static void openGoogleMap(Context context, String lat, String lon, String address) {
        double[] gcj = bd09ToGcj02(lat, lon);
        open(context, "google.navigation:q=" + gcj[0] + "," + gcj[1], "com.google.android.apps.maps");
    }

    private static String encode(String address) {
        // Uri.encode keeps characters such as &, | and spaces in the name from breaking the uri; a
        // null name becomes empty.
        return address == null ? "" : Uri.encode(address);
    }

    private static void open(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // The intent goes only to that package; when it is not installed, startActivity throws
        // ActivityNotFoundException.
        intent.setPackage(packageName);
        // Needed when the context is not an Activity, e.g. the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * BD-09 to GCJ-02 (the published inverse of Baidu's offset), returns {lat, lon}.
     */
    private static double[] bd09ToGcj02(String lat, String lon) {
        // Double.parseDouble throws on a null or non-numeric lat or lon, so a bad coordinate stops
        // the call before any intent is sent.
        double x = Double.parseDouble(lon) - 0.0065;
        double y = Double.parseDouble(lat) - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }
}
