/*
 * Plain holder for one filter choice with only getters and setters. No setter checks its input, so
 * an empty age, a minimum above the maximum or a negative distance is kept as given.
 */
package com.privilio.jiujian.bean;

/**
 * The list filter saved by ShaiXuanDialog: gender ("0" all), age range and distance in km.
 */
public class ShaiXuanEntity {
    private String gender;
    private String minAge;
    private String maxAge;
    /**
     * 0 until setDistance is called.
     */
    private int distance;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMinAge() {
        return minAge;
    }

    public void setMinAge(String minAge) {
        this.minAge = minAge;
    }

    public String getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(String maxAge) {
        this.maxAge = maxAge;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
