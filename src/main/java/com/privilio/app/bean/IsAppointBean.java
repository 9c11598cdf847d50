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

    public DataDTO getData() {
        return data;
    }

    /**
     * isAppoint 1 when I booked the next opening.
     */
    public static class DataDTO {
        private int isAppoint;

        public int getIsAppoint() {
            return isAppoint;
        }
    }
}
