package com.privilio.app.bean;

/**
 * Message ext flag: dating 1 shows the text as a bottom notice instead of a bubble.
 */
public class DatingMsgData {
    private int dating;

    public int getDating() {
        return dating;
    }
}
