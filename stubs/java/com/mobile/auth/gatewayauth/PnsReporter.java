// Stand-in for Aliyun's one-tap login SDK (not served by any registry): its log switch.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    private boolean mLoggerEnable;

    public void setLoggerEnable(boolean enable) {
        mLoggerEnable = enable;
    }
}
