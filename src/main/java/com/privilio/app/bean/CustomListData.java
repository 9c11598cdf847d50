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

    public void setOk(int ok) {
        this.ok = ok;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {
        private int _id;

        public int get_id() {
            return _id;
        }

        public void set_id(int _id) {
            this._id = _id;
        }
    }
}
