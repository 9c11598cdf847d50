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

    public Data getData() {
        return data;
    }

    /**
     * status: -1 self, 0 I follow, 1 none, 2 mutual, 3 blocked.
     */
    public static class Data implements Serializable {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
