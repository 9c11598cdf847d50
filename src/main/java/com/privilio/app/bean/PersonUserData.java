/*
 * Wraps one user profile in a holder whose outer and inner classes are both Serializable, so it
 * can be passed between screens. If either class or any field type stops being Serializable,
 * passing it fails at runtime.
 */
package com.privilio.app.bean;

import java.io.Serializable;

/**
 * A user from user/get_friends_info, kept per group member and passed to PresentUseActivity.
 */
public class PersonUserData implements Serializable {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private int _id;
        private String unick;
        private String avater;
        private int gender;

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
    }
}
