package com.privilio.app.bean.socket;

/**
 * A "0x301" push frame from the socket: a chat message (act 0) or a gift status change (act 1).
 */
public class PushData {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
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

        public void setAct(int act) {
            this.act = act;
        }

        public long get_id() {
            return _id;
        }

        public void set_id(long _id) {
            this._id = _id;
        }

        public int getFid() {
            return fid;
        }

        public void setFid(int fid) {
            this.fid = fid;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Ext getExt() {
            return ext;
        }

        public void setExt(Ext ext) {
            this.ext = ext;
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

            public void setPtype(int ptype) {
                this.ptype = ptype;
            }

            public int getDating() {
                return dating;
            }

            public void setDating(int dating) {
                this.dating = dating;
            }

            public int getFirstMsg() {
                return firstMsg;
            }

            public void setFirstMsg(int firstMsg) {
                this.firstMsg = firstMsg;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getImageWidth() {
                return imageWidth;
            }

            public void setImageWidth(String imageWidth) {
                this.imageWidth = imageWidth;
            }

            public String getImageHeight() {
                return imageHeight;
            }

            public void setImageHeight(String imageHeight) {
                this.imageHeight = imageHeight;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public String getVideoWidth() {
                return videoWidth;
            }

            public void setVideoWidth(String videoWidth) {
                this.videoWidth = videoWidth;
            }

            public String getVideoHeight() {
                return videoHeight;
            }

            public void setVideoHeight(String videoHeight) {
                this.videoHeight = videoHeight;
            }

            public String getVideoTime() {
                return videoTime;
            }

            public void setVideoTime(String videoTime) {
                this.videoTime = videoTime;
            }

            public String getSoundTime() {
                return soundTime;
            }

            public void setSoundTime(String soundTime) {
                this.soundTime = soundTime;
            }

            public String getGiftId() {
                return giftId;
            }

            public void setGiftId(String giftId) {
                this.giftId = giftId;
            }

            public String getGiftImg() {
                return giftImg;
            }

            public void setGiftImg(String giftImg) {
                this.giftImg = giftImg;
            }

            public String getGiftName() {
                return giftName;
            }

            public void setGiftName(String giftName) {
                this.giftName = giftName;
            }

            public String getGiftCount() {
                return giftCount;
            }

            public void setGiftCount(String giftCount) {
                this.giftCount = giftCount;
            }

            public String getGiftURL() {
                return giftURL;
            }

            public void setGiftURL(String giftURL) {
                this.giftURL = giftURL;
            }

            public String getGroupUserId() {
                return groupUserId;
            }

            public void setGroupUserId(String groupUserId) {
                this.groupUserId = groupUserId;
            }

            public String getGroupUserName() {
                return groupUserName;
            }

            public void setGroupUserName(String groupUserName) {
                this.groupUserName = groupUserName;
            }
        }
    }
}
