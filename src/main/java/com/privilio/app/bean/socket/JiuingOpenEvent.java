package com.privilio.app.bean.socket;

/**
 * Posted when the "drinking now" list opens or closes: status 0 closed, 1 open.
 */
public class JiuingOpenEvent {
    private int status;

    public JiuingOpenEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
