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

    public void setOk(int ok) {
        this.ok = ok;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        private List<Data> data;

        public List<Data> getData() {
            return data;
        }

        public void setData(List<Data> data) {
            this.data = data;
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
            private long lastoff;
            private long regtime;
            private String jiu;
            private int distance;
            private String city;
            private List<CircleDTO> circle;

            public int get_id() {
                return _id;
            }

            public void set_id(int _id) {
                this._id = _id;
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

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public int getVip() {
                return vip;
            }

            public void setVip(int vip) {
                this.vip = vip;
            }

            public int getOnline() {
                return online;
            }

            public void setOnline(int online) {
                this.online = online;
            }

            public long getLastoff() {
                return lastoff;
            }

            public void setLastoff(long lastoff) {
                this.lastoff = lastoff;
            }

            public long getRegtime() {
                return regtime;
            }

            public void setRegtime(long regtime) {
                this.regtime = regtime;
            }

            public String getJiu() {
                return jiu;
            }

            public void setJiu(String jiu) {
                this.jiu = jiu;
            }

            public int getDistance() {
                return distance;
            }

            public void setDistance(int distance) {
                this.distance = distance;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public List<CircleDTO> getCircle() {
                return circle;
            }

            public void setCircle(List<CircleDTO> circle) {
                this.circle = circle;
            }

            public static class CircleDTO {
                private String imageUrl;

                public String getImageUrl() {
                    return imageUrl;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }
            }
        }
    }
}
