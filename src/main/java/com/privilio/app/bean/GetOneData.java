package com.privilio.app.bean;

import java.util.List;

/**
 * Reply of jiuing/get_one: my current check-in.
 */
public class GetOneData {
    private int ok;
    private Data data;

    public int getOk() {
        return ok;
    }

    public void setOk(int ok) {
        this.ok = ok;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * status 0 while checked in.
     */
    public static class Data {
        private int status;
        private String province;
        private String city;
        private String address;
        private String room;
        private String jiulang;
        private Location location;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getRoom() {
            return room;
        }

        public void setRoom(String room) {
            this.room = room;
        }

        public String getJiulang() {
            return jiulang;
        }

        public void setJiulang(String jiulang) {
            this.jiulang = jiulang;
        }

        public Location getLocation() {
            return location;
        }

        public void setLocation(Location location) {
            this.location = location;
        }

        /**
         * [longitude, latitude].
         */
        public static class Location {
            private List<Double> coordinates;

            public List<Double> getCoordinates() {
                return coordinates;
            }

            public void setCoordinates(List<Double> coordinates) {
                this.coordinates = coordinates;
            }
        }
    }
}
