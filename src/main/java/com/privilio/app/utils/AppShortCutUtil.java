package com.privilio.app.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * The unread number on the launcher icon.
 */
public class AppShortCutUtil {

    /**
     * Sets the icon's number to count (0 clears it), through the badge broadcast that launchers
     * supporting badges listen for. Launchers without badges ignore it.
     */
    public static void clear(int count, Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        if (component == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", component.getPackageName());
        intent.putExtra("badge_count_class_name", component.getClassName());
        context.sendBroadcast(intent);
    }
}
