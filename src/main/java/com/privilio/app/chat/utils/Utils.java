package com.privilio.app.chat.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Sizes, times and pictures for the chat and list screens.
 */
public class Utils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The digits of a version name as one number, "1.2.3" -> 123, so two names can be compared;
     * 0 when it has none.
     */
    public static int converString(String version) {
        if (version == null) {
            return 0;
        }
        String digits = version.replaceAll("\\D", "");
        if (digits.isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    //当前时间 HH:mm
    public static String getCurrentHourAndMin() {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date());
    }

    /**
     * A message time (ms) as short text: "HH:mm" today, "昨天" yesterday, "MM-dd" this year and
     * "yyyy-MM-dd" before; withTime adds the time of day to the older ones (chat screen).
     */
    public static String getTimeStringAutoShort2(long time, boolean withTime) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        String hm = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(time));
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        String day;
        if (sameDay(now, then)) {
            return hm;
        } else if (sameDay(yesterday, then)) {
            day = "昨天";
        } else if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            day = new SimpleDateFormat("MM-dd", Locale.CHINA).format(new Date(time));
        } else {
            day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
        }
        return withTime ? day + " " + hm : day;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * The picture at uri, compressed as JPEG at quality (100 keeps it as it is); null when it
     * can't be read.
     */
    public static Bitmap fetchBitmapFormUri(Context context, Uri uri, int quality) {
        Bitmap bitmap;
        InputStream input = null;
        try {
            if (uri.getScheme() == null) {
                // a bare file path
                bitmap = BitmapFactory.decodeFile(uri.getPath());
            } else {
                input = context.getContentResolver().openInputStream(uri);
                bitmap = BitmapFactory.decodeStream(input);
            }
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
        }
        if (bitmap == null || quality >= 100) {
            return bitmap;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        byte[] bytes = out.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
