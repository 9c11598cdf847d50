package com.privilio.mytel.config;

import android.app.Activity;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.privilio.app.bean.WxPlatInfoUserData;
import com.privilio.jiujian.ui.activity.login.LoginCustomConfig;

/**
 * Base of the one-tap login page set-ups: holds the auth helper, and picks the set-up for a page
 * type.
 */
public abstract class BaseUIConfig {
    /** The login page of LoginOneActivity. */
    public static final int TYPE_LOGIN = 10;
    /** The phone-binding page after a WeChat login (OneClickBindActivity). */
    public static final int TYPE_BIND = 11;

    protected PhoneNumberAuthHelper mAuthHelper;

    public BaseUIConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        mAuthHelper = authHelper;
    }

    /**
     * The binding page carries the WeChat user data on to manual phone entry; the login page
     * needs none.
     */
    public static BaseUIConfig init(int type, Activity activity, PhoneNumberAuthHelper authHelper,
                                    WxPlatInfoUserData wxPlatInfoUserData) {
        switch (type) {
            case TYPE_LOGIN:
                return new LoginCustomConfig(activity, authHelper);
            case TYPE_BIND:
                return new LoginCustomConfig(activity, authHelper, type, wxPlatInfoUserData);
            default:
                throw new IllegalArgumentException("unknown login page type " + type);
        }
    }

    /** Sets the page's looks and custom views on the helper before a token is asked for. */
    public abstract void configAuthPage();

    /** Called from the activity's onResume; these set-ups have nothing to redo there. */
    public void onResume() {
    }
}
