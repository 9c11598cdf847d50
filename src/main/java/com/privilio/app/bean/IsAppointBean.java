package com.privilio.app.bean;

/**
 * Reply of jiuing/is_appoint.
 */
public class IsAppointBean {
    private int ok;
    private DataDTO data;

    public int getOk() {
        return ok;
    }

    public void setOk(int ok) {
        this.ok = ok;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * isAppoint 1 when I booked the next opening.
     */
    public static class DataDTO {
        private int isAppoint;

        public int getIsAppoint() {
            return isAppoint;
        }

        public void setIsAppoint(int isAppoint) {
            this.isAppoint = isAppoint;
        }
    }
}
