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

    public void setOk(int ok) {
        this.ok = ok;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private Data2 data;
        private List<Ivt> ivt;
        private List<Uinfo> uinfosStr;

        public Data2 getData() {
            return data;
        }

        public void setData(Data2 data) {
            this.data = data;
        }

        public List<Ivt> getIvt() {
            return ivt;
        }

        public void setIvt(List<Ivt> ivt) {
            this.ivt = ivt;
        }

        public List<Uinfo> getUinfosStr() {
            return uinfosStr;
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
        private int status;
        private String front;
        private String into;
        private String room;
        private int distance;
        private long startTime;
        private String type;
        private String diamond;
        private int num;
        private int confirmNum;
        private int appyNum;

        public int get_id() {
            return _id;
        }

        public void set_id(int _id) {
            this._id = _id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getFront() {
            return front;
        }

        public void setFront(String front) {
            this.front = front;
        }

        public String getInto() {
            return into;
        }

        public void setInto(String into) {
            this.into = into;
        }

        public String getRoom() {
            return room;
        }

        public void setRoom(String room) {
            this.room = room;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDiamond() {
            return diamond;
        }

        public void setDiamond(String diamond) {
            this.diamond = diamond;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getConfirmNum() {
            return confirmNum;
        }

        public void setConfirmNum(int confirmNum) {
            this.confirmNum = confirmNum;
        }

        public int getAppyNum() {
            return appyNum;
        }

        public void setAppyNum(int appyNum) {
            this.appyNum = appyNum;
        }
    }

    /**
     * A sign-up: status 0 applied, 1 invited, 2 signed in, 4/6/7 signed up.
     */
    public static class Ivt {
        private int _id;
        private int uid;
        private int status;

        public int get_id() {
            return _id;
        }

        public void set_id(int _id) {
            this._id = _id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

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

        public void set_id(int _id) {
            this._id = _id;
        }

        public String getUnick() {
            return unick;
        }

        public void setUnick(String unick) {
            this.unick = unick;
        }

        public String getAvater() {
            return avater;
        }

        public void setAvater(String avater) {
            this.avater = avater;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }
    }
}
