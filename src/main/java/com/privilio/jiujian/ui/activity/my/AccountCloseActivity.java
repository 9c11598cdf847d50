/*
 * Runs the account-closing screen. The apply button becomes usable only after a 10 second
 * countdown. Tapping it asks the server whether this account may close. If the server answers "1",
 * the user is sent to LoginCodeActivity with the phone number and type 1 to confirm by code.
 * Otherwise the server's message is shown as a toast. The timer is created in initView and
 * cancelled in onDestroy, so the countdown lives exactly as long as the screen.
 */
package com.privilio.jiujian.ui.activity.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.privilio.R;
import com.privilio.app.baseData.EBShareData;
import com.privilio.app.bean.CodeResultData;
import com.privilio.app.bean.UserInfoData;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.ToastUtil;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.databinding.ActivityAccountCloseBinding;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.base.BasePresenter;
import com.privilio.jiujian.ui.activity.login.LoginCodeActivity;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;

/**
 * 个人中心-账号管理-注销账号
 */
public class AccountCloseActivity extends BaseActivity implements View.OnClickListener {

    private ActivityAccountCloseBinding binding;
    /**
     * Kept as a field so onDestroy can cancel it; it is set to null once cancelled.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected BasePresenter createPresent() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_close);
        initView();
    }

    private void initView() {
        binding.setOnClick(this);
        binding.includeTitle.setOnClick(this);
        binding.includeTitle.tvTitle.setText(R.string.zhzx);

        // 10 000 ms total with a tick every 1000 ms; each tick writes the whole seconds left into
        // the button, e.g. 7400 ms left gives 7400 / 1000 = 7, shown as "申请注销  7  s".
        countDownTimer = new CountDownTimer(10 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.btnApplyLogout.setText("申请注销" + "  " + millisUntilFinished / 1000 + "  " + "s");
            }

            @Override
            public void onFinish() {
                // When the countdown ends the label goes back to the plain string, the text turns
                // white and the button is enabled, so it can now be clicked.
                binding.btnApplyLogout.setText(getResources().getString(R.string.sqzx));
                binding.btnApplyLogout.setTextColor(Color.parseColor("#FFFFFF"));
                binding.btnApplyLogout.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnApplyLogout://申请注销
                CheckLogout();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * Sends mod=logout, act=check with the user id and sn through a GET request; the next screen
     * opens only on an ok value of "1".
     */
    private void CheckLogout() {
        HashMap<String, String> args = new HashMap<>();
        args.put("mod", "logout");
        args.put("act", "check");
        args.put("uid", UserDataUtils.getUserId());
        args.put("sn", UserDataUtils.getUserSn());

        HttpUtil.getHttp(args, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                CodeResultData data = GsonUtils.parseJson(result, CodeResultData.class);
                if (data.getOk().equals("1")) {

                    // The phone number comes from the cached user info JSON, or from the login
                    // reply when no screen has cached the user info yet.
                    UserInfoData info = GsonUtils.parseJson(EBShareData.getUserInfoJson(), UserInfoData.class);
                    String mobile = info != null ? String.valueOf(info.getData().getUphone()) : UserDataUtils.getUserPhone();
                    Intent intent = new Intent(AccountCloseActivity.this, LoginCodeActivity.class);
                    intent.putExtra("data", mobile);
                    // LoginCodeActivity reads type 1 as the account-closing flow and "data" as the
                    // phone number to send the code to.
                    intent.putExtra("type", 1);//注销账号
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(data.getMsg());
                }
            }

            // Network failures are ignored, so the user gets no feedback and can tap again.
            @Override
            public void onFailure(ApiException e) {
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks, which would otherwise keep writing to the button after
        // the activity is gone.
        if(countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer=null;
        }
    }
}
