// Stand-in for Aliyun's one-tap login SDK (not served by any registry): the token callback.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    /** Gets a TokenRet JSON whose code says what succeeded (600000 carries a token). */
    void onTokenSuccess(String ret);

    /** Gets a TokenRet JSON whose code says why no token came. */
    void onTokenFailed(String ret);
}
