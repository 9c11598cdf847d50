/*
 * Pairs an int ok value with a DataDTO holding an _id and an int status. Both are plain holders
 * with no checks, so unset ints read as zero and an unset data reads as null.
 */
package com.privilio.app.bean;

public class WxPayResultData {

    private DataDTO data;
    private int ok;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public int getOk() {
        return ok;
    }

    public void setOk(int ok) {
        this.ok = ok;
    }

    public static class DataDTO {

        private int _id;
        private int status;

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
