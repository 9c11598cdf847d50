package com.privilio.app.bean;

/**
 * Reply of system/get_token: the Qiniu upload token.
 */
public class SystemTokenData {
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
