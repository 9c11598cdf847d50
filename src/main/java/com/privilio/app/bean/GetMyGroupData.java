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

    public Data getData() {
        return data;
    }

    /** ok is 1 and the reply holds at least one group (an empty list arrives as null). */
    public boolean hasGroup() {
        return ok == 1 && data != null && data.data != null && data.data.size() > 0;
    }

    public static class Data {
        private List<DeailData> data;

        public List<DeailData> getData() {
            return data;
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

        public String getGname() {
            return gname;
        }

        public String getGlogo() {
            return glogo;
        }

        public int getPid() {
            return pid;
        }

        public List<Member> getMember() {
            return member;
        }
    }

    public static class Member {
        private int uid;

        public int getUid() {
            return uid;
        }
    }
}
