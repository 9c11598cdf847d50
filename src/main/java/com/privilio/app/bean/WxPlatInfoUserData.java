package com.privilio.app.bean;

import java.io.Serializable;

/**
 * WeChat account data for a user who signed in with WeChat and still has to bind a phone. It is
 * passed between the login screens and sent back as plat_info with account/login or click_login.
 */
public class WxPlatInfoUserData implements Serializable {
    private int ok;
    private Data data;

    public int getOk() {
        return ok;
    }

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private PlatInfo plat_info;

        public PlatInfo getPlat_info() {
            return plat_info;
        }

        /**
         * The WeChat profile.
         */
        public static class PlatInfo implements Serializable {
            private String openid;
            private String unionid;
            private String nickname;
            private String headimgurl;
            private int sex;
        }
    }
}
