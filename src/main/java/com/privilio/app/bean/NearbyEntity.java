/*
 * Describes the nearby-people reply, nested three deep: the reply, then DataDTO, then a list of
 * Data with one entry per user. Each Data combines profile fields with location (distance, city),
 * activity (online, lastoff, regtime) and a few post images. All values are set only by parsing.
 */
package com.privilio.app.bean;

import java.util.List;

/**
 * Reply of User/get_near: people nearby.
 */
public class NearbyEntity {
    private int ok;
    private DataDTO data;

    public int getOk() {
        return ok;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<Data> data;

        public List<Data> getData() {
            return data;
        }

        /**
         * Times in seconds, distance in metres; circle: images of the latest posts.
         */
        public static class Data {
            private int _id;
            private String unick;
            private String avater;
            private int gender;
            private int age;
            private int vip;
            private int online;
            /**
             * lastoff and regtime are longs in seconds, so a difference of 7200 between now and
             * lastoff means two hours.
             */
            private long lastoff;
            private long regtime;
            private String jiu;
            /**
             * distance is whole metres. For example, 2350 shows as 2.35 km after dividing by
             * 1000.0; integer division would give 2.
             */
            private int distance;
            private String city;
            /**
             * circle may be null or empty, so check it before reading an image.
             */
            private List<CircleDTO> circle;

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

            public long getRegtime() {
                return regtime;
            }

            public String getJiu() {
                return jiu;
            }

            public int getDistance() {
                return distance;
            }

            public String getCity() {
                return city;
            }

            public List<CircleDTO> getCircle() {
                return circle;
            }

            /**
             * CircleDTO keeps only imageUrl from each image object.
             */
            public static class CircleDTO {
                private String imageUrl;

                public String getImageUrl() {
                    return imageUrl;
                }
            }
        }
    }
}
