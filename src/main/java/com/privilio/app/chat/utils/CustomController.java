package com.privilio.app.chat.utils;

import android.content.Context;

import com.xiao.nicevideoplayer.TxVideoPlayerController;

/**
 * Controller of the chat video pages: the player's stock controls. The page hides the share,
 * full-screen and length views, sizes the cover image to the video's frame, and listens for long
 * presses to offer saving.
 */
public class CustomController extends TxVideoPlayerController {

    public CustomController(Context context) {
        super(context);
    }
}
