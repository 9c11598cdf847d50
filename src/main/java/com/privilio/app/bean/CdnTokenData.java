package com.privilio.app.bean;

/**
 * Reply of system/get_token, read by the upload screens: the Qiniu upload token.
 */
public class CdnTokenData {
    private int ok;
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
