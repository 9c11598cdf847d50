/*
 * Models a page of related users: ok, then entries that each pair the other user's id, the
 * relation type, view stats and a profile (finfo). Only type has a setter, so a screen can update
 * an entry in place after the relation changes instead of reloading the page. The same class
 * serves two replies, so any field a reply lacks stays 0 or null.
 */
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

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * This may be null when the page is empty, so check it before looping.
         */
        private List<DataDetail> data;

        public List<DataDetail> getData() {
            return data;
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
            /**
             * This may be null, so check it before reading the name, avatar or sign.
             */
            private Finfo finfo;

            public int getFid() {
                return fid;
            }

            public int getType() {
                return type;
            }

            /**
             * Keep new values within the four codes 0 to 3 listed above, since those are the only
             * meanings defined.
             */
            public void setType(int type) {
                this.type = type;
            }

            public int getCount() {
                return count;
            }

            public String getTimeStr() {
                return timeStr;
            }

            public Finfo getFinfo() {
                return finfo;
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

                public String getUnick() {
                    return unick;
                }

                public String getAvater() {
                    return avater;
                }

                public int getGender() {
                    return gender;
                }

                public int getVip() {
                    return vip;
                }

                public String getSign() {
                    return sign;
                }
            }
        }
    }
}
