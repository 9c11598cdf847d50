/*
 * Holds a parsed response made of an integer ok status and a nested DataDTO that carries one
 * certify id string.
 */
package com.privilio.app.bean;

import com.google.gson.annotations.SerializedName;

public class BioMetaInfoData {

    private DataDTO data;
    /**
     * This is a primitive int, so a response without an ok key leaves it at 0.
     */
    private int ok;

    public DataDTO getData() {
        return data;
    }

    public int getOk() {
        return ok;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setOk(int ok) {
        this.ok = ok;
    }

    public static class DataDTO {

        /**
         * Gson reads this field from the capitalized JSON key CertifyId, not from the field name.
         */
        @SerializedName("CertifyId")
        private String certifyId;

        public String getCertifyId() {
            return certifyId;
        }

        public void setCertifyId(String certifyId) {
            this.certifyId = certifyId;
        }
    }
}
