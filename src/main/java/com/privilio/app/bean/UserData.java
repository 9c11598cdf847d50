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

    public void setOk(String ok) {
        this.ok = ok;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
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

        public void set_id(int _id) {
            this._id = _id;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUphone() {
            return uphone;
        }

        public void setUphone(String uphone) {
            this.uphone = uphone;
        }

        public String getUnick() {
            return unick;
        }

        public void setUnick(String unick) {
            this.unick = unick;
        }

        public String getAvater() {
            return avater;
        }

        public void setAvater(String avater) {
            this.avater = avater;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getJiu() {
            return jiu;
        }

        public void setJiu(String jiu) {
            this.jiu = jiu;
        }

        public int getLogout() {
            return logout;
        }

        public void setLogout(int logout) {
            this.logout = logout;
        }

        public int getIdentity() {
            return identity;
        }

        public void setIdentity(int identity) {
            this.identity = identity;
        }
    }
}
