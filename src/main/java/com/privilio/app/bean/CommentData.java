/*
 * Describes the comment-list reply: a list of comments, each with a preview of its replies (Sons)
 * and a text slot, data2UinfoStr, for user data. Uinfo has the shape of one user entry, so that
 * text can be parsed back into it. Only status and data2UinfoStr can change after parsing; every
 * other value is fixed by the reply.
 */
package com.privilio.app.bean;

import java.util.List;

/**
 * Reply of circle/get_comments. The users sit in data.uinfos keyed by uid; callers copy that
 * object as text into each comment (data2UinfoStr).
 */
public class CommentData {
    private int ok;
    private Data data;

    public int getOk() {
        return ok;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<Data2> data;

        public List<Data2> getData() {
            return data;
        }
    }

    /**
     * One comment; reid/reuid name the comment and user it replies to. status -100 marks one deleted
     * here.
     */
    public static class Data2 {
        private int _id;
        private int cid;
        private int uid;
        private int reid;
        private int reuid;
        private String content;
        private long time;
        private int status;
        private Sons sons;
        /**
         * data2UinfoStr stays null after parsing unless the reply has that key, so it must be set
         * before anything reads it.
         */
        private String data2UinfoStr;

        public int get_id() {
            return _id;
        }

        public int getCid() {
            return cid;
        }

        public int getUid() {
            return uid;
        }

        public int getReid() {
            return reid;
        }

        public int getReuid() {
            return reuid;
        }

        public String getContent() {
            return content;
        }

        public long getTime() {
            return time;
        }

        public int getStatus() {
            return status;
        }

        /**
         * setStatus lets one comment be marked locally, for example with -100, without reloading
         * the list.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public Sons getSons() {
            return sons;
        }

        public String getData2UinfoStr() {
            return data2UinfoStr;
        }

        public void setData2UinfoStr(String data2UinfoStr) {
            this.data2UinfoStr = data2UinfoStr;
        }
    }

    /**
     * The first replies to a comment and how many there are.
     */
    public static class Sons {
        /**
         * count is a total while data holds only the first replies, so count can be larger than
         * data.size().
         */
        private int count;
        private List<SonsData> data;

        public int getCount() {
            return count;
        }

        public List<SonsData> getData() {
            return data;
        }
    }

    /**
     * SonsData keeps only reid, so any other key in a reply entry is dropped when parsed.
     */
    public static class SonsData {
        private int reid;

        public int getReid() {
            return reid;
        }
    }

    /**
     * No field here has type Uinfo. It is filled only when a caller parses a user object itself,
     * for example the text in data2UinfoStr.
     */
    public static class Uinfo {
        private int _id;
        private String unick;
        private String avater;
        private int gender;
        private int vip;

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

        public int getVip() {
            return vip;
        }
    }
}
