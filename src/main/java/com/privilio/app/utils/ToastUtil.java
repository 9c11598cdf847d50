package com.privilio.app.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.privilio.app.MyApplication;

/**
 * Short toasts from anywhere, shown on the main thread with the application context.
 */
public class ToastUtil {

    private static Handler handler;

    public static void showToast(final String msg) {
        // Server replies often carry no message; there is nothing to show then.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApplication.context, msg, Toast.LENGTH_SHORT).show();
            return;
        }
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MyApplication.context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
