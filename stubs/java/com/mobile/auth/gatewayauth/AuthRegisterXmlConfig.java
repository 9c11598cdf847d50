// Stand-in for Aliyun's one-tap login SDK (not served by any registry): a custom page layout.
// It pairs a layout for the login page with the delegate that binds its views.
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public class AuthRegisterXmlConfig {
    private final int mLayoutId;
    private final AbstractPnsViewDelegate mDelegate;

    AuthRegisterXmlConfig(int layoutId, AbstractPnsViewDelegate delegate) {
        mLayoutId = layoutId;
        mDelegate = delegate;
    }

    public static class Builder {
        private int mLayoutId;
        private AbstractPnsViewDelegate mDelegate;

        public Builder setLayout(int layoutId, AbstractPnsViewDelegate delegate) {
            mLayoutId = layoutId;
            mDelegate = delegate;
            return this;
        }

        public AuthRegisterXmlConfig build() {
            return new AuthRegisterXmlConfig(mLayoutId, mDelegate);
        }
    }
}
