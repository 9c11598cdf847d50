package com.privilio.app;

/**
 * Addresses and keys of the services the app talks to.
 */
public class Api {

    /**
     * The app's server: the setting "privilio.server" (e.g. "http://127.0.0.1:8686/"), else this
     * machine. HttpUtil sends every mod/act request here, and photos are uploaded here too.
     */
    public static String HOST = host();

    //友盟
    public static final String UM_APPKEY = "YOUR_UMENG_APPKEY";

    //微信开放平台的APP_ID，微信登录和支付的回调用它
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Reads the server setting; MyApplication reads it again at each start.
     */
    public static String host() {
        return System.getProperty("privilio.server", "http://localhost:8686/");
    }
}
