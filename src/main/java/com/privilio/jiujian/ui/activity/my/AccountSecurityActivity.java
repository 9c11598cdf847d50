/*
 * Shows the account security screen with the user's phone number masked. It has one row that opens
 * AccountCloseActivity. The number is read from UserDataUtils and shortened once in initView.
 */
package com.privilio.jiujian.ui.activity.my;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.privilio.R;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.databinding.ActivityAccountSecurityBinding;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.base.BasePresenter;

/**
 * 个人中心-账号安全
 */
public class AccountSecurityActivity extends BaseActivity implements View.OnClickListener {

    private ActivityAccountSecurityBinding binding;


    @Override
    protected BasePresenter createPresent() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_security);
        initView();
    }

    private void initView() {
        binding.setOnClick(this);
        binding.includeTitle.setOnClick(this);
        binding.includeTitle.tvTitle.setText(R.string.zhyaq);
        String mobile = UserDataUtils.getUserPhone();
        // Keeps the first three characters and characters 7 to 10, e.g. "13812345678" becomes
        // "138****5678"; a number shorter than 11 characters makes substring throw.
        mobile = mobile.substring(0, 3) + "****" + mobile.substring(7, 11);
        binding.tvPhone.setText(mobile);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_zhzx:
                startActivityNoFinsh(this, AccountCloseActivity.class);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
