package com.privilio.app.bean.socket;

/**
 * The command of a socket frame, e.g. "0x203" (logged in elsewhere) or "0x301" (push).
 */
public class MessageCmdData {
    private String cmd;

    public String getCmd() {
        return cmd;
    }
}
