/*
 * Configures the carrier one-tap login page run by PhoneNumberAuthHelper. configAuthPage first
 * removes earlier custom registrations, then adds one of two custom layouts on top of the page and
 * applies fixed styling, the agreement links and the orientation. The type field picks the layout.
 * Type 11 shows a binding layout whose alternative button forwards the WeChat profile to a
 * phone-number bind screen. Any other value shows a login layout with a phone-number login link
 * and a WeChat button that starts WeChat authorization.
 */
package com.privilio.jiujian.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.privilio.R;
import com.privilio.app.Api;
import com.privilio.app.bean.WxPlatInfoUserData;
import com.privilio.app.utils.ConfigDataUtils;
import com.privilio.mytel.config.BaseUIConfig;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 授权页自定义配置
 */

public class LoginCustomConfig extends BaseUIConfig {
    Activity activity;
    /**
     * Stays 0 when the two-argument constructor is used, so that path always gets the login
     * layout.
     */
    int type;
    /**
     * Read only on the type 11 path; null when the two-argument constructor is used.
     */
    WxPlatInfoUserData wxPlatInfoUserData;
    /**
     * Created on the first WeChat tap and reused after that.
     */
    private IWXAPI mWeixinAPI;

    public LoginCustomConfig(final Activity activity, PhoneNumberAuthHelper phoneNumberAuthHelper) {
        super(activity, phoneNumberAuthHelper);
        this.activity = activity;
    }

    public LoginCustomConfig(final Activity activity, PhoneNumberAuthHelper phoneNumberAuthHelper, int type, WxPlatInfoUserData wxPlatInfoUserData) {

        super(activity, phoneNumberAuthHelper);
        this.activity = activity;
        this.type = type;
        this.wxPlatInfoUserData = wxPlatInfoUserData;
    }

    /**
     * 自定义配置接口
     */
    @Override
    public void configAuthPage() {
        //以下清空所有自定义配置
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        // Android 8.0 上使用 SCREEN_ORIENTATION_BEHIND，其余使用 SCREEN_ORIENTATION_SENSOR_PORTRAIT
        int a = 7;
        if (Build.VERSION.SDK_INT == 26) {
            a = 3;
        }
        final int screenOrientation = a;
        /*
         添加自定义xml配置，同时可对自定义的控件进行事件绑定
         */
        if (type == 11) {
            mAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                    .setLayout(R.layout.activity_one_click_bind, new AbstractPnsViewDelegate() {
                        @Override
                        public void onViewCreated(View view) {
                            // Hides the layout's appPri view; the agreement links shown on the
                            // page come from setAppPrivacyOne and setAppPrivacyTwo below.
                            findViewById(R.id.appPri).setVisibility(View.GONE);
                            findViewById(R.id.loginotherBtn).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Forwards wxPlatInfoUserData under "data". Nothing here
                                    // closes the auth page.
                                    Intent intent = new Intent(activity, OneClickLoginPhoneNumActivity.class);
                                    intent.putExtra("data", wxPlatInfoUserData);
                                    activity.startActivity(intent);
                                }
                            });
                        }
                    })
                    .build());
        } else {
            // Any type other than 11, including the default 0, uses the login layout.
            mAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                    .setLayout(R.layout.activity_login_one, new AbstractPnsViewDelegate() {
                        @Override
                        public void onViewCreated(View view) {
                            findViewById(R.id.appPri).setVisibility(View.GONE);
                            findViewById(R.id.loginotherBtn).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens manual phone-number login with no extras.
                                    Intent intent = new Intent(activity, LoginPhoneNumActivity.class);
                                    activity.startActivity(intent);
                                }
                            });
                            findViewById(R.id.iv_wxchat).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loginWithWeixin();
                                }
                            });
                        }
                    })
                    .build());
        }

        //该接口只更新UI界面，添加自定义view需要使用addAuthRegisterXmlConfig接口
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()

                // 协议一 名称 + url
                .setAppPrivacyOne("《用户服务协议》", ConfigDataUtils.getUseragreement())
                // 协议二 名称 + url
                .setAppPrivacyTwo("《隐私协议政策》", ConfigDataUtils.getPrivacyagreement())
                // 整个协议的颜色。 第一个字段： 非协议区域的文字颜色。 第二个字段： 协议区域文字颜色
                .setAppPrivacyColor(Color.BLACK, Color.parseColor("#002E00"))
                // 协议之间的连接文字
                .setPrivacyConectTexts(new String[]{",", "和", "和"})
                // 是否隐藏导航栏
                .setNavHidden(true)
                // 导航栏 LOGO
                .setLogoHidden(true)
                // 切换账号隐藏
                .setSwitchAccHidden(true)
                // 隐私协议按钮默认是否选中
                .setPrivacyState(false)
                .setLightColor(true)
                // CheckBox选择按钮的默认图片
                .setCheckedImgPath("check_selector")
                .setWebViewStatusBarColor(Color.TRANSPARENT)
                .setStatusBarColor(Color.TRANSPARENT)
                // webView 头部导航字体的大小
                .setWebNavTextSizeDp(20)
                .setNumberSizeDp(25)
                .setNumberColor(Color.BLACK)
                // 登录按钮Y 偏移
                .setLogBtnOffsetY(380)
                .setNumFieldOffsetY(310)
                .setSloganOffsetY(350)
                .setSloganTextSizeDp(12)
                .setLogBtnHeight(47)
                // 登录按钮可点击图片的path
                .setLogBtnBackgroundPath("btn_selector")
                // 运营商协议前后缀的符号
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                // app页面背景
                .setPageBackgroundPath("page_background_color")
                .setLogoImgPath("mytel_app_launcher")
                .setScreenOrientation(screenOrientation)
                .create());
    }

    private void loginWithWeixin() {
        if (null == mWeixinAPI) {
            mWeixinAPI = WXAPIFactory.createWXAPI(activity, Api.WX_APP_ID, false);
        }
        // If WeChat is not installed, the tap does nothing, with no message and no fallback.
        if (!mWeixinAPI.isWXAppInstalled()) {
            return;
        }

        // Registers the same app id that createWXAPI was given, before every request.
        mWeixinAPI.registerApp(Api.WX_APP_ID);
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";

        // sendReq only hands the request to WeChat; the authorization result does not come back
        // through this method.
        mWeixinAPI.sendReq(req);
    }
}
