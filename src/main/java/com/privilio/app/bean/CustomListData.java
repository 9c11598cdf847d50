/*
 * Holds the customer-service account list. Each entry carries only an _id, so any other key in an
 * entry is dropped when parsed.
 */
package com.privilio.app.bean;

import java.util.List;

/**
 * Reply of system/custom_list: the customer service accounts.
 */
public class CustomListData {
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

        public int get_id() {
            return _id;
        }
    }
}
