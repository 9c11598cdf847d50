package com.privilio.app.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Results of the camera and album requests that a screen hands on.
 */
public class PhotoUtil {

    /**
     * The chat screen passes every result here before handling its own. Its camera (VIDEO_CAPTURE),
     * album (88) and permission requests are all answered in ChatActivity itself, and this app
     * starts no other photo request, so there is nothing left to handle here.
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
