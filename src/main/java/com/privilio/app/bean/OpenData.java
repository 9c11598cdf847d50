package com.privilio.app.bean;

/**
 * Reply of jiuing/is_open.
 */
public class OpenData {
    private int ok;
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * open 1 while the list is open.
     */
    public static class Data {
        private int open;

        public int getOpen() {
            return open;
        }
    }
}
