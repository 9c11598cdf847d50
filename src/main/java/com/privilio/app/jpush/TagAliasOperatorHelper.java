package com.privilio.app.jpush;

import android.content.Context;
import android.util.Log;

import java.util.Set;

/**
 * Stand-in for the JPush tag/alias helper (the push service isn't served here): it logs each
 * request with its sequence number.
 */
public class TagAliasOperatorHelper {

    private static final String TAG = "TagAliasOperatorHelper";

    //每个请求一个新的序号
    public static int sequence = 1;

    private static TagAliasOperatorHelper instance;

    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    public void handleAction(Context context, int sequence, TagAliasBean bean) {
        if (bean == null) {
            return;
        }
        Log.i(TAG, "sequence " + sequence + " action " + bean.action
                + (bean.isAliasAction ? " alias " + bean.alias : " tags " + bean.tags));
    }

    /**
     * Binding a mobile number is the push service's own record; there is none here.
     */
    public void handleAction(Context context, int sequence, String mobileNumber) {
        Log.i(TAG, "sequence " + sequence + " mobile number: no push service");
    }

    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
        public String alias;
        public boolean isAliasAction;
    }
}
