/*
 * Plays one video full screen from the "videoPath" Intent extra. init sets up a native
 * NiceVideoPlayer with a TxVideoPlayerController whose share, full-screen and length views are
 * hidden, stores a play position of 0, and starts playback. showAuto shows the close button and
 * the controller's top and bottom bars, then hides them 5 seconds later. Each finger lift restarts
 * that cycle through dispatchTouchEvent. onStop releases the player through
 * NiceVideoPlayerManager.
 */
package com.privilio.app.chat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.privilio.R;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.base.BasePresenter;
import com.xiao.nicevideoplayer.NiceUtil;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

public class FullVideoActivity extends BaseActivity {
    private NiceVideoPlayer mNiceVideoPlayer;
    private TxVideoPlayerController controller;
    private String videoPath;
    private ImageView iv_delete;
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_video);
        Intent intent = getIntent();
        videoPath = intent.getStringExtra("videoPath");
        init();
    }

    private void init() {
        mNiceVideoPlayer = (NiceVideoPlayer) findViewById(R.id.nice_video_player);
        mNiceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        mNiceVideoPlayer.setUp(videoPath, null);
        controller = new TxVideoPlayerController(this);
        //屏蔽小视频播放器控件
        controller.findViewById(R.id.share).setVisibility(View.GONE);
        controller.findViewById(R.id.full_screen).setVisibility(View.GONE);
        controller.findViewById(R.id.length).setVisibility(View.GONE);
        controller.setTitle("");
        controller.setImage(R.drawable.pic_bg);
        mNiceVideoPlayer.setController(controller);
        // Storing position 0 for this path before start means playback does not resume from an
        // earlier saved position.
        NiceUtil.savePlayPosition(this, videoPath, 0); //保存进度
        mNiceVideoPlayer.start();
        //✕号
        iv_delete = (ImageView) findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(0, 0);
            }
        });
        showAuto();

    }

    private void showAuto() {
        // Each call queues a show at 100 ms and a hide at 5000 ms. Runnables posted by earlier
        // calls are removed first, so only the latest hide runs.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                iv_delete.setVisibility(View.VISIBLE);
                controller.findViewById(R.id.top).setVisibility(View.VISIBLE);
                controller.findViewById(R.id.bottom).setVisibility(View.VISIBLE);
            }
        }, 100);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                iv_delete.setVisibility(View.GONE);
                controller.findViewById(R.id.top).setVisibility(View.GONE);
                controller.findViewById(R.id.bottom).setVisibility(View.GONE);
            }
        }, 5000);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Only ACTION_UP restarts the timer, so a drag or long press changes nothing until the
            // finger lifts.
            case MotionEvent.ACTION_UP:
                showAuto();
                break;
        }
        // The event is always passed on, so the controller still gets its own touches.
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The player is released whenever the screen is no longer visible, not only when it is
        // finished.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // The manager handles Back first; when it reports the press as handled, the activity stays
        // open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    protected BasePresenter createPresent() {
        // This screen uses no presenter.
        return null;
    }
}
