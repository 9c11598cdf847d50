// Stand-in for NiceVideoPlayer (not served by any registry): the player view.
// It plays one URL with Android's MediaPlayer on a TextureView, under a controller view.
// ijkplayer is not here, so the native player is the only one.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    public static final int TYPE_NATIVE = 222;

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_COMPLETED = 7;

    private int mState = STATE_IDLE;
    private String mUrl;
    private Map<String, String> mHeaders;
    private NiceVideoPlayerController mController;
    private MediaPlayer mMediaPlayer;
    private TextureView mTextureView;
    private Surface mSurface;
    private int mBufferPercentage;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerType(int type) {
    }

    public void setUp(String url, Map<String, String> headers) {
        mUrl = url;
        mHeaders = headers;
    }

    public void setController(NiceVideoPlayerController controller) {
        if (mController != null) {
            removeView(mController);
        }
        mController = controller;
        controller.reset();
        controller.setNiceVideoPlayer(this);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public int getState() {
        return mState;
    }

    public void start() {
        if (mState != STATE_IDLE) {
            return;
        }
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        mTextureView = new TextureView(getContext());
        mTextureView.setSurfaceTextureListener(this);
        addView(mTextureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mBufferPercentage = 0;
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.seekTo((int) NiceUtil.getSavedPlayPosition(getContext(), mUrl));
                mp.start();
                setState(STATE_PLAYING);
            }
        });
        mMediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                mBufferPercentage = percent;
            }
        });
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                NiceUtil.savePlayPosition(getContext(), mUrl, 0);
                setState(STATE_COMPLETED);
            }
        });
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                setState(STATE_ERROR);
                return true;
            }
        });
        if (mSurface != null) {
            mMediaPlayer.setSurface(mSurface);
        }
        try {
            mMediaPlayer.setDataSource(getContext(), Uri.parse(mUrl), mHeaders);
            mMediaPlayer.prepareAsync();
            setState(STATE_PREPARING);
        } catch (Exception e) {
            Log.e("NiceVideoPlayer", "cannot open " + mUrl, e);
            setState(STATE_ERROR);
        }
    }

    public void pause() {
        if (mState == STATE_PLAYING) {
            mMediaPlayer.pause();
            setState(STATE_PAUSED);
        }
    }

    /** Goes on after a pause, or plays a finished video again. */
    public void restart() {
        if (mState == STATE_PAUSED || mState == STATE_COMPLETED) {
            mMediaPlayer.start();
            setState(STATE_PLAYING);
        } else if (mState == STATE_ERROR) {
            release();
            start();
        }
    }

    public void seekTo(long position) {
        if (mMediaPlayer != null && mState >= STATE_PLAYING) {
            mMediaPlayer.seekTo((int) position);
        }
    }

    public long getDuration() {
        return mMediaPlayer != null && mState >= STATE_PLAYING ? mMediaPlayer.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return mMediaPlayer != null && mState >= STATE_PLAYING ? mMediaPlayer.getCurrentPosition() : 0;
    }

    public int getBufferPercentage() {
        return mBufferPercentage;
    }

    /** Stops and frees the player, keeping where a started video stood for its next start. */
    public void release() {
        if (mMediaPlayer != null) {
            if (mState == STATE_PLAYING || mState == STATE_PAUSED) {
                NiceUtil.savePlayPosition(getContext(), mUrl, mMediaPlayer.getCurrentPosition());
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mTextureView != null) {
            removeView(mTextureView);
            mTextureView = null;
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        mState = STATE_IDLE;
        if (mController != null) {
            mController.reset();
        }
    }

    private void setState(int state) {
        mState = state;
        if (mController != null) {
            mController.onPlayStateChanged(state);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        mSurface = new Surface(texture);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
