/*
 * Holds the three string fields of a socket login message (cmd, mid and mtkey), each read and
 * written through a plain getter and setter.
 */
package com.privilio.app.bean.socket;

public class LoginSokectData {


    private String cmd;
    private String mid;
    private String mtkey;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getMtkey() {
        return mtkey;
    }

    public void setMtkey(String mtkey) {
        this.mtkey = mtkey;
    }
}
