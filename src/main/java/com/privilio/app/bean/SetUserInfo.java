/*
 * Carries the profile a new user sends at registration. The identity (uid, sn), nickname, avatar
 * key, gender, birthday and an optional invitation code are all strings, and there are five switch
 * flags. The text fields are set one by one before sending. The switches have only getters and
 * there is no constructor, so they always stay 0.
 */
package com.privilio.app.bean;

/**
 * What registration sends with user/set_uinfo. The switches stay 0 (on) at registration.
 */
public class SetUserInfo {
    /**
     * uid is a String here, while other replies such as UserData hold ids as int, so convert when
     * copying between them.
     */
    private String uid;
    private String sn;
    private String unick;
    private String avater;
    /**
     * gender is a String. UserData treats "0" or empty as registration not done, so set a real
     * value before sending.
     */
    private String gender;
    private String birthday;
    private String invitationCode;
    private int stell;
    private int push;
    private int pushDetail;
    private int pushSound;
    private int pushVibrate;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public int getStell() {
        return stell;
    }

    public int getPush() {
        return push;
    }

    public int getPushDetail() {
        return pushDetail;
    }

    public int getPushSound() {
        return pushSound;
    }

    public int getPushVibrate() {
        return pushVibrate;
    }
}
