/*
 * Decides the first screen at app start. onCreate shows the splash layout and posts the init_cfg
 * request. Its reply is cached as the config JSON, which SignActivity later parses, and only then
 * is the token_login request sent with the stored user id, token and device id. That reply routes
 * the user to a registration step, the main screen or login, and a network failure at either
 * request goes to login. An account-error event received through onMainEvent also sends the user
 * to login.
 */
package com.privilio.jiujian.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.privilio.R;
import com.privilio.app.MyApplication;
import com.privilio.app.baseData.EBShareData;
import com.privilio.app.bean.ConfigData;
import com.privilio.app.bean.UserData;
import com.privilio.app.bean.socket.PlayMusicEvent;
import com.privilio.app.bean.socket.SYHBaseEvent;
import com.privilio.app.utils.ActivityManagerTool;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.base.BasePresenter;
import com.privilio.jiujian.ui.activity.login.LoginOneActivity;
import com.privilio.jiujian.ui.activity.register.LikeJiuListActivity;
import com.privilio.jiujian.ui.activity.register.RegisterInfoActivity;
import com.privilio.jiujian.ui.activity.register.RegisterSexActivity;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SplashActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spash);
        getBaseURL();
    }

    /**
     * No presenter; the splash screen works through direct HttpUtil calls.
     */
    @Override
    protected BasePresenter createPresent() {
        return null;
    }


    private void getBaseURL() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "account");
        map.put("act", "init_cfg");
        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                // The raw reply is cached before parsing, so it is stored even when the parse
                // below throws.
                EBShareData.saveConfigJson(result);
                // Any exception while parsing or walking the config chain, for example a null
                // getData(), is caught and printed, so token login still runs.
                try {
                    ConfigData configData = GsonUtils.parseJson(result, ConfigData.class);
                    List<String> jiuingBgm = configData.getData().getSystemCfg().getJiuingBgm();
                    if (jiuingBgm != null && !jiuingBgm.isEmpty()) {
                        String bgmPath = getExternalFilesDir(null) + File.separator + "bgm.mp3";
                        File bgmMp3 = new File(bgmPath);
                        bgmMp3.exists();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Token login starts only from this success path, after the config is cached; a
                // config failure goes straight to login instead.
                getTokenLogin();
            }

            @Override
            public void onFailure(ApiException e) {
                startActivityAndFinish(SplashActivity.this, LoginOneActivity.class);
            }
        });
    }


    @Override
    public void onMainEvent(SYHBaseEvent event) {
        super.onMainEvent(event);
        if (event.eventId == SYHBaseEvent.EVENT_ACCOUNT_ERROR) {
            Intent intent = new Intent(SplashActivity.this, LoginOneActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Downloads url to filePath and, on completion, posts a sticky PlayMusicEvent(true, 1), which
     * a subscriber registering later still receives.
     */
    private void DownBgm(String url, String filePath) {
        HttpUtil.downLoad(url, filePath, new HttpUtil.DownLoadListener() {
            @Override
            public void onStart() {
                Log.e("SplashActivity", "download bgm start");
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onComplete(String path) {
                Log.e("SplashActivity", "download bgm目录" + path);
                EventBus.getDefault().postSticky(new PlayMusicEvent(true, 1));
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    private void getTokenLogin() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "account");
        map.put("act", "token_login");
        map.put("uid", UserDataUtils.getUserId());
        // agent is fixed at 3, and imei carries MyApplication.ANDROID_ID.
        map.put("agent", "3");
        map.put("imei", MyApplication.ANDROID_ID);
        map.put("token", UserDataUtils.getUserToken());

        HttpUtil.getHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                UserData userData = GsonUtils.parseJson(result, UserData.class);
                if (userData != null && "1".equals(userData.getOk())) {
                    // Checks run in order, so the first missing piece decides: empty or "0" gender
                    // goes to sex selection, then an empty avatar or nickname to profile info,
                    // then an empty jiu to the like list. Each early return skips saving the user
                    // JSON below.
                    UserData.Data data = userData.getData();
                    String avater = data.getAvater();
                    String nickName = data.getUnick();
                    String gender = data.getGender();
                    String jiuyu = data.getJiu();
                    if (TextUtils.isEmpty(gender) || gender.equals("0")) { // 第一次进入程序，需要注册
                        startActivityAndFinish(SplashActivity.this, RegisterSexActivity.class);
                        return;
                    }
                    if (TextUtils.isEmpty(avater) || TextUtils.isEmpty(nickName)) {
                        startActivityAndFinish(SplashActivity.this, RegisterInfoActivity.class);
                        return;
                    }
                    if (TextUtils.isEmpty(jiuyu)) {
                        startActivityAndFinish(SplashActivity.this, LikeJiuListActivity.class);
                        return;
                    }
                    // logout 0 opens MainActivity2. Any other value opens login and calls
                    // exitToLogin; because ok is "1" on this path, the code extra is 1.
                    if (data.getLogout() == 0) {
                        startActivityAndFinish(SplashActivity.this, MainActivity2.class);
                    } else {
                        Intent intent = new Intent(SplashActivity.this, LoginOneActivity.class);
                        if (!TextUtils.isEmpty(userData.getOk())) {
                            intent.putExtra("code", Integer.parseInt(userData.getOk()));
                        }
                        startActivity(intent);
                        ActivityManagerTool.getActivityManager().exitToLogin();
                    }
                    // 保存用户Json
                    EBShareData.saveUserJson(result);
                } else {
                    // Reached when parsing gave null or ok is anything but "1". For example, ok
                    // "2" puts code 2 in the extra, while a null userData opens login with no
                    // code.
                    Intent intent = new Intent(SplashActivity.this, LoginOneActivity.class);
                    if (userData != null && !TextUtils.isEmpty(userData.getOk())) {
                        intent.putExtra("code", Integer.parseInt(userData.getOk()));
                    }
                    startActivity(intent);
                    ActivityManagerTool.getActivityManager().exitToLogin();
                }
            }

            @Override
            public void onFailure(ApiException e) {
                // A network failure here also goes to login, without a code extra.
                startActivityAndFinish(SplashActivity.this, LoginOneActivity.class);
            }
        });
    }
}
