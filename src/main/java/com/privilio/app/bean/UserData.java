package com.privilio.app.bean;

/**
 * Reply of the login calls (account/login, click_login, token_login). The raw json is kept as
 * the user json (EBShareData.saveUserJson) and read back by UserDataUtils.
 */
public class UserData {
    private String ok;
    private Data data;

    public String getOk() {
        return ok;
    }

    public Data getData() {
        return data;
    }

    /**
     * The user. gender "0" or empty means registration is not done; jiu holds the liked drink ids
     * ("1-3-7"); logout 1 means the account is waiting to be closed. Also used alone for the values
     * of user/get_users (identity).
     */
    public static class Data {
        private int _id;
        private String sn;
        private String token;
        private String uphone;
        private String unick;
        private String avater;
        private String gender;
        private String jiu;
        private int logout;
        private int identity;

        public int get_id() {
            return _id;
        }

        public String getSn() {
            return sn;
        }

        public String getToken() {
            return token;
        }

        public String getUphone() {
            return uphone;
        }

        public String getUnick() {
            return unick;
        }

        public String getAvater() {
            return avater;
        }

        public String getGender() {
            return gender;
        }

        public String getJiu() {
            return jiu;
        }

        public int getLogout() {
            return logout;
        }

        public int getIdentity() {
            return identity;
        }
    }
}
