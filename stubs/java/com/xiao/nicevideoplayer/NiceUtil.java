// Stand-in for NiceVideoPlayer (not served by any registry): saved play positions, time text.
package com.xiao.nicevideoplayer;

import android.content.Context;

import java.util.Locale;

public class NiceUtil {
    private static final String PREFS = "NICE_VIDEO_PLAYER_PLAY_POSITION";

    public static void savePlayPosition(Context context, String url, long position) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putLong(url, position).apply();
    }

    public static long getSavedPlayPosition(Context context, String url) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(url, 0);
    }

    /** "mm:ss", or "hh:mm:ss" from an hour up. */
    public static String formatTime(long millis) {
        long s = Math.max(0, millis) / 1000;
        return s >= 3600
                ? String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
