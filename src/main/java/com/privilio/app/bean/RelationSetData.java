package com.privilio.app.bean;

/**
 * Reply of Relation/set and the remark calls.
 */
public class RelationSetData {
    private int ok;
    private Data data;

    public int getOk() {
        return ok;
    }

    public Data getData() {
        return data;
    }

    /**
     * The relation afterwards, as in OurRelData.
     */
    public static class Data {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
