package com.privilio.app.bean;

import java.util.List;

/**
 * Reply of gift/get_gift_cfg: the gift catalogue.
 */
public class PresentData {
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
        private List<DataDetail> data;

        public List<DataDetail> getData() {
            return data;
        }

        public void setData(List<DataDetail> data) {
            this.data = data;
        }

        /**
         * check is the selection in the gift picker.
         */
        public static class DataDetail {
            private int _id;
            private String gname;
            private String gtype;
            private String image;
            private String diamond;
            private String coupon;
            private String coins;
            private boolean check;

            public int get_id() {
                return _id;
            }

            public void set_id(int _id) {
                this._id = _id;
            }

            public String getGname() {
                return gname;
            }

            public void setGname(String gname) {
                this.gname = gname;
            }

            public String getGtype() {
                return gtype;
            }

            public void setGtype(String gtype) {
                this.gtype = gtype;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getDiamond() {
                return diamond;
            }

            public void setDiamond(String diamond) {
                this.diamond = diamond;
            }

            public String getCoupon() {
                return coupon;
            }

            public void setCoupon(String coupon) {
                this.coupon = coupon;
            }

            public String getCoins() {
                return coins;
            }

            public void setCoins(String coins) {
                this.coins = coins;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
