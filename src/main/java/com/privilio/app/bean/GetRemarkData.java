/*
 * Holds the details behind one ledger entry. Finfo names the other user by _id and unick; Ginfo
 * describes the gift by gname, count num and coupon text. Either part is null if the reply omits
 * its key.
 */
package com.privilio.app.bean;

/**
 * Reply of Mlog/get_remark: the other user and the gift of a ledger entry.
 */
public class GetRemarkData {
    private int ok;
    private Data data;

    public int getOk() {
        return ok;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private Finfo finfo;
        private Ginfo ginfo;

        public Finfo getFinfo() {
            return finfo;
        }

        public Ginfo getGinfo() {
            return ginfo;
        }

        public static class Finfo {
            private int _id;
            private String unick;

            public int get_id() {
                return _id;
            }

            public String getUnick() {
                return unick;
            }
        }

        public static class Ginfo {
            private String gname;
            /**
             * num is an int count, while coupon is kept as text exactly as sent.
             */
            private int num;
            private String coupon;

            public String getGname() {
                return gname;
            }

            public int getNum() {
                return num;
            }

            public String getCoupon() {
                return coupon;
            }
        }
    }
}
