package com.privilio.app.bean;

import java.util.List;

/**
 * Reply of group/get_my_group and group/get.
 */
public class GetMyGroupData {
    private int ok;
    private Data data;

    public int getOk() {
        return ok;
    }

    public void setOk(int ok) {
        this.ok = ok;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private List<DeailData> data;

        public List<DeailData> getData() {
            return data;
        }

        public void setData(List<DeailData> data) {
            this.data = data;
        }
    }

    /**
     * A group; pid is its party.
     */
    public static class DeailData {
        private int _id;
        private String gname;
        private String glogo;
        private int pid;
        private List<Member> member;

        public int get_id() {
            return _id;
        }

        public void set_id(int _id) {
            this._id = _id;
        }

        public String getGname() {
            return gname;
        }

        public void setGname(String gname) {
            this.gname = gname;
        }

        public String getGlogo() {
            return glogo;
        }

        public void setGlogo(String glogo) {
            this.glogo = glogo;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public List<Member> getMember() {
            return member;
        }

        public void setMember(List<Member> member) {
            this.member = member;
        }
    }

    public static class Member {
        private int uid;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
