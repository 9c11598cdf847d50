/*
 * Receives WeChat's reply to a login request. onCreate and onNewIntent pass the intent to the SDK,
 * which calls back onResp or onReq. A successful auth reply's code is posted to the server, and a
 * usable server reply starts OneClickBindActivity with the parsed data; each reply path ends in
 * finish, so this screen never stays up.
 */
package com.privilio.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.privilio.app.Api;
import com.privilio.app.bean.WxPlatInfoUserData;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.jiujian.ui.activity.login.OneClickBindActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;

/**
 * WeChat starts this after a login request (SendAuth). With the code it returns, the app's server
 * fetches the WeChat user (account/wx_info); the bind screen then logs in with that plat_info.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The false argument turns off the SDK's signature check for this app id.
        api = WXAPIFactory.createWXAPI(this, Api.WX_APP_ID, false);
        // handleIntent returns false when the intent is not a WeChat message, and the screen
        // closes at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest message.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests started from WeChat are not handled here; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Cancelled or refused: back to the login screen as it was.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK
                && !TextUtils.isEmpty(((SendAuth.Resp) resp).code)) {
            getWxUserInfo(((SendAuth.Resp) resp).code);
        } else {
            finish();
        }
    }

    private void getWxUserInfo(String code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "account");
        map.put("act", "wx_info");
        map.put("code", code);
        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                WxPlatInfoUserData data = GsonUtils.parseJson(result, WxPlatInfoUserData.class);
                // Only ok 1 with data opens the bind screen; otherwise the user is left on the
                // login screen.
                if (data != null && data.getOk() == 1 && data.getData() != null) {
                    Intent intent = new Intent(WXEntryActivity.this, OneClickBindActivity.class);
                    intent.putExtra("data", data);
                    startActivity(intent);
                }
                // Finishing after starting the bind screen means back from there skips this blank
                // screen.
                finish();
            }

            @Override
            public void onFailure(ApiException e) {
                finish();
            }
        });
    }
}
