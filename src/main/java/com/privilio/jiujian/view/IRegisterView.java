package com.privilio.jiujian.view;

import com.privilio.jiujian.base.IBaseView;

/**
 * What RegisterPresenter reports back to a registration screen.
 */
public interface IRegisterView extends IBaseView {

    //七牛上传token
    void onCndToken(String data);

    void onRegisterSuccess(String data);

    void onRegisterailed(String data);

    void onRegisterFailedServer();
}
