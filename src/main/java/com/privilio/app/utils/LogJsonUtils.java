package com.privilio.app.utils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs a message, indenting it first when it is json.
 */
public class LogJsonUtils {

    public static void printJson(String tag, String msg, String header) {
        String message = msg == null ? "null" : msg;
        try {
            String trimmed = message.trim();
            if (trimmed.startsWith("{")) {
                message = new JSONObject(trimmed).toString(4);
            } else if (trimmed.startsWith("[")) {
                message = new JSONArray(trimmed).toString(4);
            }
        } catch (JSONException e) {
            // not json after all: logged as it is
        }
        if (header != null && !header.isEmpty()) {
            message = header + "\n" + message;
        }
        Log.d(tag, message);
    }
}
