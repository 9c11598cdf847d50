/*
 * Carries a full user profile next to an int ok value. The Data block holds identity and contact
 * text, body and profile details, balances, membership fields, push settings, filter fields and a
 * list of int types. Every method is a plain getter or setter with no checks, parsing or derived
 * values, so unset ints and longs read as zero and unset Strings and the list read as null. Many
 * numeric-looking values are Strings here, and several fields share names with GetUinfoData fields
 * but differ in type, so mapping between the two needs explicit conversion.
 */
package com.privilio.app.bean;

import java.util.ArrayList;

public class UserInfoData {

    private Data data;
    private int ok;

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

    public static class Data {
        /**
         * diamond, coupon, coins, money, ratio and ratioCoins are Strings, so they keep the
         * received text and need parsing before comparisons or sums. In GetUinfoData, diamond is a
         * long and coupon and coins are ints.
         */
        private String diamond;
        private String coupon;
        private String city;
        private int _id;
        /**
         * birthday is a String here but a long in GetUinfoData. age is stored separately, so
         * nothing keeps birthday and age consistent.
         */
        private String birthday;
        private String height;
        private int gender;
        private String weight;
        private int age;
        private String sign;
        private String measurements;
        private String wechat;
        private String stell;
        private String avater;
        /**
         * nofilterd is a String and nofilter an int; they are separate fields with separate
         * accessors and are not linked.
         */
        private String nofilterd;
        private int avaterStatus;
        private String jiu;
        private String money;
        private String falsify;
        private int level;
        /**
         * uphone is a long, so it holds only a numeric value: leading zeros or a plus sign cannot
         * be represented, unlike the String uphone in GetUinfoData.
         */
        private long uphone;
        private String bareVideo;
        private int dating;
        private String datype;
        private String unick;
        private String coins;
        private String ratio;
        private String ratioCoins;
        /**
         * status, vip and level are plain ints with no range checks, so any value set is returned
         * unchanged.
         */
        private int status;
        private int vip;
        /**
         * The four push fields are independent ints; setting one leaves the others as they were.
         */
        private int push;
        private int pushDetail;
        private int pushSound;
        private int pushVibrate;
        private int newTips;
        /**
         * dtype is declared as ArrayList rather than List, so setDtype accepts only that class or
         * its subclasses.
         */
        private ArrayList<Integer> dtype;
        private int nofilter;
        /**
         * vipTime is a long stored separately from vip, so nothing here ties one to the other.
         */
        private long vipTime;

        /**
         * province is declared apart from the other fields and has its setter before its getter,
         * but it behaves like the other plain properties.
         */
        private String province;

        public void setProvince(String province) {
            this.province = province;
        }

        public String getProvince() {
            return province;
        }

        public void setVipTime(long vipTime) {
            this.vipTime = vipTime;
        }

        public long getVipTime() {
            return vipTime;
        }

        public void setJiu(String jiu) {
            this.jiu = jiu;
        }

        public String getJiu() {
            return jiu;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public int getAvaterStatus() {
            return avaterStatus;
        }

        public void setAvaterStatus(int avaterStatus) {
            this.avaterStatus = avaterStatus;
        }

        public int getPush() {
            return push;
        }

        public void setPush(int push) {
            this.push = push;
        }

        public int getPushDetail() {
            return pushDetail;
        }

        public void setPushDetail(int pushDetail) {
            this.pushDetail = pushDetail;
        }

        public int getPushSound() {
            return pushSound;
        }

        public void setPushSound(int pushSound) {
            this.pushSound = pushSound;
        }

        public int getPushVibrate() {
            return pushVibrate;
        }

        public void setPushVibrate(int pushVibrate) {
            this.pushVibrate = pushVibrate;
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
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

        public String getCoins() {
            return coins;
        }

        public void setCoins(String coins) {
            this.coins = coins;
        }

        public int getNofilter() {
            return nofilter;
        }

        public void setNofilter(int nofilter) {
            this.nofilter = nofilter;
        }

        public String getNofilterd() {
            return nofilterd;
        }

        public void setNofilterd(String nofilterd) {
            this.nofilterd = nofilterd;
        }

        public String getFalsify() {
            return falsify;
        }

        public void setFalsify(String falsify) {
            this.falsify = falsify;
        }

        public String getDiamond() {
            return diamond;
        }

        public void setDiamond(String diamond) {
            this.diamond = diamond;
        }

        public String getCoupon() {
            return coupon;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getBareVideo() {
            return bareVideo;
        }

        public void setBareVideo(String bareVideo) {
            this.bareVideo = bareVideo;
        }

        public int getDating() {
            return dating;
        }

        public void setDating(int dating) {
            this.dating = dating;
        }

        public String getDatype() {
            return datype;
        }

        public void setDatype(String datype) {
            this.datype = datype;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getMeasurements() {
            return measurements;
        }

        public void setMeasurements(String measurements) {
            this.measurements = measurements;
        }

        public int get_id() {
            return _id;
        }

        public void set_id(int _id) {
            this._id = _id;
        }

        public long getUphone() {
            return uphone;
        }

        public void setUphone(long uphone) {
            this.uphone = uphone;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getUnick() {
            return unick;
        }

        public void setUnick(String unick) {
            this.unick = unick;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getStell() {
            return stell;
        }

        public void setStell(String stell) {
            this.stell = stell;
        }

        public String getAvater() {
            return avater;
        }

        public void setAvater(String avater) {
            this.avater = avater;
        }

        public int getNewTips() {
            return newTips;
        }

        public void setNewTips(int newTips) {
            this.newTips = newTips;
        }

        /**
         * Returns the field itself, not a copy, so adding to or removing from the returned list
         * changes this object.
         */
        public ArrayList<Integer> getDtype() {
            return dtype;
        }

        /**
         * Stores the reference passed in, so later changes the caller makes to that list show
         * through getDtype.
         */
        public void setDtype(ArrayList<Integer> dtype) {
            this.dtype = dtype;
        }
    }
}
