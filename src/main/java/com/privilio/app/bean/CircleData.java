/*
 * Models two post replies as nested read-only beans: a page of posts with a count, and a single
 * post (DataDetailOne) that reuses the same post and author types. Values come only from parsing
 * the reply, so field names must match its keys. A missing key leaves an int at 0 and a reference
 * at null. Only time, likes and liked have setters, so a post already shown can be changed in
 * place without another fetch.
 */
package com.privilio.app.bean;

import java.util.List;

/**
 * Reply of circle/get_circle: a page of posts.
 */
public class CircleData {
    private int ok;
    private Data data;

    public int getOk() {
        return ok;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * count is read from its own key, so it need not equal data.size(). A missing list leaves
         * data null, not empty.
         */
        private int count;
        private List<DataDetail> data;

        public int getCount() {
            return count;
        }

        public List<DataDetail> getData() {
            return data;
        }

        /**
         * One post. time is in seconds; liked is 1 when I like it.
         */
        public static class DataDetail {
            private int _id;
            private String content;
            private String city;
            /**
             * time is a long in seconds. Multiply by 1000 before handing it to millisecond APIs
             * such as java.util.Date.
             */
            private long time;
            private int likes;
            private int comments;
            /**
             * setLikes and setLiked are separate, so changing one does not touch the other.
             */
            private int liked;
            /**
             * images is null when the post object has no images key, so check it before iterating.
             */
            private List<Images> images;
            private Finfo finfo;

            public int get_id() {
                return _id;
            }

            public String getContent() {
                return content;
            }

            public String getCity() {
                return city;
            }

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }

            public int getLikes() {
                return likes;
            }

            public void setLikes(int likes) {
                this.likes = likes;
            }

            public int getComments() {
                return comments;
            }

            public int getLiked() {
                return liked;
            }

            public void setLiked(int liked) {
                this.liked = liked;
            }

            public List<Images> getImages() {
                return images;
            }

            public Finfo getFinfo() {
                return finfo;
            }

            /**
             * Each list entry in the reply is an object with an imageUrl key, so each URL is
             * wrapped in one of these.
             */
            public static class Images {
                private String imageUrl;

                public String getImageUrl() {
                    return imageUrl;
                }
            }

            /**
             * The author.
             */
            public static class Finfo {
                /**
                 * The leading underscore in _id must stay so the field still matches the reply
                 * key.
                 */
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
    }

    /**
     * Reply of circle/get_circle_one: one post with its author.
     */
    public static class DataDetailOne {
        private int ok;
        private DataOne data;

        public int getOk() {
            return ok;
        }

        public DataOne getData() {
            return data;
        }

        public static class DataOne {
            /**
             * DataOne reuses Data.DataDetail and its Finfo, so changing those classes changes both
             * replies. Here the author and a liked flag also sit beside the post, at the same
             * level.
             */
            private Data.DataDetail data;
            private Data.DataDetail.Finfo finfo;
            /**
             * This liked is read from a different key than data.liked. The two can differ, for
             * example when one key is missing and reads as 0.
             */
            private int liked;

            public Data.DataDetail getData() {
                return data;
            }

            public Data.DataDetail.Finfo getFinfo() {
                return finfo;
            }

            public int getLiked() {
                return liked;
            }
        }
    }
}
