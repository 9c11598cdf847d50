/*
 * Holds a socket command string and an int svid, each with a getter and setter.
 */
package com.privilio.app.bean.socket;

public class SvidData {


    private String cmd;
    private int svid;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public int getSvid() {
        return svid;
    }

    public void setSvid(int svid) {
        this.svid = svid;
    }
}
