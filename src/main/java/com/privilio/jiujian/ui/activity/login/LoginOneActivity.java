/*
 * Drives the first login screen: on create it either shows a privacy dialog or goes straight to
 * setup, and only after consent does it start Umeng analytics, the carrier one-key login page and
 * a version check. One-key login runs from the TokenResultListener built in sdkInit, through
 * getLoginToken, to the presenter's sendClickLogin, while the buttons lead to SMS login, WeChat
 * authorization or the agreement pages. Presenter replies arrive in onLoginSuccess, which routes
 * to registration, the logout-cancel dialog or the main screen. The update path fetches the server
 * version, offers an UpdateDialog, downloads the APK and installs it only if its package name and
 * signatures match the installed app.
 */
package com.privilio.jiujian.ui.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.privilio.R;
import com.privilio.app.Api;
import com.privilio.app.MyApplication;
import com.privilio.app.baseData.EBShareData;
import com.privilio.app.bean.CodeResultData;
import com.privilio.app.bean.UpdateInfoData;
import com.privilio.app.bean.UserData;
import com.privilio.app.bean.socket.WxAuthEvent;
import com.privilio.app.chat.utils.Utils;
import com.privilio.app.dialog.LogoutStatusDialog;
import com.privilio.app.dialog.PrivacyDialog;
import com.privilio.app.dialog.UpdateDialog;
import com.privilio.app.utils.ActivityManagerTool;
import com.privilio.app.utils.ConfigDataUtils;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.ToastUtil;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.databinding.ActivityLoginOneBinding;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.presenter.LoginPresenter;
import com.privilio.jiujian.ui.MainActivity2;
import com.privilio.jiujian.ui.activity.other.RuleActivity;
import com.privilio.jiujian.ui.activity.register.RegisterSexActivity;
import com.privilio.jiujian.view.ILoginView;
import com.privilio.mytel.config.BaseUIConfig;
import com.privilio.mytel.uitls.ExecutorManager;
import com.privilio.mytel.uitls.MockRequest;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the ILoginView for the LoginPresenter made in createPresent, and as the click listener
 * for both the main layout and the nested privacy layout.
 */
public class LoginOneActivity extends BaseActivity<ILoginView, LoginPresenter<ILoginView>> implements ILoginView, View.OnClickListener {
    private ActivityLoginOneBinding binding;
    /**
     * PhoneNumberAuthHelper for mobile number authentication registration */
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    /**
     * Token result callback listener for mobile number authentication registration */
    private TokenResultListener mTokenResultListener;
    /**
     * UI configuration for the authorization page */
    private BaseUIConfig mUIConfig;
    /**
     * Current scenario ID */
    private int mUIType;
    //IWXAPI是微信的接口
    private IWXAPI mWeixinAPI;
    /**
     * Built lazily by showLoadingDialog and reused; dismissed from both token callbacks.
     */
    private ProgressDialog mProgressDialog;
    private static final String TAG = "LoginOneActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clicks come from the main layout and from the nested privacyLayout, so both bindings
        // need this activity as their listener.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_one);
        binding.setOnClick(this);
        binding.privacyLayout.setOnClick(this);

        // First-launch gate: until the user agrees, neither Umeng nor the auth SDK is started;
        // declining closes the activity without any setup.
        if (!EBShareData.getShowPrivate()) {
            PrivacyDialog dialog = new PrivacyDialog();
            dialog.setListener(new PrivacyDialog.OnAction() {
                @Override
                public void agreed() {
                    // The flag is saved first so the dialog is not shown on later launches, and
                    // the grant result is submitted before UMConfigure.init runs.
                    EBShareData.saveShowPrivate(true);

                    UMConfigure.setLogEnabled(true);
                    EBShareData.saveUMInit(true);
                    UMConfigure.submitPolicyGrantResult(LoginOneActivity.this, true);
                    UMConfigure.init(LoginOneActivity.this, Api.UM_APPKEY, "jiujian", UMConfigure.DEVICE_TYPE_PHONE, "");
                    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

                    AuthLoginInit();
                    fetchUpdate();
                }

                @Override
                public void noAgredd() {
                    // Records the refusal so the UM init flag reads false, then closes the screen.
                    EBShareData.saveUMInit(false);
                    UMConfigure.submitPolicyGrantResult(getApplicationContext(), false);
                    finish();

                }

            });
            dialog.show(getSupportFragmentManager(), "login");

        } else {

            // Consent was given on an earlier launch, so setup and the version check start at
            // once.
            AuthLoginInit();
            fetchUpdate();

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reusing an existing instance rebuilds the SDK setup and reopens the authorization page,
        // but does not repeat the version check.
        super.onNewIntent(intent);
        AuthLoginInit();

    }

