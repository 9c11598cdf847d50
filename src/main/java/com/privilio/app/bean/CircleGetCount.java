package com.privilio.app.bean;

/**
 * Reply of circle/get_count: how many posts I have.
 */
public class CircleGetCount {
    private int ok;
    private Data data;

    public int getOk() {
        return ok;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private int num;

        public int getNum() {
            return num;
        }
    }
}
