/*
 * Models the party/get_out reply as nested holders: the outer ok and data, a list of leave
 * requests in Data, and a Uinfo for each user, onto which the screen copies that user's request.
 * The request fields are read-only here. Uinfo's deal_out_id, status and reason have setters so
 * the copied request can be stored on the user. The request's uid and the user's _id are what pair
 * the two.
 */
package com.privilio.app.bean;

import java.util.List;

/**
 * Reply of party/get_out: the requests to leave a party. The users sit in data.uinfos keyed by uid.
 */
public class PartyGetOutData {
    /**
     * There is no setter, so this stays 0 when the reply has no ok.
     */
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
         * This is null, not an empty list, when the reply has no list, so check it before looping.
         */
        private List<DataDetail> data;

        public List<DataDetail> getData() {
            return data;
        }

        /**
         * status 0 waiting, 1 agreed, 2 refused.
         */
        public static class DataDetail {
            private int _id;
            private int uid;
            private int status;
            private String reason;

            public int get_id() {
                return _id;
            }

            public int getUid() {
                return uid;
            }

            public int getStatus() {
                return status;
            }

            public String getReason() {
                return reason;
            }
        }
    }

    /**
     * A user, with the request copied onto it by the screen.
     */
    public static class Uinfo {
        private int _id;
        private String unick;
        private String avater;
        private int gender;
        /**
         * This starts at 0 and changes only through its setter. Together with status and reason,
         * it holds what was copied from a request.
         */
        private int deal_out_id;
        private int status;
        private String reason;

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

        public int getDeal_out_id() {
            return deal_out_id;
        }

        public void setDeal_out_id(int deal_out_id) {
            this.deal_out_id = deal_out_id;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Once copied, the value uses the request's 0/1/2 codes.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
