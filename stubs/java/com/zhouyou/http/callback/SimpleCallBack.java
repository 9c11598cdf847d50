// Stand-in for RxEasyHttp (not served by any registry): only the members this app calls.
package com.zhouyou.http.callback;

/** A CallBack that needs only onSuccess and onError; this app uses it with String (the body). */
public abstract class SimpleCallBack<T> extends CallBack<T> {

    @Override
    public void onStart() {
    }

    @Override
    public void onCompleted() {
    }
}
