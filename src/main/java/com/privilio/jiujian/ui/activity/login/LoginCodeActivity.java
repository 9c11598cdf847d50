/*
 * Shows a screen where the user enters an SMS code for a masked phone number, in one of three
 * modes set by the type extra. A background thread counts from 60 down to 0, once per second, and
 * posts each value to handler, which updates the resend button on the main thread and makes it
 * clickable only at 0; onDestroy interrupts the thread and drops queued messages. For login and
 * binding, the code goes to LoginPresenter as soon as the code view has it, and the result comes
 * back through the ILoginView callbacks, where onLoginSuccess routes the user by profile state.
 * For account deletion, the confirm button sends the code to the logout endpoint through HttpUtil.
 */
package com.privilio.jiujian.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.privilio.R;
import com.privilio.app.MyApplication;
import com.privilio.app.baseData.EBShareData;
import com.privilio.app.bean.CodeResultData;
import com.privilio.app.bean.UserData;
import com.privilio.app.bean.WxPlatInfoUserData;
import com.privilio.app.dialog.LogoutStatusDialog;
import com.privilio.app.utils.ActivityManagerTool;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.ToastUtil;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.app.view.VerificationView;
import com.privilio.databinding.ActivityLoginCodeBinding;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.presenter.LoginPresenter;
import com.privilio.jiujian.ui.MainActivity2;
import com.privilio.jiujian.ui.activity.register.LikeJiuListActivity;
import com.privilio.jiujian.ui.activity.register.RegisterSexActivity;
import com.privilio.jiujian.view.ILoginView;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginCodeActivity extends BaseActivity<ILoginView, LoginPresenter<ILoginView>> implements ILoginView, View.OnClickListener {

    private ActivityLoginCodeBinding binding;
    /**
     * Kept so onDestroy can interrupt it; each resend replaces it with a new thread.
     */
    private Thread countDownThread;
    String phoneNum = "";
    private int type; //0为手机登录，1为注销验证，2为绑定手机
    WxPlatInfoUserData wxPlatInfoUserData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_code);
        binding.setOnClick(this);

        Intent intent = getIntent();
        // getExtras() must not be null, so callers have to pass extras, with the phone number
        // under "data".
        phoneNum = intent.getExtras().getString("data");
        type = intent.getIntExtra("type", 0);
        // Set only when the caller passes "data2"; otherwise wxPlatInfoUserData stays null and is
        // passed on as null.
        if (intent.getSerializableExtra("data2") != null) {
            wxPlatInfoUserData = (WxPlatInfoUserData) getIntent().getSerializableExtra("data2");
        }
        initView();
        // Types 0 and 2 send no code on entry, while type 1 sends one in initView; the countdown
        // starts in every case.
        starUpdateCodeBotton();
    }

    @Override
    protected void onDestroy() {
        if (countDownThread != null) {
            countDownThread.interrupt();
        }
        // Clears ticks that are already queued, so handleMessage cannot touch the binding after
        // the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void starUpdateCodeBotton() {
        binding.tvCountDown.setClickable(false);
        countDownThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Posts 61 ticks, from 60 down to 0, about one second apart; the last one, with
                // arg1 0, re-enables the button.
                for (int i = 60; i >= 0; --i) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.arg1 = i;
                    handler.sendMessage(msg);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // Only onDestroy ends the countdown; any other interrupt skips to the next tick.
                        if (isDestroyed()) return;
                    }
                }

            }
        });
        countDownThread.start();
    }

    @Override
    protected LoginPresenter<ILoginView> createPresent() {
        return new LoginPresenter<>();
    }

    private void initView() {
        if (!TextUtils.isEmpty(phoneNum)) {
            // Keeps the first three and last four characters of an 11-digit number, e.g.
            // 12345678901 shows as 123****8901; a non-empty string shorter than 11 characters
            // throws StringIndexOutOfBoundsException.
            String hidePhoneNum = phoneNum.substring(0, 3) + "****" + phoneNum.substring(7, 11);
            binding.tvPhoneNum.setText(hidePhoneNum);
        }

        // A type value other than 0, 1 or 2 matches neither branch, so the layout keeps its
        // defaults and no code callback is set.
        if (type == 0 || type == 2) {
            binding.btnConfirmLogout.setVisibility(View.GONE);
            // In these modes no button submits the code; the callback fires when VerificationView
            // reports a code and sends it at once with the device ID and the WeChat data, which
            // may be null.
            binding.verificationView.setCallback(new VerificationView.Callback() {
                @Override
                public void onGetCode(String code) {
                    // 提交到服务器进行手机号验证
                    mPresenter.sendPhoneCode(phoneNum, code, MyApplication.ANDROID_ID, "3", wxPlatInfoUserData);
                }
            });
        } else if (type == 1) {
            // Deletion mode sends the SMS right away and waits for the confirm button instead of
            // submitting automatically.
            binding.btnConfirmLogout.setVisibility(View.VISIBLE);
            //发送验证码
            mPresenter.sendPhoneNum(phoneNum);
        }

    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // arg1 0 is the last tick: the button becomes a red, clickable resend prompt. Any
                // other value shows the seconds left in grey.
                if (msg.arg1 == 0) {
                    binding.tvCountDown.setText("点击重新发送");
                    binding.tvCountDown.setTextColor(getResources().getColor(R.color.c_F9536C));
                    binding.tvCountDown.setClickable(true);
                } else {
                    binding.tvCountDown.setText(msg.arg1 + "s 重新获取");
                    binding.tvCountDown.setTextColor(getResources().getColor(R.color.c_888888));
                    binding.tvCountDown.setClickable(false);

                }
            }
        }
    };

    //登录成功
    @Override
    public void onLoginSuccess(String response) {
        // The routing order matters. An empty gender or "0" is checked first, then an empty jiu,
        // then a pending deletion (logout 1), and only after those the main screen. Only the jiu
        // branch finishes this activity.
        if (!TextUtils.isEmpty(response)) {
            UserData userData = GsonUtils.parseJson(response, UserData.class);
            String jiu = userData.getData().getJiu();
            if (TextUtils.isEmpty(userData.getData().getGender()) || userData.getData().getGender().equals("0")) {
                //跳转到性别填写页面
                Intent intent = new Intent(LoginCodeActivity.this, RegisterSexActivity.class);
                intent.putExtra("data", wxPlatInfoUserData);
                startActivity(intent);
            } else {
                if (TextUtils.isEmpty(jiu)) {
                    //跳转到喜欢的酒选择页面
                    startActivityAndFinish(this, LikeJiuListActivity.class);

                } else {
                    if (userData.getData().getLogout() == 1) {
                        //显示可撤销的弹框
                        showDialog();

                    } else {
                        //跳转主页2
                        startActivity(new Intent(LoginCodeActivity.this, MainActivity2.class));

                    }
                }
            }
        }
        // Runs whether or not the response was empty, so the loading state always ends.
        hiddenLoading();

    }

    @Override
    public void onLoginFailed(String reason) {
        hiddenLoading();
    }

    @Override
    public void onLoginFailedServer() {
        hiddenLoading();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        //返回
        if (id == R.id.iv_back) {
            finish();
        }
        //重新获取验证码
        else if (id == R.id.tv_countDown) {
            // Requests a new SMS and restarts the 60-second countdown, which disables the button
            // at once.
            mPresenter.sendPhoneNum(phoneNum);
            starUpdateCodeBotton();
            //友盟埋点
            Map<String, Object> map = new HashMap<>();
            // Type 1 adds no key, so the event is sent with an empty map.
            if (type == 0) {
                map.put("Verification_Code_obtain_like", "手机登录页面");
            } else if (type == 2) {
                map.put("Verification_Code_obtain_like", "手机绑定页面(微信手机绑定)");
            }
            MobclickAgent.onEventObject(this, "Verification_Code_obtain", map);
        }
        //确认注销
        else if (id == R.id.btnConfirmLogout) {
            List<Integer> codes = binding.verificationView.getVerificodes();
            // Fewer than six entered digits stops here with a toast. Otherwise the digits are
            // joined in order, e.g. [1,2,3,4,5,6] becomes "123456".
            if (codes.size() < 6) {
                ToastUtil.showToast("请输入验证码");
                return;
            }
            StringBuffer buffer = new StringBuffer();
            for (int item : codes) {
                buffer.append(item);
            }

            ApplyLogout(buffer.toString());
        }
    }

    /****************************************登出相关操作*********************************************/
    private void ApplyLogout(String code) {
        // Identifies the account by the stored uid and sn, together with the entered code.
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "logout");
        map.put("act", "add");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        map.put("code", code);
        HttpUtil.getHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response) {
                CodeResultData codeResultData = GsonUtils.parseJson(response, CodeResultData.class);
                ToastUtil.showToast(codeResultData.getMsg());
                // When ok is "1", the stored preferences are reset and every activity tracked by
                // ActivityManagerTool is closed. Any other value only shows the server message,
                // and a network failure does nothing.
                if (codeResultData.getOk().equals("1")) {
                    //注销成功，清除本地数据并退出
                    EBShareData.saveMainState(false);
                    EBShareData.saveUserJson(null);
                    EBShareData.saveShowLike(false);
                    EBShareData.saveShaiXuan(null);
                    EBShareData.saveNearShaiXuan(null);
                    EBShareData.saveRegisterHead(null);
                    ActivityManagerTool.getActivityManager().exit();
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });

    }

    private void showDialog() {
        // OK withdraws the pending deletion through cancelLogout; Cancel closes every activity
        // tracked by ActivityManagerTool.
        LogoutStatusDialog dialog = new LogoutStatusDialog();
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

    private void cancelLogout() {
        // Same request shape as ApplyLogout, but with act "cancel" and no code.
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "logout");
        map.put("act", "cancel");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        HttpUtil.getHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response) {
                CodeResultData codeResultData = GsonUtils.parseJson(response, CodeResultData.class);
                ToastUtil.showToast(codeResultData.getMsg());
                // The main screen opens only when ok is "1". The failure callback does nothing, so
                // the user stays here.
                if (codeResultData.getOk().equals("1")) {
                    startActivity(new Intent(LoginCodeActivity.this, MainActivity2.class));
                }

            }

            @Override
            public void onFailure(ApiException e) {

            }
        });

    }

}
