/*
 * Holds the list shared by two replies. Each entry pairs a price (money, a string) with an int
 * diamond count and a remark. There are no setters, so absent keys stay 0 or null.
 */
package com.privilio.app.bean;

import java.util.List;

/**
 * Reply of shop/get_recharge_cfg (coin packs) and shop/get_notes.
 */
public class RechargeCfgData {
    private int ok;
    private List<Data> data;

    public int getOk() {
        return ok;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private int _id;
        private String money;
        private int diamond;
        private String remark;

        public int get_id() {
            return _id;
        }

        public String getMoney() {
            return money;
        }

        public int getDiamond() {
            return diamond;
        }

        public String getRemark() {
            return remark;
        }
    }
}
