package com.privilio.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of money/get_wlog: the coin ledger.
 */
public class MoneyJiuBData implements Serializable {
    private int ok;
    private Data data;

    public int getOk() {
        return ok;
    }

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private List<DataDeail> data;

        public List<DataDeail> getData() {
            return data;
        }
    }

    /**
     * One entry: minus 1 spent, 0 received; wlang says what for; remark is "text-..." or the key
     * for Mlog/get_remark; time in seconds.
     */
    public static class DataDeail implements Serializable {
        private int minus;
        private int num;
        private String wlang;
        private String remark;
        private long time;

        public int getMinus() {
            return minus;
        }

        public int getNum() {
            return num;
        }

        public String getWlang() {
            return wlang;
        }

        public String getRemark() {
            return remark;
        }

        public long getTime() {
            return time;
        }
    }
}