    private void AuthLoginInit() {
        //初始化SDK
        String info = "YOUR_AUTH_SDK_SECRET";
        sdkInit(info);
        // The scene id goes to BaseUIConfig.init, whose result oneKeyLogin applies with
        // configAuthPage; sdkInit must run first so mPhoneNumberAuthHelper is set when init
        // receives it.
        mUIType = 10;
        mUIConfig = BaseUIConfig.init(mUIType, this, mPhoneNumberAuthHelper, null);

        oneKeyLogin();
        // The SMS login button is shown and the other one hidden whether or not the authorization
        // page opens.
        binding.loginBtn.setVisibility(View.VISIBLE);
        binding.loginotherBtn.setVisibility(View.GONE);

        mPresenter.getBaseURL();
    }

    private void loginWithWeixin() {
        //通过WXAPIFactory工厂获取IWXApI的示例
        if (mWeixinAPI == null) {
            mWeixinAPI = WXAPIFactory.createWXAPI(LoginOneActivity.this, "YOUR_WECHAT_APP_ID", false);
        }
        //检测手机上是否安装了微信
        boolean isWXAppInstalled = mWeixinAPI.isWXAppInstalled();
        // Without the WeChat app installed, no request is sent and the user only sees a toast.
        if (!isWXAppInstalled) {
            ToastUtil.showToast(getString(R.string.wazwx));
            return;
        }
        //将应用的appId注册到微信
        mWeixinAPI.registerApp("YOUR_WECHAT_APP_ID"); // APPID
        //创建状态对象
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test"; // 用于保持请求和回调的状态，授权请求后原样带回给第三方
        //发送
        mWeixinAPI.sendReq(req);
    }

    @Override
    protected LoginPresenter createPresent() {
        return new LoginPresenter();
    }

