/*
 * getBaseURL posts init_cfg, saves the response as config, starts getTokenLogin, and then hands
 * the config JSON to IMainView. getTokenLogin sends the stored uid and token along with the device
 * id, and overwrites the stored user JSON only when ok is "1". It forwards the raw response to the
 * view in every success case. Transport failures in both requests are silently ignored.
 */
package com.privilio.jiujian.presenter;

import android.util.Log;

import com.privilio.app.MyApplication;
import com.privilio.app.baseData.EBShareData;
import com.privilio.app.bean.UserData;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.jiujian.base.BasePresenter;
import com.privilio.jiujian.view.IMainView;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;

/**
 * <p/>
 * 主页的p层
 */

public class MainPresenter<T> extends BasePresenter<IMainView> {


    public void getBaseURL() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "account");
        map.put("act", "init_cfg");

        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String data) {
                EBShareData.saveConfigJson(data);
                // The token login request goes out only after the config has been saved, so it
                // runs with the fresh config. Its response arrives later, after the view has
                // received getBaseURL.
                getTokenLogin();
                if (isSafe()) mViewRef.get().getBaseURL(data);
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }
    public void getTokenLogin() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "account");
        map.put("act", "token_login");
        // uid and token are read from the stored user data when the request is built, not when it
        // is answered.
        map.put("uid", UserDataUtils.getUserId());
        map.put("imei", MyApplication.ANDROID_ID);
        map.put("token", UserDataUtils.getUserToken());

        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String data) {
                // the response carries the session data, so it is not logged
                Log.i("dsadsadsadasd", "token_login response received");
                UserData userData2 = GsonUtils.parseJson(data, UserData.class);
                // "1".equals tolerates both a null parse result and a null ok, so a malformed
                // reply leaves the saved user untouched.
                if (userData2 != null && "1".equals(userData2.getOk())) {
                    EBShareData.saveUserJson(data);
                }
                // The view receives the response even when ok is not "1", so it must check the
                // result itself.
                if (isSafe()) mViewRef.get().getTokenLogin(data);
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }
}
