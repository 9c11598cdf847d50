/*
 * Collects a phone number for SMS login and asks LoginPresenter to send a code for it. The privacy
 * checkbox starts in the state passed in by LoginOneActivity, and the get-code button's color
 * follows number validity while typing. A click validates the number and checks consent before
 * calling sendPhoneNum. When the presenter reports success, onLoginSuccess opens LoginCodeActivity
 * with the number stored in phoneNum during that click.
 */
package com.privilio.jiujian.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.privilio.R;
import com.privilio.app.utils.ConfigDataUtils;
import com.privilio.app.utils.StringUtil;
import com.privilio.app.utils.ToastUtil;
import com.privilio.databinding.ActivityLoginPhoneBinding;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.presenter.LoginPresenter;
import com.privilio.jiujian.ui.activity.other.RuleActivity;
import com.privilio.jiujian.view.ILoginView;

public class LoginPhoneNumActivity extends BaseActivity<ILoginView, LoginPresenter<ILoginView>> implements ILoginView, View.OnClickListener {
    private ActivityLoginPhoneBinding binding;
    /**
     * Set in onClick before the request and read later by onLoginSuccess, so the code screen
     * receives the number that was sent.
     */
    String phoneNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_phone);
        binding.setOnClick(this);
        binding.numLoginPrivacy.setOnClick(this);
        initView();

    }

    @Override
    protected LoginPresenter createPresent() {
        return new LoginPresenter();
    }

    public void initView() {
        // Defaults to unchecked when the extra is missing, for example when this screen is opened
        // from somewhere other than LoginOneActivity.
        boolean b = getIntent().getBooleanExtra("data", false);
        binding.numLoginPrivacy.cbRule.setChecked(b);

        binding.etPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only recolors the button, white for a valid number and grey otherwise; the
                // button stays clickable either way and onClick repeats the check.
                if (StringUtil.isMoblieNumber(binding.etPhoneNum)) {
                    binding.getCodeBtn.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.getCodeBtn.setTextColor(getResources().getColor(R.color.c_565656));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    @Override
    public void onLoginSuccess(String data) {
        hiddenLoading();

        // Passes the stored number as "data" and type 0 to the code screen.
        Intent intent = new Intent(LoginPhoneNumActivity.this, LoginCodeActivity.class);
        intent.putExtra("data", phoneNum);
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    @Override
    public void onLoginFailed(String msg) {
        // A failure only hides loading, so the user can edit the number and retry.
        hiddenLoading();

    }

    @Override
    public void onLoginFailedServer() {
        hiddenLoading();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.getCodeBtn) {
            // Checks run in order: empty, then format, then consent, each stopping with its own
            // toast; the empty check uses the raw text, while the number actually sent is trimmed.
            phoneNum = binding.etPhoneNum.getText().toString();

            if (TextUtils.isEmpty(phoneNum)) {
                ToastUtil.showToast("请输入手机号");
                return;
            }
            if (!StringUtil.isMoblieNumber(binding.etPhoneNum)) {
                ToastUtil.showToast("请输入正确的手机号");
                return;
            }
            if (binding.numLoginPrivacy.cbRule.isChecked()) {
                phoneNum = binding.etPhoneNum.getText().toString().trim();
                mPresenter.sendPhoneNum(phoneNum);
            } else {
                ToastUtil.showToast("请勾选同意才能登录!");
            }
        } else if (id == R.id.iv_del) {
            // Clearing the field also fires the watcher, which turns the button grey.
            binding.etPhoneNum.setText("");
        } else if (id == R.id.tv_useragreement) {
            // Same agreement links as on LoginOneActivity: RuleActivity with the configured URL
            // and a localized title.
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


}
