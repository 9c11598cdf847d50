package com.privilio.app.bean.socket;

/**
 * Posted after a venue check-in changes: status 1 checked in, 0 left.
 */
public class SignStatusEvent {
    private int status;

    public SignStatusEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
