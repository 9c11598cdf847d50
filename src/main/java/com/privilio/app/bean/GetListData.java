/*
 * Describes the list of users currently checked in. Each entry joins a user's profile (Uinfo) with
 * their jiulang text, city, distance and images. All fields are read-only and set on parsing. A
 * missing key leaves an int at 0 and a string or list null.
 */
package com.privilio.app.bean;

import java.util.List;

/**
 * Reply of jiuing/get_list: who is drinking now.
 */
public class GetListData {
    private int ok;
    private List<Data> data;

    public int getOk() {
        return ok;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * distance in metres.
     */
    public static class Data {
        private Uinfo uinfo;
        private String jiulang;
        /**
         * distance is whole metres. For example, 1500 shows as 1.5 km after dividing by 1000.0;
         * integer division would give 1.
         */
        private int distance;
        private String city;
        /**
         * images may be null or empty, so check it before reading the first entry.
         */
        private List<ImagesDTO> images;

        public Uinfo getUinfo() {
            return uinfo;
        }

        public String getJiulang() {
            return jiulang;
        }

        public int getDistance() {
            return distance;
        }

        public String getCity() {
            return city;
        }

        public List<ImagesDTO> getImages() {
            return images;
        }

        /**
         * lastoff: last seen, in seconds.
         */
        public static class Uinfo {
            private int _id;
            private String unick;
            private String avater;
            private int gender;
            private int age;
            private int vip;
            private int online;
            /**
             * lastoff is in seconds, so the time since then is now in seconds minus lastoff. For
             * example, now 10000 and lastoff 6400 give 3600 seconds, one hour.
             */
            private long lastoff;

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

            public int getOnline() {
                return online;
            }

            public long getLastoff() {
                return lastoff;
            }
        }

        /**
         * ImagesDTO mirrors one image object in the reply and keeps only imageUrl.
         */
        public static class ImagesDTO {
            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }
        }
    }
}
