/*
 * Holds the list of drinks a user can pick; each entry has an _id, a name and an imgUrl. The list
 * is null when the reply lacks data, so check it before showing choices.
 */
package com.privilio.app.bean;

import java.util.List;

/**
 * Reply of system/get_jiu_cfg: the drinks a user can pick.
 */
public class LikeJiuConfigData {
    private int ok;
    private List<Data> data;

    public int getOk() {
        return ok;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private int _id;
        private String name;
        private String imgUrl;

        public int get_id() {
            return _id;
        }

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
