/*
 * Holds one appointment record as plain fields, set either all at once through the full
 * constructor or one by one through the empty constructor and the setters; no value is checked,
 * converted or derived anywhere in it.
 */
package com.privilio.app.dao;

/**
 * An appointment with another user (table APPOINTMENT_INFO, see AppointmentInfoDao).
 */
public class AppointmentInfo {
    /**
     * The only boxed number, so it can be null, while every int and long field below reads 0 until
     * set.
     */
    private Long id;
    private int appointmentId;
    private int uid;
    private int fid;
    private String friendAvater;
    private String friendUnick;
    /**
     * Text, like sell and distance, so no arithmetic or unit handling happens on it; whatever
     * string is set comes back from the getter unchanged.
     */
    private String age;
    private String sell;
    private String distance;
    private int state;
    private int readSate;
    private long time;
    private int vip;

    /**
     * Takes every field in declaration order and matches arguments by position only, so swapping
     * two ints such as uid and fid, or state and readSate, still compiles and stores them in the
     * wrong fields.
     */
    public AppointmentInfo(Long id, int appointmentId, int uid, int fid, String friendAvater,
            String friendUnick, String age, String sell, String distance, int state, int readSate, long time,
            int vip) {
        this.id = id;
        this.appointmentId = appointmentId;
        this.uid = uid;
        this.fid = fid;
        this.friendAvater = friendAvater;
        this.friendUnick = friendUnick;
        this.age = age;
        this.sell = sell;
        this.distance = distance;
        this.state = state;
        this.readSate = readSate;
        this.time = time;
        this.vip = vip;
    }

    /**
     * Leaves id and all strings null and every number 0 until the setters run.
     */
    public AppointmentInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(int appointmentId) {
        this.appointmentId = appointmentId;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getFriendAvater() {
        return friendAvater;
    }

    public void setFriendAvater(String friendAvater) {
        this.friendAvater = friendAvater;
    }

    public String getFriendUnick() {
        return friendUnick;
    }

    public void setFriendUnick(String friendUnick) {
        this.friendUnick = friendUnick;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSell() {
        return sell;
    }

    public void setSell(String sell) {
        this.sell = sell;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getReadSate() {
        return readSate;
    }

    public void setReadSate(int readSate) {
        this.readSate = readSate;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }
}
