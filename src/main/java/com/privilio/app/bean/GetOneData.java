/*
 * Holds the user's current check-in record: a status, the place as province, city, address and
 * room, the jiulang text and a location point. A missing data key leaves getData null, so check it
 * before reading any field.
 */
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

    public Data getData() {
        return data;
    }

    /**
     * status 0 while checked in.
     */
    public static class Data {
        /**
         * A missing status key also reads as 0, the same value as checked in.
         */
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

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getAddress() {
            return address;
        }

        public String getRoom() {
            return room;
        }

        public String getJiulang() {
            return jiulang;
        }

        public Location getLocation() {
            return location;
        }

        /**
         * [longitude, latitude].
         */
        public static class Location {
            /**
             * Index 0 is longitude and index 1 is latitude, so swapping them misplaces a map
             * point. The list may be null or hold fewer than two values.
             */
            private List<Double> coordinates;

            public List<Double> getCoordinates() {
                return coordinates;
            }
        }
    }
}
