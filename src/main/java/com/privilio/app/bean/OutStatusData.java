/*
 * Pairs an int ok value with a data field typed OurRelData.Data. The nested Data declared here
 * holds an _id and an int status and is Serializable, while the outer class is not.
 */
package com.privilio.app.bean;

import java.io.Serializable;

public class OutStatusData {

    private OurRelData.Data data;
    private int ok;

    public int getOk() {
        return ok;
    }

    public void setOk(int ok) {
        this.ok = ok;
    }

    public OurRelData.Data getData() {
        return data;
    }

    public void setData(OurRelData.Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        int _id;
        int status;

        public int get_id() {
            return _id;
        }

        public void set_id(int _id) {
            this._id = _id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
