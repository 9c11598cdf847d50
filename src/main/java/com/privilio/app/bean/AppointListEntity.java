/*
 * Reply with a status flag ok and a list of users. Each user carries _id, unick, avater, gender,
 * age, vip and images, all read through getters only.
 */
package com.privilio.app.bean;

import java.util.List;

/**
 * Reply of jiuing/appoint_list: who else booked.
 */
public class AppointListEntity {
    private int ok;
    private List<DataDTO> data;

    public int getOk() {
        return ok;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int _id;
        private String unick;
        private String avater;
        private int gender;
        private int age;
        private int vip;
        /**
         * Each image is wrapped in its own object holding just imageUrl.
         */
        private List<ImagesDTO> images;

        /**
         * The getter keeps the leading underscore of the _id field.
         */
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

        public List<ImagesDTO> getImages() {
            return images;
        }

        public static class ImagesDTO {
            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }
        }
    }
}
