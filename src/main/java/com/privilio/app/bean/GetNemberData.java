package com.privilio.app.bean;

import java.util.List;

/**
 * Reply of group/get_member.
 */
public class GetNemberData {
    private int ok;
    private List<Data> data;

    public int getOk() {
        return ok;
    }

    public void setOk(int ok) {
        this.ok = ok;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * quiet 1 when the member muted the group.
     */
    public static class Data {
        private int quiet;
        private Uinfo uinfo;

        public int getQuiet() {
            return quiet;
        }

        public void setQuiet(int quiet) {
            this.quiet = quiet;
        }

        public Uinfo getUinfo() {
            return uinfo;
        }

        public void setUinfo(Uinfo uinfo) {
            this.uinfo = uinfo;
        }

        public static class Uinfo {
            private int _id;
            private String unick;
            private String avater;
            private int vip;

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

            public int getVip() {
                return vip;
            }

            public void setVip(int vip) {
                this.vip = vip;
            }
        }
    }
}
