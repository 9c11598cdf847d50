package com.privilio.jiujian.view;

import com.privilio.jiujian.base.IBaseView;

/**
 * What MainPresenter reports back: the init_cfg json and the token_login json.
 */
public interface IMainView extends IBaseView {

    void getBaseURL(String data);

    void getTokenLogin(String data);
}
