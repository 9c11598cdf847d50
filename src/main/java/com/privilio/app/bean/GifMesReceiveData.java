/*
 * Unpacks a gift push frame into the gift's image and gname and the sender's _id. Only those keys
 * are kept. The act value has no field here, so parsing a frame of another kind into this class
 * still succeeds but leaves these fields empty.
 */
package com.privilio.app.bean;

/**
 * A gift push frame (act 1) with the gift and the sender.
 */
public class GifMesReceiveData {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private GiftInfo gift_info;
        private Uinfo uinfo;

        public GiftInfo getGift_info() {
            return gift_info;
        }

        public Uinfo getUinfo() {
            return uinfo;
        }

        public static class GiftInfo {
            private String image;
            private String gname;

            public String getImage() {
                return image;
            }

            public String getGname() {
                return gname;
            }
        }

        /**
         * This Uinfo keeps only the sender's _id; no other user data is read from the frame.
         */
        public static class Uinfo {
            private int _id;

            public int get_id() {
                return _id;
            }
        }
    }
}
