/*
 * Submits profile settings after registration, optionally records the inviter, and fetches a CDN
 * upload token. setInfo sends set_uinfo with GET and, when an invitation code is present, calls
 * setLeader right away without waiting for the set_uinfo reply, so both requests are in flight
 * together. setLeader and getCdnToken take uid and sn from UserDataUtils rather than from
 * arguments. Results reach IRegisterView through callbacks guarded by isSafe().
 */
package com.privilio.jiujian.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.privilio.app.baseData.EBShareData;
import com.privilio.app.bean.CodeResultData;
import com.privilio.app.bean.SetUserInfo;
import com.privilio.app.bean.SystemTokenData;
import com.privilio.app.bean.UserData;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.ToastUtil;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.jiujian.base.BasePresenter;
import com.privilio.jiujian.view.IRegisterView;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;

/**
 * <p/>
 * 注册的p层
 */

public class RegisterPresenter<T> extends BasePresenter<IRegisterView> {

    public void setInfo(SetUserInfo info) {

        HashMap map = new HashMap<>();
        map.put("mod", "user");
        map.put("act", "set_uinfo");
        map.put("uid", info.getUid());
        map.put("sn", info.getSn());
        // Appending "" turns each value into a string, and a null becomes the text "null". For
        // example, a null nickname is sent as unick=null.
        map.put("unick", info.getUnick() + "");
        map.put("avater", info.getAvater());
        Log.e("头像地址2",info.getAvater());
        map.put("gender", info.getGender());
        map.put("birthday", info.getBirthday());

        // The signature field is always sent as an empty string, whatever info holds.
        map.put("sign", "");

        map.put("stell", info.getStell() + "");
        map.put("push", info.getPush() + "");
        map.put("pushDetail", info.getPushDetail() + "");

        map.put("pushSound", info.getPushSound() + "");
        map.put("pushVibrate", info.getPushVibrate() + "");

        HttpUtil.getHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String data) {
                CodeResultData userData = GsonUtils.parseJson(data, CodeResultData.class);
                if (!TextUtils.isEmpty(userData.getCode())) {
                    ToastUtil.showToast(userData.getMsg());
                }
                //是否成功
                UserData userData2 = GsonUtils.parseJson(data, UserData.class);
                // On success the view is notified first, and only then is the avatar address
                // stored with saveRegisterHead.
                if (!TextUtils.isEmpty(userData2.getOk()) && userData2.getOk().equals("1")) {
                    if (isSafe()) mViewRef.get().onRegisterSuccess(data);
                    EBShareData.saveRegisterHead(info.getAvater());


                } else {
                    //失败
                    if (isSafe()) mViewRef.get().onRegisterailed("");
                }
            }

            @Override
            public void onFailure(ApiException e) {
                if (isSafe()) mViewRef.get().onRegisterFailedServer();
            }
        });

        //填写了邀请码
        String invitationCode = info.getInvitationCode();
        // This check runs as soon as set_uinfo has been dispatched, not after it succeeds, so the
        // inviter is set even if the profile update later fails.
        if (!TextUtils.isEmpty(invitationCode)) {
            setLeader(invitationCode);
        }
    }

    /**
     * 设置好友关系
     */
    public void setLeader(String inviteCode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "user");
        map.put("act", "set_leader");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        map.put("aid", inviteCode);
        HttpUtil.getHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFailure(ApiException e) {
            }
        });
    }

    /**
     * 获取CDNToken
     */
    public void getCdnToken() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "system");
        map.put("act", "get_token");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());

        HttpUtil.getHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String data) {
                // Only the uid is logged, never the token itself.
                Log.i("qiniu", "token received for uid " + UserDataUtils.getUserId());
                SystemTokenData tokenData = GsonUtils.parseJson(data, SystemTokenData.class);
                // A null parse result or missing data skips both the callback and the save.
                // Otherwise the view gets the token string before the full response is stored.
                if (tokenData != null && tokenData.getData() != null) {
                    SystemTokenData.Data token = tokenData.getData();
                    String cdnToken = token.getToken();
                    if (isSafe()) mViewRef.get().onCndToken(cdnToken);
                    EBShareData.saveCdnTokenJson(data);
                }
            }

            @Override
            public void onFailure(ApiException e) {
            }
        });
    }
}
