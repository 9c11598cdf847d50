/*
 * Holds one user's profile, with identity, age, vip, place and jiu fields, all read-only after
 * parsing. A missing key reads as 0 for an int and null for a string, so an age of 0 or a null
 * city may only mean the key was absent.
 */
package com.privilio.app.bean;

/**
 * Reply of user/get_friends_info.
 */
public class GetfriendinfoData {
    private int ok;
    private Data data;

    public int getOk() {
        return ok;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private int _id;
        private String unick;
        private String avater;
        private int gender;
        private int age;
        private int vip;
        private String province;
        private String city;
        private String jiu;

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

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getJiu() {
            return jiu;
        }
    }
}
