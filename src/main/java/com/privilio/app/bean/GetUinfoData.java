/*
 * Carries one user's profile and counters: an int ok value and a Data block with identity text,
 * balances, push settings, profile details and several new-item counters. Every member is a plain
 * getter and setter pair with no checks or derived values, so unset ints and longs read as zero
 * and unset Strings read as null. Fields are declared between the accessors rather than grouped at
 * the top. Some are package-private, so other classes in this package can write them directly
 * without going through the setters.
 */
package com.privilio.app.bean;

public class GetUinfoData {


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
     * ok and data have package access, so code in this package can read or write them without the
     * accessors.
     */
    int ok;
    Data data;


    public static class Data{
        private String avater;

        private String unick;

        private String utag;

        private String uphone;

        /**
         * coupon is an int and diamond a long, so only diamond can hold values above
         * Integer.MAX_VALUE.
         */
        private int coupon;

        private long diamond;


        public long getDiamond() {
            return diamond;
        }

        public void setDiamond(long diamond) {
            this.diamond = diamond;
        }

        public int getNewLikes() {
            return newLikes;
        }

        public void setNewLikes(int newLikes) {
            this.newLikes = newLikes;
        }

        public int getNewComments() {
            return newComments;
        }

        public void setNewComments(int newComments) {
            this.newComments = newComments;
        }

        /**
         * newLikes and newComments are package-private, unlike the other counters, so they can
         * also be changed directly from within the package.
         */
        int newLikes;

        int newComments;

        public int get_id() {
            return _id;
        }

        public void set_id(int _id) {
            this._id = _id;
        }

        public String getUphone() {
            return uphone;
        }

        public void setUphone(String uphone) {
            this.uphone = uphone;
        }

        private int _id;
        /**
         * status is a String in this class, so comparisons must use equals rather than ==, and
         * numeric checks need parsing.
         */
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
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

        public String getUtag() {
            return utag;
        }

        public void setUtag(String utag) {
            this.utag = utag;
        }

        public int getCoupon() {
            return coupon;
        }

        public void setCoupon(int coupon) {
            this.coupon = coupon;
        }

        public int getCoins() {
            return coins;
        }

        public void setCoins(int coins) {
            this.coins = coins;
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

        private int coins;

        /**
         * The four push fields are separate ints with no link between them; setting push does not
         * change pushDetail, pushSound or pushVibrate.
         */
        private int push;

        private int pushDetail;

        private int pushSound;

        private int pushVibrate;

        public long getBirthday() {
            return birthday;
        }

        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        /**
         * birthday is a long while age is a separate int, so the two are stored independently and
         * nothing here keeps them consistent.
         */
        private long birthday;

        private int gender;

        private String sign;

        private String city;

        private int newViews;

        private int newFans;

        public int getNewViews() {
            return newViews;
        }

        public void setNewViews(int newViews) {
            this.newViews = newViews;
        }

        public int getNewFans() {
            return newFans;
        }

        public void setNewFans(int newFans) {
            this.newFans = newFans;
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

        private int age;
        private String stell;

        /**
         * newTips, like newViews and newFans, reads as zero when never set.
         */
        private int newTips;

        public int getNewTips() {
            return newTips;
        }

        public void setNewTips(int newTips) {
            this.newTips = newTips;
        }
    }
}
