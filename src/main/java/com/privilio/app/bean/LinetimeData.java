/*
 * Describes the reply listing new likes and comments. The parser fills only the TypeData list.
 * Comments, Uinfo and Circles give the shape of the map values the screen reads itself, and it
 * looks them up by id, uid and cid for each entry. LineData is the only class with setters because
 * code builds it instead of the parser. Times are in seconds.
 */
package com.privilio.app.bean;

import java.util.List;

/**
 * Reply of circle/linetime: my new likes and comments. data.comments, uinfos and circles are
 * maps keyed by id, uid and cid that the screen reads from the raw json into a LineData.
 */
public class LinetimeData {
    /**
     * No ok field is declared, so success cannot be read from this class.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<TypeData> data;

        public List<TypeData> getData() {
            return data;
        }
    }

    /**
     * type 0 a like, else a comment (id is the comment).
     */
    public static class TypeData {
        private int id;
        private int uid;
        private int cid;
        /**
         * Check type before reading LineData.getComments(): for a like there is no comment with
         * this id to look up.
         */
        private int type;
        private long time;

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }

        public int getCid() {
            return cid;
        }

        public int getType() {
            return type;
        }

        public long getTime() {
            return time;
        }
    }

    /**
     * Comments keeps only content from one value of the comments map, whose key is the comment id.
     */
    public static class Comments {
        private String content;

        public String getContent() {
            return content;
        }
    }

    public static class Uinfo {
        private int _id;
        private String unick;
        private String avater;
        private int gender;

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
    }

    /**
     * Circles keeps only a post's images. An entry without an images key gives a null list.
     */
    public static class Circles {
        private List<Images> images;

        public List<Images> getImages() {
            return images;
        }

        public static class Images {
            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }
        }
    }

    /**
     * One row of the list, joined by the screen.
     */
    public static class LineData {
        /**
         * Every field starts null and is set by the screen, so a lookup that finds no map entry
         * leaves its field null.
         */
        private TypeData typeData;
        private Comments comments;
        private Uinfo uinfo;
        private Circles circles;

        public TypeData getTypeData() {
            return typeData;
        }

        public void setTypeData(TypeData typeData) {
            this.typeData = typeData;
        }

        public Comments getComments() {
            return comments;
        }

        public void setComments(Comments comments) {
            this.comments = comments;
        }

        public Uinfo getUinfo() {
            return uinfo;
        }

        public void setUinfo(Uinfo uinfo) {
            this.uinfo = uinfo;
        }

        public Circles getCircles() {
            return circles;
        }

        public void setCircles(Circles circles) {
            this.circles = circles;
        }
    }
}
