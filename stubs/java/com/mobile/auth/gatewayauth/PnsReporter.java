// Stand-in for Aliyun's one-tap login SDK (not served by any registry): its log switch (there is no SDK log here).
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    public void setLoggerEnable(boolean enable) {
    }
}
