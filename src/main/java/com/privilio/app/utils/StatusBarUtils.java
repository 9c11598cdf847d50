package com.privilio.app.utils;

import android.app.Activity;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Status bar set-up for every screen, through ImmersionBar.
 */
public class StatusBarUtils {

    /**
     * The base screens' default: a white bar with dark icons above the layout. Screens with a
     * header image under the bar change it afterwards with ImmersionBar.with(this).
     */
    public static ImmersionBar with(Activity activity) {
        return ImmersionBar.with(activity)
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true);
    }

    /**
     * A solid bar of the colour resource, with dark icons when the colour is light.
     */
    public static void setWindowStatusBarColor(Activity activity, int colorRes) {
        int color = ContextCompat.getColor(activity, colorRes);
        boolean light = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000 > 160;
        ImmersionBar.with(activity)
                .statusBarColor(colorRes)
                .statusBarDarkFont(light)
                .fitsSystemWindows(true)
                .init();
    }
}
