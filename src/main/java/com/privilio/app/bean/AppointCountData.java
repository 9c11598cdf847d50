/*
 * Reply holding a status flag ok and, under data, a single count cnt.
 */
package com.privilio.app.bean;

/**
 * Reply of jiuing/appoint_cnt.
 */
public class AppointCountData {
    private int ok;
    private DataDTO data;

    public int getOk() {
        return ok;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private int cnt;

        public int getCnt() {
            return cnt;
        }
    }
}
