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

    public void setOk(int ok) {
        this.ok = ok;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * distance in metres.
     */
    public static class Data {
        private Uinfo uinfo;
        private String jiulang;
        private int distance;
        private String city;
        private List<ImagesDTO> images;

        public Uinfo getUinfo() {
            return uinfo;
        }

        public void setUinfo(Uinfo uinfo) {
            this.uinfo = uinfo;
        }

        public String getJiulang() {
            return jiulang;
        }

        public void setJiulang(String jiulang) {
            this.jiulang = jiulang;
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

        public List<ImagesDTO> getImages() {
            return images;
        }

        public void setImages(List<ImagesDTO> images) {
            this.images = images;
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
            private long lastoff;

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
        }

        public static class ImagesDTO {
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
