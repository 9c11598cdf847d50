package com.privilio.app.bean;

import java.util.List;

/**
 * Reply of user/get_tips: system messages.
 */
public class SysTipData {
    private int ok;
    private List<Data> data;

    public int getOk() {
        return ok;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * type 1 is about the party cid (title is its name); tm in seconds.
     */
    public static class Data {
        private int type;
        private int cid;
        private String title;
        private String msg;
        private long tm;

        public int getType() {
            return type;
        }

        public int getCid() {
            return cid;
        }

        public String getTitle() {
            return title;
        }

        public String getMsg() {
            return msg;
        }

        public long getTm() {
            return tm;
        }
    }
}
