/*
 * Runs a one-tap phone binding screen for a user who arrives with WeChat platform data in the
 * "data" extra. onCreate builds a token listener and the PhoneNumberAuthHelper, wraps that helper
 * in the auth page config, then requests a login token while a spinner shows. A successful token
 * goes, with the device id and the WeChat data, to the presenter, whose ILoginView callbacks send
 * the user to the main screen or to sex registration. The same layout offers manual phone entry,
 * which needs the privacy checkbox to be ticked, and links to both agreements.
 */
package com.privilio.jiujian.ui.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.privilio.R;
import com.privilio.app.MyApplication;
import com.privilio.app.bean.UserData;
import com.privilio.app.bean.WxPlatInfoUserData;
import com.privilio.app.utils.ConfigDataUtils;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.ToastUtil;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.databinding.ActivityOneClickBindBinding;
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

public class OneClickBindActivity extends BaseActivity<ILoginView,LoginPresenter<ILoginView>> implements ILoginView, View.OnClickListener {
    /**
     * Read from the launching intent and passed on unchanged to the auth page config, the
     * presenter, sex registration and manual phone entry; it is null if the extra is absent.
     */
    WxPlatInfoUserData wxPlatInfoUserData;
    private static final String TAG = "OneKeyLoginActivity";


    private BaseUIConfig mUIConfig;
    private int mUIType;
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    private TokenResultListener mTokenResultListener;

    private ActivityOneClickBindBinding binding;

    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUIType = 11;

        binding = DataBindingUtil.setContentView(this, R.layout.activity_one_click_bind);
        binding.setOnClick(this);
        binding.bindPrivacy.setOnClick(this);
        wxPlatInfoUserData = (WxPlatInfoUserData) getIntent().getSerializableExtra("data");
        // sdkInit must run before BaseUIConfig.init, which takes the helper it creates, and before
        // oneKeyLogin, which reuses the listener it builds.
        sdkInit("YOUR_AUTH_SDK_SECRET");
        mUIConfig = BaseUIConfig.init(mUIType, this, mPhoneNumberAuthHelper, wxPlatInfoUserData);
        // mUIConfig must already be set here, because oneKeyLogin configures the auth page through
        // it.
        oneKeyLogin();

        mPresenter.getBaseURL();
    }

    @Override
    protected LoginPresenter createPresent() {
        return new LoginPresenter<>();
    }

    /**
     * One listener receives both the auth page events and the token outcome. A received token or a
     * failure detaches it from the helper, so later results are ignored.
     */
    public void sdkInit(String secret) {
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                // Every callback, including the page-launched event, closes the spinner opened by
                // getLoginToken.
                hideLoadingDialog();
                try {
                    TokenRet ret = TokenRet.fromJson(s);
                    if ("600001".equals(ret.getCode())) {
                        //调用起授权页成功后事件
                        Log.i("TAG", "唤起授权页成功：" + s);
                    }
                    if ("600000".equals(ret.getCode())) {
                        //获取token成功后事件
                        Log.i("TAG", "获取token成功：" + ret.getToken());
                        //一键登录 关闭授权页
                        mPresenter.sendWxClickLogin(ret.getToken(), MyApplication.ANDROID_ID,"3",wxPlatInfoUserData);
                        getResultWithToken(ret.getToken());
                        mPhoneNumberAuthHelper.setAuthListener(null);

                    }
                } catch (Exception e) {
                    // A payload that cannot be parsed is only logged, and the listener stays
                    // attached for further results.
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                Log.e(TAG, "获取token失败：" + s);
                hideLoadingDialog();
                try {
                    TokenRet ret = TokenRet.fromJson(s);
                    // Only this failure code closes the activity; any other failure leaves the
                    // user on this screen with its fallback buttons.
                    if ("700000".equals(ret.getCode())) {
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs whether or not parsing succeeded, so no more token results reach this
                // activity.
                mPhoneNumberAuthHelper.setAuthListener(null);
            }
        };
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mTokenResultListener);
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        mPhoneNumberAuthHelper.setAuthSDKInfo(secret);
    }

    private void oneKeyLogin() {
        // The helper is fetched again with the application context and the listener from sdkInit,
        // so sdkInit must have run first.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), mTokenResultListener);
        mPhoneNumberAuthHelper.checkEnvAvailable();
        mUIConfig.configAuthPage();
        // 5000 is the timeout handed to the SDK; the outcome arrives only through
        // mTokenResultListener.
        getLoginToken(5000);
    }

    public void getLoginToken(int timeOut) {
        mPhoneNumberAuthHelper.getLoginToken(this, timeOut);
        showLoadingDialog("正在唤起授权页");
    }

    public void getResultWithToken(final String token) {
        // MockRequest.getPhoneNumber runs on the executor, off the main thread. The auth page
        // closes only after it returns, through a call posted back to the UI thread.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Finishes this screen when request 1002 returns any result code other than 1; results for
        // other request codes are ignored.
        if (requestCode == 1002 && resultCode != 1) {
            finish();
        }
    }

    /**
     * Creates the dialog once and reuses it, so repeated calls only replace the message. It stays
     * cancelable, so the user can dismiss it before any token callback arrives.
     */
    public void showLoadingDialog(String info) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(info);
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    public void hideLoadingDialog() {
        // Does nothing if showLoadingDialog has never run.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Relies on mUIConfig having been set in onCreate.
        mUIConfig.onResume();
    }

    @Override
    public void onLoginSuccess(String response) {
        UserData userData = GsonUtils.parseJson(response,UserData.class);
        // Routes by the gender in the response. A non-empty value other than "0", such as "1",
        // opens the main screen; an empty value or "0" sends the user, with the WeChat data, to
        // sex registration.
        if(!TextUtils.isEmpty(userData.getData().getGender()) && !userData.getData().getGender().equals("0")){
            startActivity(new Intent(this, MainActivity2.class));
        }else {
            Intent intent = new Intent(this, RegisterSexActivity.class);
            intent.putExtra("data",wxPlatInfoUserData);
            startActivity(intent);
            Log.e("头像地址", UserDataUtils.getUserAvater());
        }

        
        hiddenLoading();
    }

    @Override
    public void onLoginFailed(String msg) {
        hiddenLoading();
    }

    @Override
    public void onLoginFailedServer() {
        hiddenLoading();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.loginotherBtn:
                // Manual phone entry opens only when the privacy checkbox is ticked; the agreement
                // links below need no consent.
                if(!binding.bindPrivacy.cbRule.isChecked()){
                    ToastUtil.showToast("请勾选同意才能登录!");
                    return;
                }
                Intent intent = new Intent(this, OneClickLoginPhoneNumActivity.class);
                intent.putExtra("data",wxPlatInfoUserData);
                startActivity(intent);
                break;
            case R.id.tv_useragreement://使用服务协议
                // Reuses the intent variable declared in the first case, because all cases share
                // one switch scope.
                intent = new Intent(this, RuleActivity.class);
                intent.putExtra("url", ConfigDataUtils.getUseragreement());
                intent.putExtra("title", getString(R.string.fwxy));
                startActivity(intent);
                break;
            case R.id.tv_privacyagreement://隐私协议
                intent = new Intent(this, RuleActivity.class);
                intent.putExtra("url", ConfigDataUtils.getPrivacyagreement());
                intent.putExtra("title", getString(R.string.ysxy));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
