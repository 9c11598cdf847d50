package com.privilio.app.bean;

import java.util.List;

/**
 * Reply of Relation/get and Relation/get_log: a page of related users.
 */
public class RelationGetData {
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
         * type: 0 I follow, 1 follows me, 2 mutual, 3 blocked. count and timeStr: how often and when
         * the user viewed me (get_log).
         */
        public static class DataDetail {
            private int fid;
            private int type;
            private int count;
            private String timeStr;
            private Finfo finfo;

            public int getFid() {
                return fid;
            }

            public void setFid(int fid) {
                this.fid = fid;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getTimeStr() {
                return timeStr;
            }

            public void setTimeStr(String timeStr) {
                this.timeStr = timeStr;
            }

            public Finfo getFinfo() {
                return finfo;
            }

            public void setFinfo(Finfo finfo) {
                this.finfo = finfo;
            }

            public static class Finfo {
                private int _id;
                private String unick;
                private String avater;
                private int gender;
                private int vip;
                private String sign;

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

                public String getAvater() {
                    return avater;
                }

                public void setAvater(String avater) {
                    this.avater = avater;
                }

                public int getGender() {
                    return gender;
                }

                public void setGender(int gender) {
                    this.gender = gender;
                }

                public int getVip() {
                    return vip;
                }

                public void setVip(int vip) {
                    this.vip = vip;
                }

                public String getSign() {
                    return sign;
                }

                public void setSign(String sign) {
                    this.sign = sign;
                }
            }
        }
    }
}
