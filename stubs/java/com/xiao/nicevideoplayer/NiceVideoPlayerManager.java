// Stand-in for NiceVideoPlayer (not served by any registry): keeps one player playing at a time.
package com.xiao.nicevideoplayer;

public class NiceVideoPlayerManager {
    private static NiceVideoPlayerManager sInstance;
    private NiceVideoPlayer mCurrent;

    private NiceVideoPlayerManager() {
    }

    public static synchronized NiceVideoPlayerManager instance() {
        if (sInstance == null) {
            sInstance = new NiceVideoPlayerManager();
        }
        return sInstance;
    }

    /** A player that starts releases the one playing before it. */
    void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (mCurrent != null && mCurrent != player) {
            mCurrent.release();
        }
        mCurrent = player;
    }

    public void releaseNiceVideoPlayer() {
        if (mCurrent != null) {
            mCurrent.release();
            mCurrent = null;
        }
    }

    /**
     * Back leaves full-screen or small-window play first; players here only play in place, so
     * back is never taken.
     */
    public boolean onBackPressd() {
        return false;
    }
}
