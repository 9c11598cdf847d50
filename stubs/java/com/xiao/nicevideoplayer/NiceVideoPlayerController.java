// Stand-in for NiceVideoPlayer (not served by any registry): base of the views laid over a player.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class NiceVideoPlayerController extends FrameLayout {
    protected NiceVideoPlayer mNiceVideoPlayer;

    public NiceVideoPlayerController(Context context) {
        super(context);
    }

    void setNiceVideoPlayer(NiceVideoPlayer player) {
        mNiceVideoPlayer = player;
    }

    /** Gets one of the NiceVideoPlayer.STATE_* values. */
    protected abstract void onPlayStateChanged(int state);

    /** Back to the look before playing. */
    protected abstract void reset();
}
