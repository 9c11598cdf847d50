package com.privilio.app.jpush;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the JPush tag/alias helper (the push service isn't served here): it applies each
 * request to the alias and tags it keeps for this device and logs it with its sequence number.
 */
public class TagAliasOperatorHelper {

    private static final String TAG = "TagAliasOperatorHelper";

    public static final int ACTION_ADD = 1;
    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;
    public static final int ACTION_CLEAN = 4;
    public static final int ACTION_GET = 5;
    public static final int ACTION_CHECK = 6;

    //每个请求一个新的序号
    public static int sequence = 1;

    private static TagAliasOperatorHelper instance;

    private String alias;
    private final Set<String> tags = new LinkedHashSet<>();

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
        if (bean.isAliasAction) {
            switch (bean.action) {
                case ACTION_SET:
                    alias = bean.alias;
                    break;
                case ACTION_DELETE:
                    alias = null;
                    break;
                default:
                    break;
            }
            Log.i(TAG, "sequence " + sequence + " action " + bean.action + " alias " + alias);
            return;
        }
        switch (bean.action) {
            case ACTION_ADD:
                if (bean.tags != null) tags.addAll(bean.tags);
                break;
            case ACTION_SET:
                tags.clear();
                if (bean.tags != null) tags.addAll(bean.tags);
                break;
            case ACTION_DELETE:
                if (bean.tags != null) tags.removeAll(bean.tags);
                break;
            case ACTION_CLEAN:
                tags.clear();
                break;
            default:
                break;
        }
        Log.i(TAG, "sequence " + sequence + " action " + bean.action + " tags " + tags);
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
