/*
 * Carries per-user settings as a mutable bean: a nullable Long id, an int userId, six int fields
 * named like yes/no switches, and three strings. Values are set either all at once through the
 * full constructor or one by one through setters, then read back through getters. Nothing here
 * checks ranges or consistency between fields, so any int or string a caller assigns is kept as
 * is.
 */
package com.privilio.app.dao;

public class FirstGuideData {
    private Long id;
    private int userId;
    /**
     * The is-prefixed fields are ints, not booleans, so any int can be stored. After the
     * no-argument constructor each one is 0.
     */
    private int isFirstPushCircle;
    private int isOpenAppointmentDialog;
    private int isFirstJoin;
    private int isFirstFinish;
    /**
     * time, place and into are free-form strings; time is not parsed or converted to a date type
     * here.
     */
    private String time;
    private String place;
    private String into;
    private int isOpenSound;
    private int isOpenVibrate;

    /**
     * The eleven arguments follow field order. Four int flags come before the three strings and
     * two more come after them, so swapping two same-typed arguments compiles without error.
     */
    public FirstGuideData(Long id, int userId, int isFirstPushCircle, int isOpenAppointmentDialog, int isFirstJoin, int isFirstFinish, String time, String place, String into, int isOpenSound, int isOpenVibrate) {
        this.id = id;
        this.userId = userId;
        this.isFirstPushCircle = isFirstPushCircle;
        this.isOpenAppointmentDialog = isOpenAppointmentDialog;
        this.isFirstJoin = isFirstJoin;
        this.isFirstFinish = isFirstFinish;
        this.time = time;
        this.place = place;
        this.into = into;
        this.isOpenSound = isOpenSound;
        this.isOpenVibrate = isOpenVibrate;
    }

    public FirstGuideData() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Because the flags are ints, the accessors are getIsX and setIsX, and callers compare against
     * numbers rather than test a boolean.
     */
    public int getIsFirstPushCircle() {
        return isFirstPushCircle;
    }

    public void setIsFirstPushCircle(int isFirstPushCircle) {
        this.isFirstPushCircle = isFirstPushCircle;
    }

    public int getIsOpenAppointmentDialog() {
        return isOpenAppointmentDialog;
    }

    public void setIsOpenAppointmentDialog(int isOpenAppointmentDialog) {
        this.isOpenAppointmentDialog = isOpenAppointmentDialog;
    }

    public int getIsFirstJoin() {
        return isFirstJoin;
    }

    public void setIsFirstJoin(int isFirstJoin) {
        this.isFirstJoin = isFirstJoin;
    }

    public int getIsFirstFinish() {
        return isFirstFinish;
    }

    public void setIsFirstFinish(int isFirstFinish) {
        this.isFirstFinish = isFirstFinish;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getInto() {
        return into;
    }

    public void setInto(String into) {
        this.into = into;
    }

    /**
     * isOpenSound and isOpenVibrate come last in the constructor, after the three strings, not
     * beside the other flags.
     */
    public int getIsOpenSound() {
        return isOpenSound;
    }

    public void setIsOpenSound(int isOpenSound) {
        this.isOpenSound = isOpenSound;
    }

    public int getIsOpenVibrate() {
        return isOpenVibrate;
    }

    public void setIsOpenVibrate(int isOpenVibrate) {
        this.isOpenVibrate = isOpenVibrate;
    }

}
