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
        private Finfo finfo;
        private Ginfo ginfo;

        public Finfo getFinfo() {
            return finfo;
        }

        public void setFinfo(Finfo finfo) {
            this.finfo = finfo;
        }

        public Ginfo getGinfo() {
            return ginfo;
        }

        public void setGinfo(Ginfo ginfo) {
            this.ginfo = ginfo;
        }

        public static class Finfo {
            private int _id;
            private String unick;

            public int get_id() {
                return _id;
            }

            public void set_id(int _id) {
                this._id = _id;
            }

            public String getUnick() {
                return unick;
            }

            public void setUnick(String unick) {
                this.unick = unick;
            }
        }

        public static class Ginfo {
            private String gname;
            private int num;
            private String coupon;

            public String getGname() {
                return gname;
            }

            public void setGname(String gname) {
                this.gname = gname;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getCoupon() {
                return coupon;
            }

            public void setCoupon(String coupon) {
                this.coupon = coupon;
            }
        }
    }
}
