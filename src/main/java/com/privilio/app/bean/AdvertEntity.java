/*
 * Reply shape for the banner: ok, then a data object whose own data list holds one entry per
 * banner with a url and a zone.
 */
package com.privilio.app.bean;

import java.util.List;

/**
 * Reply of advert/get: the square banner.
 */
public class AdvertEntity {
    private int ok;
    private DataDTO data;

    public int getOk() {
        return ok;
    }

    public DataDTO getData() {
        return data;
    }

    /**
     * The banner list sits one level down, under data.data.
     */
    public static class DataDTO {
        private List<DataDTo> data;

        public List<DataDTo> getData() {
            return data;
        }

        /**
         * zone 0 opens a new party, 1 a new post.
         */
        public static class DataDTo {
            private String url;
            private int zone;

            public String getUrl() {
                return url;
            }

            public int getZone() {
                return zone;
            }
        }
    }
}
