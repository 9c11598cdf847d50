package com.privilio.app.bean;

import java.util.List;

/**
 * Reply of party/lists: the party cards. Each card's host sits in its uinfos keyed by uid; callers
 * read it from the raw json into uinfo.
 */
public class PartyListData {
    private int ok;
    private List<Data> data;

    public int getOk() {
        return ok;
    }

    public void setOk(int ok) {
        this.ok = ok;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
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
        private String diamond;
        private int num;
        private int confirmNum;
        private List<PartyGetOneData.Ivt> ivt;
        private Uinfo uinfo;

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

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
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

        public List<PartyGetOneData.Ivt> getIvt() {
            return ivt;
        }

        public void setIvt(List<PartyGetOneData.Ivt> ivt) {
            this.ivt = ivt;
        }

        public Uinfo getUinfo() {
            return uinfo;
        }

        public void setUinfo(Uinfo uinfo) {
            this.uinfo = uinfo;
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
