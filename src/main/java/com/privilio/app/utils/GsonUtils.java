package com.privilio.app.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * One shared Gson for the server's json.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    /**
     * Returns null for empty or malformed json, so callers can check the result.
     */
    public static <T> T parseJson(String json, Class<T> clazz) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getJson(Object object) {
        return GSON.toJson(object);
    }
}
