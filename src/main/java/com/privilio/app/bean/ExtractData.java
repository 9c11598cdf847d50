/*
 * Wraps the withdrawal list in two levels: the reply, then Data, then the list of DataDeail
 * entries.
 */
package com.privilio.app.bean;

import java.util.List;

/**
 * Reply of extract/get: my withdrawals.
 */
public class ExtractData {
    private int ok;
    private Data data;

    public int getOk() {
        return ok;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<DataDeail> data;

        public List<DataDeail> getData() {
            return data;
        }
    }

    /**
     * status 0-4 as shown by TiXianMingxAdapter; time in seconds.
     */
    public static class DataDeail {
        /**
         * money is text, so it is shown exactly as sent. Parse it before doing any arithmetic.
         */
        private String money;
        private int status;
        private long time;

        public String getMoney() {
            return money;
        }

        public int getStatus() {
            return status;
        }

        /**
         * time is in seconds. Multiply by 1000 before passing it to millisecond APIs such as
         * java.util.Date.
         */
        public long getTime() {
            return time;
        }
    }
}
