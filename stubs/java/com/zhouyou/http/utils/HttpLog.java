// Stand-in for RxEasyHttp (not served by any registry): only the members this app calls.
package com.zhouyou.http.utils;

import android.util.Log;

public final class HttpLog {

    private HttpLog() {
    }

    public static void e(String msg) {
        Log.e("RxEasyHttp", msg);
    }
}
