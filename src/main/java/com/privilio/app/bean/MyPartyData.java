package com.privilio.app.bean;

import java.util.List;

/**
 * Reply of party/my_party and party/my_join.
 */
public class MyPartyData {
    private int ok;
    private Data data;

    public int getOk() {
        return ok;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<DataDetail> data;

        public List<DataDetail> getData() {
            return data;
        }
    }

    public static class DataDetail {
        private int _id;
        private int status;
        private String front;
        private String into;
        private String address;
        /**
         * startTime is a long in seconds. Multiply by 1000 for millisecond-based date APIs.
         */
        private long startTime;

        public int get_id() {
            return _id;
        }

        public int getStatus() {
            return status;
        }

        public String getFront() {
            return front;
        }

        public String getInto() {
            return into;
        }

        public String getAddress() {
            return address;
        }

        public long getStartTime() {
            return startTime;
        }
    }
}
