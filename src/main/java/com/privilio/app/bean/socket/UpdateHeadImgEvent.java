package com.privilio.app.bean.socket;

/**
 * Posted after the avatar was changed; path is the new image key (shown with the cdn prefix).
 */
public class UpdateHeadImgEvent {
    private String path;

    public UpdateHeadImgEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
