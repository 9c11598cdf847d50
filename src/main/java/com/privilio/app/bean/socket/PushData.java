package com.privilio.app.bean.socket;

/**
 * A "0x301" push frame from the socket: a chat message (act 0) or a gift status change (act 1).
 */
public class PushData {
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * gid is empty for a 1:1 message. type: 0 text, 1 image key, 2 voice key, 3 video key, 4 gift,
     * 6 notice, 7 party notice. A gift status push has content "giftId-count-glogId" and status 2
     * (opened) or 4.
     */
    public static class Data {
        private int act;
        private long _id;
        private int fid;
        private String gid;
        private int type;
        private String content;
        private int status;
        private Ext ext;

        public int getAct() {
            return act;
        }

        public long get_id() {
            return _id;
        }

        public int getFid() {
            return fid;
        }

        public String getGid() {
            return gid;
        }

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public int getStatus() {
            return status;
        }

        public Ext getExt() {
            return ext;
        }

        /**
         * The message's ext object. It is stored as JSON on the message and read back as ImgInfo,
         * VideoInfo, SoundData, GiftData, FirstMsgData or DatingMsgData, so it carries all their keys.
         * ptype 7 marks a party "new message" notice, 8 an exit request.
         */
        public static class Ext {
            private int ptype;
            private int dating;
            private int firstMsg;
            private String imageUrl;
            private String imageWidth;
            private String imageHeight;
            private String videoUrl;
            private String videoWidth;
            private String videoHeight;
            private String videoTime;
            private String soundTime;
            private String giftId;
            private String giftImg;
            private String giftName;
            private String giftCount;
            private String giftURL;
            private String groupUserId;
            private String groupUserName;

            public int getPtype() {
                return ptype;
            }
        }
    }
}
