/*
 * Holds a group's member list. Each entry pairs the member's quiet flag with their Uinfo. Both are
 * set only by parsing, so a member without a uinfo key yields a null Uinfo that callers must
 * check.
 */
package com.privilio.app.bean;

import java.util.List;

/**
 * Reply of group/get_member.
 */
public class GetNemberData {
    private int ok;
    private List<Data> data;

    public int getOk() {
        return ok;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * quiet 1 when the member muted the group.
     */
    public static class Data {
        /**
         * Compare quiet with 1. Both 0 and a missing key read as not muted.
         */
        private int quiet;
        private Uinfo uinfo;

        public int getQuiet() {
            return quiet;
        }

        public Uinfo getUinfo() {
            return uinfo;
        }

        public static class Uinfo {
            private int _id;
            private String unick;
            private String avater;
            private int vip;

            public int get_id() {
                return _id;
            }

            public String getUnick() {
                return unick;
            }

            public String getAvater() {
                return avater;
            }

            public int getVip() {
                return vip;
            }
        }
    }
}
