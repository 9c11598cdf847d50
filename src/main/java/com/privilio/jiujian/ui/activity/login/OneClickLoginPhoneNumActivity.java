/*
 * Collects a phone number from a user who may carry WeChat platform data from the screen that
 * launched it. Each keystroke recolors the send-code button by whether the field holds a valid
 * mobile number. Pressing it checks, in order, that the field is not empty, that the number is
 * valid and that the privacy box is ticked, then sends the trimmed number to the presenter.
 * onLoginSuccess then passes the number kept in phoneNum, the WeChat data and type 2 to the code
 * entry screen.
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
import com.privilio.app.bean.WxPlatInfoUserData;
import com.privilio.app.utils.ConfigDataUtils;
import com.privilio.app.utils.StringUtil;
import com.privilio.app.utils.ToastUtil;
import com.privilio.databinding.ActivityOneclickloginPhoneBinding;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.presenter.LoginPresenter;
import com.privilio.jiujian.ui.activity.other.RuleActivity;
import com.privilio.jiujian.view.ILoginView;

public class OneClickLoginPhoneNumActivity extends BaseActivity<ILoginView, LoginPresenter<ILoginView>> implements ILoginView, View.OnClickListener {

    /**
     * Stays null when the launching intent has no "data" extra, and is then forwarded as null.
     */
    WxPlatInfoUserData wxPlatInfoUserData;
    /**
     * Written in onClick before the presenter call and read in onLoginSuccess, so success always
     * uses the last number sent.
     */
    String phoneNum;
    private ActivityOneclickloginPhoneBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_oneclicklogin_phone);
        binding.setOnClick(this);
        binding.bingNumPrivacy.setOnClick(this);
        initView();

    }

    @Override
    protected LoginPresenter createPresent() {
        return new LoginPresenter<ILoginView>();
    }

    public void initView(){
        if(getIntent().getSerializableExtra("data")!=null){
            wxPlatInfoUserData = (WxPlatInfoUserData) getIntent().getSerializableExtra("data");
        }
        binding.etPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks the EditText itself rather than s. A valid number gets the white text
                // color, and anything else gets the other color.
                if (StringUtil.isMoblieNumber(binding.etPhoneNum)){
                    binding.getCodeBtn.setTextColor(getResources().getColor(R.color.white));
                }else {
                    binding.getCodeBtn.setTextColor(getResources().getColor(R.color.c_565656));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onLoginSuccess(String response) {
        hiddenLoading();
        Intent intent = new Intent(this, LoginCodeActivity.class);
        // "type" is fixed at 2 for every code request made from this screen.
        intent.putExtra("data",phoneNum);
        intent.putExtra("data2",wxPlatInfoUserData);
        intent.putExtra("type",2);
        startActivity(intent);

    }

    @Override
    public void onLoginFailed(String msg) {
        // A failure only clears the loading state, and the user stays here to retry.
        hiddenLoading();

    }

    @Override
    public void onLoginFailedServer() {
        hiddenLoading();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.getCodeBtn://发送验证码
                // The empty check uses the untrimmed text, so a field of only spaces passes it and
                // is left to isMoblieNumber.
                phoneNum = binding.etPhoneNum.getText().toString();
                if(TextUtils.isEmpty(phoneNum)){
                    ToastUtil.showToast("请输入手机号");
                }else {
                    if(StringUtil.isMoblieNumber(binding.etPhoneNum)){
                        if(binding.bingNumPrivacy.cbRule.isChecked()){
                            // Read again and trimmed, so the presenter and later onLoginSuccess
                            // get the number without surrounding spaces.
                            phoneNum = binding.etPhoneNum.getText().toString().trim();
                            mPresenter.sendPhoneNum(phoneNum);
                        }else {
                            ToastUtil.showToast("请勾选同意才能登录!");
                        }
                    }else {
                        ToastUtil.showToast("请输入正确的手机号");
                    }

                }
                break;
            case R.id.iv_del://清空手机号
                // setText fires the text watcher, so the button color is recomputed for the empty
                // field.
                binding.etPhoneNum.setText("");
                break;
            case R.id.tv_useragreement://使用服务协议
                Intent intent = new Intent(this, RuleActivity.class);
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
}
