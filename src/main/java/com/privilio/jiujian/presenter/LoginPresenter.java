/*
 * Sends the account requests as form maps keyed by mod and act through HttpUtil, and reports the
 * results to the attached ILoginView held in mViewRef. Each request is asynchronous: the listener
 * parses the response string, shows the server message as a toast when a code is present, and
 * treats ok equal to "1" as success. On a successful login the raw response JSON is stored with
 * EBShareData.saveUserJson. Transport failures go to onLoginFailedServer. View callbacks are
 * guarded by isSafe() or, in sendPhoneNum, by an explicit check that the view reference is still
 * set.
 */
package com.privilio.jiujian.presenter;

import android.text.TextUtils;

import com.privilio.app.baseData.EBShareData;
import com.privilio.app.bean.CodeResultData;
import com.privilio.app.bean.UserData;
import com.privilio.app.bean.WxPlatInfoUserData;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.ToastUtil;
import com.privilio.jiujian.base.BasePresenter;
import com.privilio.jiujian.view.ILoginView;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;

/**
 * <p/>
 * 登录的p层
 */

public class LoginPresenter<T> extends BasePresenter<ILoginView> {

    /**
     * Requests a verification code for the phone number. If the response code is empty, neither
     * the toast nor any view callback runs, so the view hears nothing.
     */
    public void sendPhoneNum(String phoneNum) {

        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "account");
        map.put("act", "get_code");
        map.put("uphone", phoneNum);
        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String data) {
                CodeResultData userData = GsonUtils.parseJson(data, CodeResultData.class);
                if (!TextUtils.isEmpty(userData.getCode())) {
                    ToastUtil.showToast(userData.getMsg());
                    // For a sent code the view gets onLoginSuccess with an empty string, whereas
                    // the login methods below pass the full response JSON.
                    if (userData.getOk().equals("1")) {
                        if (mViewRef != null && mViewRef.get() != null) {
                            mViewRef.get().onLoginSuccess("");
                        }

                    } else {
                        //失败
                        if (isSafe()) mViewRef.get().onLoginFailed("");
                    }
                }
            }

            @Override
            public void onFailure(ApiException e) {
                if (isSafe()) mViewRef.get().onLoginFailedServer();
            }
        });
    }

    /**
     * Logs in with the phone number and the code the user received. plat_info is added only when
     * data is non-null, serialized from data.getData().getPlat_info().
     */
    public void sendPhoneCode(String phoneNum, String code, String imei, String deviceJson, WxPlatInfoUserData data) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "account");
        map.put("act", "login");
        map.put("uphone", phoneNum);
        map.put("code", code);
        map.put("imei", imei);
        map.put("agent", "3");
        if (data != null) {
            map.put("plat_info", GsonUtils.getJson(data.getData().getPlat_info()));
        }
        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String data) {
                // The toast depends only on a non-empty code, and success is decided separately
                // from the ok field, so the server message appears on both success and failure.
                CodeResultData userData = GsonUtils.parseJson(data, CodeResultData.class);
                if (!TextUtils.isEmpty(userData.getCode())) {
                    ToastUtil.showToast(userData.getMsg());
                }
                //是否成功
                UserData userData2 = GsonUtils.parseJson(data, UserData.class);
                // The isEmpty test comes first so that equals is never called on a null ok.
                if (!TextUtils.isEmpty(userData2.getOk()) && userData2.getOk().equals("1")) {
                    //成功，保存用户数据
                    EBShareData.saveUserJson(data);
                    if (isSafe()) mViewRef.get().onLoginSuccess(data);
                } else {
                    //失败
                    if (isSafe()) mViewRef.get().onLoginFailed("");
                }

            }

            @Override
            public void onFailure(ApiException e) {
                if (isSafe()) mViewRef.get().onLoginFailedServer();
            }
        });
    }

    /**
     * 微信授权登录
     *
     * @param token
     * @param imei
     * @param deviceJson
     * @param userWxData
     */
    public void sendWxClickLogin(String token, String imei, String deviceJson, WxPlatInfoUserData userWxData) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "account");
        map.put("act", "click_login");
        map.put("token", token);
        map.put("imei", imei);
        map.put("agent", "3");
        map.put("plat_info", GsonUtils.getJson(userWxData.getData().getPlat_info()));
        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String data) {
                CodeResultData userData = GsonUtils.parseJson(data, CodeResultData.class);
                if (!TextUtils.isEmpty(userData.getCode())) {
                    ToastUtil.showToast(userData.getMsg());
                }
                //是否成功
                UserData userData2 = GsonUtils.parseJson(data, UserData.class);
                if (!TextUtils.isEmpty(userData2.getOk()) && userData2.getOk().equals("1")) {
                    //成功，保存用户数据
                    EBShareData.saveUserJson(data);
                    if (isSafe()) mViewRef.get().onLoginSuccess(data);
                } else {
                    //失败
                    if (isSafe()) mViewRef.get().onLoginFailed("");
                }

            }

            @Override
            public void onFailure(ApiException e) {
                if (isSafe()) mViewRef.get().onLoginFailedServer();
            }
        });

    }

    /**
     * Token login without platform info; the parsing and the toast follow sendPhoneCode.
     */
    public void sendClickLogin(String token, String imei, String deviceJson) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "account");
        map.put("act", "click_login");
        map.put("token", token);
        map.put("imei", imei);
        map.put("agent", "3");
        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String data) {
                CodeResultData userData = GsonUtils.parseJson(data, CodeResultData.class);
                if (!TextUtils.isEmpty(userData.getCode())) {
                    ToastUtil.showToast(userData.getMsg());
                }
                //是否成功
                UserData userData2 = GsonUtils.parseJson(data, UserData.class);
                if (!TextUtils.isEmpty(userData2.getOk()) && userData2.getOk().equals("1")) {
                    //成功，保存用户数据
                    if (isSafe()) mViewRef.get().onLoginSuccess(data);
                    EBShareData.saveUserJson(data);
                } else {
                    //失败
                    if (isSafe()) mViewRef.get().onLoginFailed("");
                }

            }

            @Override
            public void onFailure(ApiException e) {
                if (isSafe()) mViewRef.get().onLoginFailedServer();
            }
        });

    }

    /**
     * Fetches init_cfg with GET and stores the raw response as config JSON. Failures are dropped
     * and the view is never told about either outcome.
     */
    public void getBaseURL() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "account");
        map.put("act", "init_cfg");

        HttpUtil.getHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String data) {
                EBShareData.saveConfigJson(data);
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }
}
