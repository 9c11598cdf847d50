package com.privilio.app.bean;

/**
 * Reply of system/get_token, read by the upload screens: the Qiniu upload token.
 */
public class CdnTokenData {
    private int ok;
    private Data data;

    public int getOk() {
        return ok;
    }

    public void setOk(int ok) {
        this.ok = ok;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
