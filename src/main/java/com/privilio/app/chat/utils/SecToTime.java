/*
 * Formats a length in seconds as mm:ss, or as hh:mm:ss once it reaches an hour.
 */
package com.privilio.app.chat.utils;

import java.util.Locale;

/**
 * Video length as text.
 */
public class SecToTime {

    /**
     * 75 -> "01:15", 3725 -> "01:02:05".
     */
    public static String secToTime(int time) {
        if (time <= 0) {
            return "00:00";
        }
        // Hours are not capped: 360000 gives "100:00:00", since %02d only pads to at least two
        // digits.
        int hour = time / 3600;
        int minute = time % 3600 / 60;
        int second = time % 60;
        if (hour > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minute, second);
    }
}
