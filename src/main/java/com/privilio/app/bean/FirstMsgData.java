/*
 * Holds one int, firstMsg, with a getter and setter and no checks.
 */
package com.privilio.app.bean;

public class FirstMsgData {
    private int firstMsg;

    public int getFirstMsg() {
        return firstMsg;
    }

    public void setFirstMsg(int firstMsg) {
        this.firstMsg = firstMsg;
    }
}
