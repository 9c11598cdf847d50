/*
 * Holds the unick and avater strings and an int gender with plain accessors. The strings are null
 * and gender is 0 until set, and the package-private fields are also reachable directly from the
 * same package.
 */
package com.privilio.app.bean;

public class ContentData {
    String unick;
    String avater;
    int gender;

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
}
