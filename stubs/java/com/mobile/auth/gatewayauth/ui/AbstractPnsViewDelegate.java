// Stand-in for Aliyun's one-tap login SDK (not served by any registry): custom-view binder.
// It binds the views of a custom login-page layout once the page has inflated it.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    private View mRootView;

    public abstract void onViewCreated(View view);

    /** Called by the page with its inflated layout; the delegate then binds its views. */
    public void setRootView(View view) {
        mRootView = view;
        onViewCreated(view);
    }

    public View findViewById(int id) {
        return mRootView == null ? null : mRootView.findViewById(id);
    }
}
