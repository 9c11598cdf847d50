/*
 * Describes one party's reply. Data holds the party (Data2), its sign-ups (Ivt) and a uinfosStr
 * list that the parser does not fill and callers set. Ivt entries refer to users by uid, which
 * callers resolve against the Uinfo list built from the raw user map.
 */
package com.privilio.app.bean;

import java.util.List;

/**
 * Reply of party/get_one. The users sit in data.uinfos keyed by uid; callers read them from the
 * raw json into uinfosStr.
 */
public class PartyGetOneData {
    private int ok;
    private Data data;

    public int getOk() {
        return ok;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private Data2 data;
        private List<Ivt> ivt;
        /**
         * uinfosStr holds Uinfo objects, not text. It is null until setUinfosStr is called.
         */
        private List<Uinfo> uinfosStr;

        public Data2 getData() {
            return data;
        }

        public List<Ivt> getIvt() {
            return ivt;
        }

        public void setUinfosStr(List<Uinfo> uinfosStr) {
            this.uinfosStr = uinfosStr;
        }
    }

    /**
     * The party. status 0 in review, 1 open, 2 running, 3/5 done, else cancelled; type "0" the host
     * pays, "1" AA; startTime in seconds; distance in metres.
     */
    public static class Data2 {
        private int _id;
        private int uid;
        private int gid;
        /**
         * Statuses 3 and 5 both mean done. Any value outside 0 to 3 and 5, such as 4, means
         * cancelled. A missing key reads as 0, which means in review.
         */
        private int status;
        private String front;
        private String into;
        private String room;
        private int distance;
        private long startTime;
        /**
         * type is text, so compare it with "0" or "1" as strings; comparing it with a number never
         * matches.
         */
        private String type;
        /**
         * diamond is text, so parse it before any arithmetic.
         */
        private String diamond;
        /**
         * num, confirmNum and appyNum are separate counts from the reply. They are not recomputed
         * from the ivt list, so they can differ from counts taken over it.
         */
        private int num;
        private int confirmNum;
        private int appyNum;

        public int get_id() {
            return _id;
        }

        public int getUid() {
            return uid;
        }

        public int getGid() {
            return gid;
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

        public int getAppyNum() {
            return appyNum;
        }
    }

    /**
     * A sign-up: status 0 applied, 1 invited, 2 signed in, 4/6/7 signed up.
     */
    public static class Ivt {
        private int _id;
        private int uid;
        /**
         * Statuses 4, 6 and 7 all mean signed up, so a test for signed up must check all three.
         */
        private int status;

        public int get_id() {
            return _id;
        }

        public int getUid() {
            return uid;
        }

        public int getStatus() {
            return status;
        }
    }

    /**
     * Uinfo mirrors one value of the uinfos map, which is keyed by uid, so each Ivt.getUid() finds
     * its user there.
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
