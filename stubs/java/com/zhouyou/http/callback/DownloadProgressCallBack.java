// Stand-in for RxEasyHttp (not served by any registry): only the members this app calls.
package com.zhouyou.http.callback;

/** Download progress; onComplete gets the saved file's absolute path. */
public abstract class DownloadProgressCallBack extends CallBack<String> {

    @Override
    public void onStart() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onSuccess(String path) {
    }

    public abstract void update(long bytesRead, long contentLength, boolean done);

    public abstract void onComplete(String path);
}
