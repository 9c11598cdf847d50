package com.privilio.app.bean;

/**
 * A gift push frame (act 1) with the gift and the sender.
 */
public class GifMesReceiveData {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private GiftInfo gift_info;
        private Uinfo uinfo;

        public GiftInfo getGift_info() {
            return gift_info;
        }

        public void setGift_info(GiftInfo gift_info) {
            this.gift_info = gift_info;
        }

        public Uinfo getUinfo() {
            return uinfo;
        }

        public void setUinfo(Uinfo uinfo) {
            this.uinfo = uinfo;
        }

        public static class GiftInfo {
            private String image;
            private String gname;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getGname() {
                return gname;
            }

            public void setGname(String gname) {
                this.gname = gname;
            }
        }

        public static class Uinfo {
            private int _id;

            public int get_id() {
                return _id;
            }

            public void set_id(int _id) {
                this._id = _id;
            }
        }
    }
}
