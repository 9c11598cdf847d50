// Stand-in for Aliyun's one-tap login SDK (not served by any registry): custom-view binder.
// No login page is ever shown here, so no layout is inflated and there are no views to bind.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {

    public abstract void onViewCreated(View view);

    public View findViewById(int id) {
        return null;
    }
}
