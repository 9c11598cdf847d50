package com.privilio.app.bean;

import java.io.Serializable;

/**
 * Reply of Relation/our_rel.
 */
public class OurRelData implements Serializable {
    private int ok;
    private Data data;

    public int getOk() {
        return ok;
    }

    public void setOk(int ok) {
        this.ok = ok;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * status: -1 self, 0 I follow, 1 none, 2 mutual, 3 blocked.
     */
    public static class Data implements Serializable {
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
