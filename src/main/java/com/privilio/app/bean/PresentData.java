/*
 * Models the gift catalogue reply: ok and a list of gifts, each with name, type, image and three
 * prices held as strings. Only check can change. It starts false for every parsed gift, and the
 * picker sets it to mark the chosen one.
 */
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

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * This may be null when the reply carries no list.
         */
        private List<DataDetail> data;

        public List<DataDetail> getData() {
            return data;
        }

        /**
         * check is the selection in the gift picker.
         */
        public static class DataDetail {
            private int _id;
            private String gname;
            private String gtype;
            private String image;
            /**
             * diamond, coupon and coins are strings, so parse them before comparing or summing. A
             * missing price is null, not 0.
             */
            private String diamond;
            private String coupon;
            private String coins;
            private boolean check;

            public int get_id() {
                return _id;
            }

            public String getGname() {
                return gname;
            }

            public String getGtype() {
                return gtype;
            }

            public String getImage() {
                return image;
            }

            public String getDiamond() {
                return diamond;
            }

            public String getCoupon() {
                return coupon;
            }

            public String getCoins() {
                return coins;
            }

            public boolean isCheck() {
                return check;
            }

            /**
             * Nothing here clears the other gifts, so keeping a single selection is up to the
             * caller.
             */
            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
