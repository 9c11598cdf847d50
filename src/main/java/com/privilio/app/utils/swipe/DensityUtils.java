package com.privilio.app.utils.swipe;

import android.content.Context;

/**
 * dp to pixels for the card stack.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
