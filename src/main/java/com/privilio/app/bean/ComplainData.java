/*
 * Holds the list of report reasons, each an _id with its text. A missing data key leaves the list
 * null, not empty.
 */
package com.privilio.app.bean;

import java.util.List;

/**
 * Reply of complain/type: the report reasons.
 */
public class ComplainData {
    private int ok;
    private List<Data> data;

    public int getOk() {
        return ok;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private int _id;
        private String content;

        public int get_id() {
            return _id;
        }

        public String getContent() {
            return content;
        }
    }
}
