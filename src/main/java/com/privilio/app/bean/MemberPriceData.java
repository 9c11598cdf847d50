/*
 * Holds a list of priced items together with an int ok value. Each DataDTO entry carries an id, a
 * diamond count, money and per-day money as Strings, ordering and platform fields, and display
 * text. Both classes are Serializable and only store what is set, with no checks or derived
 * values.
 */
package com.privilio.app.bean;

import java.io.Serializable;
import java.util.List;

public class MemberPriceData implements Serializable {

    private int ok;
    /**
     * The list keeps whatever order it was set in; the per-entry order field is only stored, and
     * nothing here sorts by it.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public int getOk() {
        return ok;
    }

    public void setOk(int ok) {
        this.ok = ok;
    }

    public static class DataDTO  implements Serializable {

        private int _id;
        /**
         * diamond is an int, while money and dayMoney are Strings, so the price text is kept
         * exactly as received and must be parsed before arithmetic.
         */
        private int diamond;
        private String money;
        private int order;
        private int plat;
        private String platGoods;
        private String remark;
        private int wmode;
        private String icon;
        /**
         * dayCnt and dayMoney are stored independently; nothing here computes dayMoney from money
         * and dayCnt, so the values can disagree.
         */
        private int dayCnt;
        private String dayMoney;
        private String title;

        public int get_id() {
            return _id;
        }

        public void set_id(int _id) {
            this._id = _id;
        }

        public int getDiamond() {
            return diamond;
        }

        public void setDiamond(int diamond) {
            this.diamond = diamond;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public int getPlat() {
            return plat;
        }

        public void setPlat(int plat) {
            this.plat = plat;
        }

        public String getPlatGoods() {
            return platGoods;
        }

        public void setPlatGoods(String platGoods) {
            this.platGoods = platGoods;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getWmode() {
            return wmode;
        }

        public void setWmode(int wmode) {
            this.wmode = wmode;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getDayCnt() {
            return dayCnt;
        }

        public void setDayCnt(int dayCnt) {
            this.dayCnt = dayCnt;
        }

        public String getDayMoney() {
            return dayMoney;
        }

        public void setDayMoney(String dayMoney) {
            this.dayMoney = dayMoney;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
