/*
 * Both sizes are read in pixels from the display metrics of the context's resources, again on each
 * call.
 */
package com.privilio.app.utils;

import android.content.Context;

/**
 * Screen size in pixels.
 */
public class DeviceUtils {

    public static int getScreenWith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
