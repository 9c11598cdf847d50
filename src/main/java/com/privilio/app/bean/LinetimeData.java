package com.privilio.app.bean;

import java.util.List;

/**
 * Reply of circle/linetime: my new likes and comments. data.comments, uinfos and circles are
 * maps keyed by id, uid and cid that the screen reads from the raw json into a LineData.
 */
public class LinetimeData {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private List<TypeData> data;

        public List<TypeData> getData() {
            return data;
        }

        public void setData(List<TypeData> data) {
            this.data = data;
        }
    }

    /**
     * type 0 a like, else a comment (id is the comment).
     */
    public static class TypeData {
        private int id;
        private int uid;
        private int cid;
        private int type;
        private long time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }

    public static class Comments {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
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
    }

    public static class Circles {
        private List<Images> images;

        public List<Images> getImages() {
            return images;
        }

        public void setImages(List<Images> images) {
            this.images = images;
        }

        public static class Images {
            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }
    }

    /**
     * One row of the list, joined by the screen.
     */
    public static class LineData {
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
