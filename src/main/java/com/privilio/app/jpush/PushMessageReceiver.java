package com.privilio.app.jpush;

/**
 * Stand-in for the app's JPush receiver (the push service isn't served here): it only keeps the
 * number of pushes not yet seen, which the screens reset and show on the launcher icon.
 */
public class PushMessageReceiver {

    //未读推送数
    public static int count = 0;
}
