package com.privilio.app.utils.swipe;

import android.content.Context;

import com.privilio.app.chat.utils.Utils;

/**
 * dp to pixels for the card stack.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return Utils.dp2px(context, dp);
    }
}
