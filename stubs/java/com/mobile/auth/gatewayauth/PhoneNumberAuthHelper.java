// Stand-in for Aliyun's one-tap login SDK (not served by any registry): the called members.
// There is no SIM card or carrier gateway here, so every check and token request fails.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.TokenRet;

public class PhoneNumberAuthHelper {
    /** The SDK's code for "no SIM card detected". */
    public static final String CODE_NO_SIM = "600007";

    private static PhoneNumberAuthHelper sInstance;

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final PnsReporter mReporter = new PnsReporter();
    private TokenResultListener mListener;

    private PhoneNumberAuthHelper() {
    }

    /** One helper per process; each call replaces the listener. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (sInstance == null) {
            sInstance = new PhoneNumberAuthHelper();
        }
        sInstance.mListener = listener;
        return sInstance;
    }

    public PnsReporter getReporter() {
        return mReporter;
    }

    public void setAuthSDKInfo(String info) {
    }

    public void setAuthListener(TokenResultListener listener) {
        mListener = listener;
    }

    public void checkEnvAvailable() {
        fail();
    }

    public void getLoginToken(Context context, int timeout) {
        fail();
    }

    /** No login page is ever shown here, so there is none to close. */
    public void quitLoginPage() {
    }

    /** No login page is shown here, so its looks and layouts are not kept. */
    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    /** Custom views are only added as XML configs by this app, so there are none to remove. */
    public void removeAuthRegisterViewConfig() {
    }

    /** Reports on the main thread to the listener set at that time, as the SDK does. */
    private void fail() {
        final String ret = TokenRet.toJson(CODE_NO_SIM, "未检测到SIM卡", null);
        mMain.post(new Runnable() {
            @Override
            public void run() {
                TokenResultListener listener = mListener;
                if (listener != null) {
                    listener.onTokenFailed(ret);
                }
            }
        });
    }
}
