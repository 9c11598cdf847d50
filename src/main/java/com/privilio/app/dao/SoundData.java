/*
 * Holds four mutable values, avater, unick, soundTime and gender, behind getters and setters only.
 * With no declared constructor, the strings start null and gender starts at 0.
 */
package com.privilio.app.dao;

public class SoundData {
    private String avater;
    private String unick;

    /**
     * soundTime is kept as a string and is not parsed here.
     */
    private String soundTime;

    private int  gender;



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

    public String getSoundTime() {
        return soundTime;
    }

    public void setSoundTime(String soundTime) {
        this.soundTime = soundTime;
    }
}
