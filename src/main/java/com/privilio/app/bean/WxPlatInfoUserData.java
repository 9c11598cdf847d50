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

    public void setOk(int ok) {
        this.ok = ok;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        private PlatInfo plat_info;

        public PlatInfo getPlat_info() {
            return plat_info;
        }

        public void setPlat_info(PlatInfo plat_info) {
            this.plat_info = plat_info;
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

            public String getOpenid() {
                return openid;
            }

            public void setOpenid(String openid) {
                this.openid = openid;
            }

            public String getUnionid() {
                return unionid;
            }

            public void setUnionid(String unionid) {
                this.unionid = unionid;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }
        }
    }
}
