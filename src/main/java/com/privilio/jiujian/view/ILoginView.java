package com.privilio.jiujian.view;

import com.privilio.jiujian.base.IBaseView;

/**
 * What LoginPresenter reports back to a login screen.
 */
public interface ILoginView extends IBaseView {

    //登录成功，data是服务器返回的json（发送验证码成功时为空串）
    void onLoginSuccess(String data);

    //服务器拒绝
    void onLoginFailed(String msg);

    //网络或服务器错误
    void onLoginFailedServer();
}
