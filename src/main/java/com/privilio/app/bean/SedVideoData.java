package com.privilio.app.bean;

/**
 * ext sent with a video message (chat/send_msg), copied from the stored VideoInfo.
 */
public class SedVideoData {
    private String videoUrl;
    private String videoWidth;
    private String videoHeight;
    private String videoTime;

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }
}
