package com.privilio.app.utils;

import android.widget.EditText;

/**
 * Checks on text the user typed.
 */
public class StringUtil {

    /**
     * True when the field holds a mainland mobile number: 11 digits starting with 1[3-9].
     */
    public static boolean isMoblieNumber(EditText editText) {
        String phone = editText.getText().toString().trim();
        return phone.matches("1[3-9]\\d{9}");
    }
}
