/*
 * Models a paged record list that can be stored with Java serialization: an int ok value wraps a
 * Data block holding a count and a list of DataDeail entries, and a separate Uinfo type holds user
 * fields. Every class here implements Serializable and declares no serialVersionUID, so the JVM
 * computes one from each class's shape. Adding, removing or retyping a field therefore makes
 * previously serialized instances fail to load. All fields have package access, and all methods
 * are plain accessors.
 */
package com.privilio.app.bean;

import java.io.Serializable;
import java.util.List;

public class MLogGetData implements Serializable{
    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public int getOk() {
        return ok;
    }

    public void setOk(int ok) {
        this.ok = ok;
    }

    /**
     * ok is declared after its accessors and never checked here, so a default zero cannot be told
     * apart from an explicit zero.
     */
    int ok;
    public static class Data implements Serializable{
        /**
         * count is stored separately from the list, so nothing keeps it equal to data.size().
         */
        int count;
        /**
         * For the whole object to serialize, the list set here must itself be serializable, as
         * ArrayList is; a non-serializable List causes NotSerializableException on write.
         */
        List<DataDeail> data;

        public List<DataDeail> getData() {
            return data;
        }

        public void setData(List<DataDeail> data) {
            this.data = data;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
    /**
     * Uinfo holds status as an int and money as a String; neither Data nor DataDeail has a field
     * of this type.
     */
    public static class Uinfo implements Serializable{
        String avater;
        int status;

        public int get_id() {
            return _id;
        }

        public void set_id(int _id) {
            this._id = _id;
        }

        int _id;

        public String getUphone() {
            return uphone;
        }

        public void setUphone(String uphone) {
            this.uphone = uphone;
        }

        String uphone;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getAvater() {
            return avater;
        }

        public void setAvater(String avater) {
            this.avater = avater;
        }

        public String getUnick() {
            return unick;
        }

        public void setUnick(String unick) {
            this.unick = unick;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        String unick;
        int gender;
        String money;
    }
    public static class DataDeail implements Serializable{
        int _id;

        public int get_id() {
            return _id;
        }

        public void set_id(int id) {
            _id = id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getMinus() {
            return minus;
        }

        public void setMinus(int minus) {
            this.minus = minus;
        }

        public double getNum() {
            return num;
        }

        public void setNum(double num) {
            this.num = num;
        }

        public double getNumNow() {
            return numNow;
        }

        public void setNumNow(double numNow) {
            this.numNow = numNow;
        }

        public String getWmode() {
            return wmode;
        }

        public void setWmode(String wmode) {
            this.wmode = wmode;
        }

        public String getCwmode() {
            return cwmode;
        }

        public void setCwmode(String cwmode) {
            this.cwmode = cwmode;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public String getCoupon() {
            return coupon;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public String getCoins() {
            return coins;
        }

        public void setCoins(String coins) {
            this.coins = coins;
        }

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        public String getRatioCoins() {
            return ratioCoins;
        }

        public void setRatioCoins(String ratioCoins) {
            this.ratioCoins = ratioCoins;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getYmd() {
            return ymd;
        }

        public void setYmd(String ymd) {
            this.ymd = ymd;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getWlang() {
            return wlang;
        }

        public void setWlang(String wlang) {
            this.wlang = wlang;
        }

        int uid;
        int minus;
        /**
         * num and numNow are doubles, so decimal amounts are kept as binary floating point and may
         * not print exactly. wmode, cwmode and from are Strings here rather than ints.
         */
        double num;
        double numNow;
        String wmode;
        String cwmode;
        String from;
        String coupon;
        String coins;
        String ratio;
        String ratioCoins;
        String remark;
        /**
         * time is a long and ymd a separate String; nothing here derives one from the other, so
         * they can disagree if set separately.
         */
        long time;
        String ymd;
        int status;
        String wlang;
    }
}
