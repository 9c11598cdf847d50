/*
 * Holds a weak reference to its view so an attached activity can still be garbage collected;
 * attachView and detachView bracket the link, and handler posts work to the main thread.
 */
package com.privilio.jiujian.base;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

public class BasePresenter<T extends IBaseView> {
    public Handler handler = new Handler(Looper.getMainLooper());
    protected WeakReference<T> mViewRef;
    protected boolean isAttach = false;

    /**
     * True only between attachView and detachView while the view object has not been collected.
     */
    public boolean isSafe() {
        return mViewRef != null && mViewRef.get() != null;
    }

    public void attachView(T view) {
        mViewRef = new WeakReference<>(view);
        isAttach = true;
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
        isAttach = false;
    }
}