    /**
     * Create the TokenResultListener and the PhoneNumberAuthHelper instance and pass in the auth info */
    public void sdkInit(String info) {
        //Create an instance of TokenResultListener.
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                // The loading dialog is hidden on every success callback, including the one that
                // only reports that the page was shown.
                hideLoadingDialog();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    if ("600001".equals(tokenRet.getCode())) {
                        Log.i("TAG", "唤起授权页成功："+s);
                    }
                    // Only this code starts the server login: the token goes to sendClickLogin
                    // with the device id and the fixed "3", getResultWithToken closes the page,
                    // and the listener is detached so later SDK callbacks stop reaching this
                    // activity; an Umeng event records the one-key method.
                    if ("600000".equals(tokenRet.getCode())) {
                        Log.i("TAG", "获取token成功");
                        mPresenter.sendClickLogin(tokenRet.getToken(), MyApplication.ANDROID_ID, "3");
                        getResultWithToken(tokenRet.getToken());
                        mPhoneNumberAuthHelper.setAuthListener(null);

                        Map<String, Object> map = new HashMap<>();
                        map.put("Sign_in_of", "手机一键登录");
                        MobclickAgent.onEventObject(LoginOneActivity.this, "Sign_in", map);
                    }
                } catch (Exception e) {
                    // JSON that fails to parse is printed and ignored, leaving the page and the
                    // listener as they are.
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                Log.e(TAG, "获取token失败："+s);
                hideLoadingDialog();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    if ("700000".equals(tokenRet.getCode())) {

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even when parsing throws, so after any failure no listener is attached
                // until sdkInit installs a new one, for example through onNewIntent.
                mPhoneNumberAuthHelper.setAuthListener(null);
            }
        };
        // oneKeyLogin fetches the instance again with the application context and this same
        // listener.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mTokenResultListener);

        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        /**
         * Pass in the developer auth info.
         */
        mPhoneNumberAuthHelper.setAuthSDKInfo(info);
    }

    /**
     * Check current environment and obtain the authorization pre-loading result */
    private void oneKeyLogin() {
        //Create an instance of PhoneNumberAuthHelper
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), mTokenResultListener);
        //Check current environment and obtain the authorization pre-loading result.
        mPhoneNumberAuthHelper.checkEnvAvailable();
        /**
         * Configure the AuthPage page
         */
        mUIConfig.configAuthPage();
        // A 5000 ms timeout is passed to the SDK's getLoginToken.
        getLoginToken(5000);
    }

    /**
     * Open an authorization page */
    public void getLoginToken(int timeout) {
        /**
         * Incoming activity and timeout are critical; or you cannot display AuthPage
         */
        mPhoneNumberAuthHelper.getLoginToken(this, timeout);
        // Shown right after the request is made; whichever token callback arrives first hides it.
        showLoadingDialog("正在唤起授权页");
    }

    /**
     * Get a mobile number using the token of obtained mobile account
     */
    public void getResultWithToken(String token) {
        // MockRequest.getPhoneNumber runs on an ExecutorManager thread, and only after it returns
        // is quitLoginPage posted back to the UI thread to close the page.
        ExecutorManager.run(new Runnable() {
            @Override
            public void run() {
                MockRequest.getPhoneNumber(token);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPhoneNumberAuthHelper.quitLoginPage();
                    }
                });
            }
        });
    }

    public void showLoadingDialog(String message) {

        // One dialog is built once and reused; each call only swaps the message, and being
        // cancelable lets the back key dismiss it.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    public void hideLoadingDialog() {
        // Does nothing when no dialog has been shown yet.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override protected void onResume() {
        super.onResume();
        // mUIConfig stays null until AuthLoginInit runs, so a resume while the privacy dialog is
        // open skips it.
        if (null != mUIConfig) {
            mUIConfig.onResume();
        }
    }

    @Override
    public void onLoginSuccess(String data) {

        // An empty or "0" gender opens RegisterSexActivity; otherwise a logout value of 1 opens
        // the logout dialog, and any other value opens MainActivity2. For example, gender "1" with
        // logout 0 lands on the main screen.
        UserData userData = GsonUtils.parseJson(data, UserData.class);
        if (TextUtils.isEmpty(userData.getData().getGender()) || userData.getData().getGender().equals("0")) {
            startActivity(new Intent(this, RegisterSexActivity.class));
        } else {
            if (userData.getData().getLogout() == 1) {
                showLogoutDialog();

            } else {
                startActivity(new Intent(this, MainActivity2.class));
            }
        }
        // Loading is hidden after the navigation step in all three branches.
        hiddenLoading();
    }

    private void showLogoutDialog() {
        LogoutStatusDialog dialog = new LogoutStatusDialog();
        // OK tries to cancel the pending logout through cancelLogout, while Cancel exits the whole
        // app through ActivityManagerTool.
        dialog.OkCallback(new LogoutStatusDialog.OkCallback() {
            @Override
            public void OkClicked() {
                cancelLogout();

            }

            @Override
            public void CancelClicked() {
                ActivityManagerTool.getActivityManager().exit();

            }
        });
        dialog.show(getSupportFragmentManager(), "present");

    }

    /**
     * Uses the stored uid and sn. On success the server message is shown and the main screen opens
     * only when ok is "1". On failure the user stays here.
     */
    private void cancelLogout() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "logout");
        map.put("act", "cancel");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        HttpUtil.getHttp(map, new HttpUtil.HttpListener() {
            @Override public void onSuccess(String data) {
                CodeResultData resultData = GsonUtils.parseJson(data, CodeResultData.class);
                ToastUtil.showToast(resultData.getMsg());
                if (resultData.getOk().equals("1")) {
                    startActivity(new Intent(LoginOneActivity.this, MainActivity2.class));
                }
            }

            @Override public void onFailure(ApiException e) {

            }
        });
    }

    @Override
    public void onLoginFailed(String msg) {
        // A failed login only hides loading, leaving the user on this screen to retry.
        hiddenLoading();
    }

    @Override
    public void onLoginFailedServer() {
        hiddenLoading();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The checkbox state goes along as the "data" extra so LoginPhoneNumActivity opens with
        // the same consent state; this path opens even when unchecked, since the next screen
        // checks consent itself.
        if (id == R.id.loginBtn) {
            Intent intent = new Intent(this, LoginPhoneNumActivity.class);
            intent.putExtra("data", binding.privacyLayout.cbRule.isChecked());
            startActivity(intent);
            Map<String, Object> map = new HashMap<>();
            map.put("Sign_in_of", "手机登录");
            MobclickAgent.onEventObject(this, "Sign_in", map);
        } else if (id == R.id.iv_wxchat) {
            // WeChat login is blocked until the privacy box is checked; the Umeng event is
            // recorded after loginWithWeixin returns, even when WeChat was missing.
            if (!binding.privacyLayout.cbRule.isChecked()) {
                ToastUtil.showToast("请勾选同意才能登录!");
                return;
            }
            loginWithWeixin();

            Map<String, Object> map1 = new HashMap<>();
            map1.put("Sign_in_of", "微信登录");
            MobclickAgent.onEventObject(this, "Sign_in", map1);
        } else if (id == R.id.tv_useragreement) {
            // Both agreement links open RuleActivity with the configured URL and a localized
            // title.
            Intent intent4 = new Intent(this, RuleActivity.class);
            intent4.putExtra("url", ConfigDataUtils.getUseragreement());
            intent4.putExtra("title", getString(R.string.fwxy));
            startActivity(intent4);
        } else if (id == R.id.tv_privacyagreement) {
            Intent intent5 = new Intent(this, RuleActivity.class);
            intent5.putExtra("url", ConfigDataUtils.getPrivacyagreement());
            intent5.putExtra("title", getString(R.string.ysxy));
            startActivity(intent5);
        }
    }

    /********** 获取最新版本信息 *************/
    private void fetchUpdate() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "account");
        map.put("act", "android_version");
        HttpUtil.getHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String data) {
                UpdateInfoData updateInfoData = GsonUtils.parseJson(data, UpdateInfoData.class);
                UpdateInfoData.DataDTO dto = updateInfoData.getData();
                // Both version strings go through Utils.converString to ints, and the dialog shows
                // only when the local value is strictly lower, so equal values show nothing;
                // getVersionName gives "" if the package lookup fails, and a failed request is
                // ignored.
                int version = Utils.converString(dto.getVersion());
                int current = Utils.converString(getVersionName());
                if (current < version) {
                    showUpdateDialog(dto);
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    private void showUpdateDialog(UpdateInfoData.DataDTO dto) {
        UpdateDialog dialog = new UpdateDialog();
        Bundle bundle = new Bundle();
        // The DTO travels as a Serializable argument so UpdateDialog can read it from its
        // arguments.
        bundle.putSerializable("updateInfo", dto);
        dialog.setArguments(bundle);

        dialog.setListener(new UpdateDialog.OnAction() {
            @Override
            public void agreed() {
                //立即更新
                String url = dto.getDownloadUrl();
                // An empty download URL shows an error toast instead of downloading; declining the
                // dialog does nothing.
                if (!TextUtils.isEmpty(url)) {
                    DownLoadApK(url);
                } else {
                    ToastUtil.showToast(getString(R.string.xzdzcw));

                }

            }

            @Override
            public void noAgredd() {

            }

        });
        dialog.show(getSupportFragmentManager(), "update");

    }

    private void DownLoadApK(String url) {
        // Saved as "jiujian.apk"; onComplete receives the final path and hands it straight to
        // apkInstall, while a failed download only shows a toast.
        HttpUtil.downLoad(url, "jiujian.apk", new HttpUtil.DownLoadListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(String path) {
                ToastUtil.showToast("下载完成,已保存到目录" + path);
                apkInstall(path);
            }

            @Override
            public void onProgress(int i) {

            }

            @Override
            public void onFailure(ApiException e) {
                ToastUtil.showToast("下载失败");
            }
        });
    }

    private void apkInstall(String path) {
        // The downloaded file is installed only if isSignedLikeInstalledApp accepts it; otherwise
        // the same error toast as an empty URL appears.
        if (!isSignedLikeInstalledApp(path)) {
            ToastUtil.showToast(getString(R.string.xzdzcw));
            return;
        }
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    private boolean isSignedLikeInstalledApp(String path) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
            // Rejects an unreadable archive, one without signatures, or one whose package name
            // differs, before any signature comparison.
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the signature arrays element by element in order, so the
            // archive must carry the same signatures as the installed app; any exception above
            // returns false.
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private String getVersionName() {
        // Starts as "" so a failed lookup returns an empty string rather than null.
        String version = "";
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            version = packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * EventBus delivers WxAuthEvent on the main thread; the one-key page is closed if the helper
     * exists, then the logout-cancel dialog is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEvent(WxAuthEvent msg) {
        if (mPhoneNumberAuthHelper != null) {
            mPhoneNumberAuthHelper.quitLoginPage();

        }

        showLogoutDialog();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
