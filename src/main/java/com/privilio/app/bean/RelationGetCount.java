/*
 * Holds the follow and fan totals. A missing count reads as 0, so a true zero cannot be told apart
 * from an absent field.
 */
package com.privilio.app.bean;

/**
 * Reply of Relation/get_count.
 */
public class RelationGetCount {
    private int ok;
    private Data data;

    public int getOk() {
        return ok;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private int follows;
        private int fans;

        public int getFollows() {
            return follows;
        }

        public int getFans() {
            return fans;
        }
    }
}
