/*
 * Models the party/lists reply: ok plus a list of party cards, each with place, start time, price,
 * head counts, my own sign-up entries and a host slot. uinfo is the only field with a setter,
 * because the reply keeps hosts elsewhere. It stays null until a caller sets it after parsing.
 * Fields without setters keep Java defaults (0 or null) when the reply omits them.
 */
package com.privilio.app.bean;

import java.util.List;

/**
 * Reply of party/lists: the party cards. Each card's host sits in its uinfos keyed by uid; callers
 * read it from the raw json into uinfo.
 */
public class PartyListData {
    private int ok;
    /**
     * This may be null, so do not treat it as an empty list.
     */
    private List<Data> data;

    public int getOk() {
        return ok;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * ivt: my own sign-up, if any.
     */
    public static class Data {
        private int _id;
        private int uid;
        private int status;
        private String front;
        private String into;
        private String room;
        private String province;
        private String city;
        private int distance;
        private long startTime;
        private String type;
        /**
         * diamond is held as a String, so parse it before any arithmetic. A missing price reads as
         * null, not 0.
         */
        private String diamond;
        private int num;
        private int confirmNum;
        /**
         * This reuses PartyGetOneData.Ivt, so changing that class changes how this reply is read
         * too. Check for both null and empty before reading my sign-up.
         */
        private List<PartyGetOneData.Ivt> ivt;
        /**
         * The reply does not fill this on the card itself, so it stays null until setUinfo is
         * called.
         */
        private Uinfo uinfo;

        public int get_id() {
            return _id;
        }

        public int getUid() {
            return uid;
        }

        public int getStatus() {
            return status;
        }

        public String getFront() {
            return front;
        }

        public String getInto() {
            return into;
        }

        public String getRoom() {
            return room;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public int getDistance() {
            return distance;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getType() {
            return type;
        }

        public String getDiamond() {
            return diamond;
        }

        public int getNum() {
            return num;
        }

        public int getConfirmNum() {
            return confirmNum;
        }

        public List<PartyGetOneData.Ivt> getIvt() {
            return ivt;
        }

        public Uinfo getUinfo() {
            return uinfo;
        }

        public void setUinfo(Uinfo uinfo) {
            this.uinfo = uinfo;
        }
    }

    /**
     * The host profile has only getters. age and vip read as 0 when the reply omits them.
     */
    public static class Uinfo {
        private int _id;
        private String unick;
        private String avater;
        private int gender;
        private int age;
        private int vip;

        public int get_id() {
            return _id;
        }

        public String getUnick() {
            return unick;
        }

        public String getAvater() {
            return avater;
        }

        public int getGender() {
            return gender;
        }

        public int getAge() {
            return age;
        }

        public int getVip() {
            return vip;
        }
    }
}
