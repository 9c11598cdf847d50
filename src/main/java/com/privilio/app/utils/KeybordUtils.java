/*
 * closeKeybord hides the keyboard through a window token of the activity. toogleKeybord sends a
 * close request there when it has an Activity, and otherwise toggles through InputMethodManager.
 */
package com.privilio.app.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Opens and closes the soft keyboard.
 */
public class KeybordUtils {

    public static void closeKeybord(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view still gives a window token to hide against.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * show true opens the keyboard for the field that takes focus next; false closes it.
     */
    public static void toogleKeybord(Context context, boolean show) {
        // A close with an Activity goes through the window token; any other context falls through
        // to toggleSoftInput below.
        if (!show && context instanceof Activity) {
            closeKeybord((Activity) context);
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (show) {
            // toggleSoftInput flips the current state; SHOW_FORCED keeps the keyboard open until
            // it is closed explicitly.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } else {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
