// Stand-in for RxEasyHttp (not served by any registry): only the members this app calls.
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

/** Result of a request: onStart, then onSuccess and onCompleted, or onError. */
public abstract class CallBack<T> {

    public abstract void onStart();

    public abstract void onCompleted();

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);
}
