package com.privilio.app.bean.socket;

/**
 * Sticky event posted when the background music has been downloaded: play or stop it.
 */
public class PlayMusicEvent {
    private boolean play;
    private int type;

    public PlayMusicEvent(boolean play, int type) {
        this.play = play;
        this.type = type;
    }
}
