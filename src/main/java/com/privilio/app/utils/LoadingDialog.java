package com.privilio.app.utils;

import android.content.Context;

/**
 * The loading spinner of the base screens: one per screen, over the app's own
 * jiujian.dialog.LoadingDialog.
 */
public class LoadingDialog {

    private static LoadingDialog instance;

    private final Context context;
    private final com.privilio.jiujian.dialog.LoadingDialog dialog;

    private LoadingDialog(Context context) {
        this.context = context;
        dialog = new com.privilio.jiujian.dialog.LoadingDialog(context, "");
    }

    /**
     * The same dialog while the screen stays the same; a new one for another screen.
     */
    public static LoadingDialog getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new LoadingDialog(context);
        }
        return instance;
    }

    public void show(String msg) {
        dialog.setLoadingMsg(msg);
        dialog.show();
    }

    public void dismiss() {
        dialog.close();
    }
}
