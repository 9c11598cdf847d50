/*
 * Shows the user's avatar and a verify button whose label and enabled state follow the user's
 * real-person check status. onCreate binds the layout, and init then routes clicks to onClick,
 * loads the avatar and calls loadUserInfo. loadUserInfo fetches user info through HttpUtil and
 * sets the button from the returned status. Tapping tv_add opens VerifyActivity2; when that
 * activity returns RESULT_OK, the button takes its under-review state and a dialog is shown.
 */
package com.privilio.jiujian.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import b4.ApiConfig;
import b4.HttpUtil;
import b4.ImageLoader;
import b4.JsonUtil;
import b4.UserPrefs;

import com.privilio.app.bean.UserInfoData;
import com.privilio.jiujian.R;
import com.privilio.jiujian.base.BaseActivity;
import com.zhouyou.http.exception.ApiException;

import h4.ActivityVerifyBinding;

import java.util.HashMap;

import i4.Presenter;
import r3.VerifyDialogFragment;

public class VerifyActivity extends BaseActivity implements View.OnClickListener {

    public ActivityVerifyBinding binding;

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init runs, because init and every later step use it.
        binding = DataBindingUtil.setContentView(this, 2131427424);
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is tested, not the 0x65 request code. The button gets the same state as
        // status 1 without refetching user info.
        if (resultCode == RESULT_OK) {
            showVerifyDialog();
            binding.btnVerify.setEnabled(false);
            binding.btnVerify.setText("审核中");
            binding.btnVerify.setTextColor(getResources().getColor(2131034223));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_add:
                // 0x65 (101) is the request code, and the result arrives in onActivityResult.
                startActivityForResult(new Intent(this, VerifyActivity2.class), 0x65);
                break;
        }
    }


    public void init() {
        binding.setOnClick(this);
        // The avatar URL is the base URL joined with the stored avatar path.
        ImageLoader.loadImage(this, 2131165884, ApiConfig.getBaseUrl() + UserPrefs.getAvatar(), binding.ivAvatar);
        loadUserInfo();
    }

    //展示审核
    public final void showVerifyDialog() {
        new VerifyDialogFragment().show(getSupportFragmentManager(), "verify");
    }

    //刷新数据
    public final void loadUserInfo() {
        // The mod and act values name the call, while uid and sn come from UserPrefs.
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "user");
        map.put("act", "get_uinfo");
        map.put("uid", UserPrefs.getUid());
        map.put("sn", UserPrefs.getSn());
        HttpUtil.request(map, new HttpUtil.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                UserInfoData userInfoData = JsonUtil.parseObject(data, UserInfoData.class);
                // An ok value other than 1, or null data, leaves the button as it is.
                if (userInfoData.getOk() == 1) {
                    UserInfoData.Data userInfo = userInfoData.getData();
                    if (userInfo != null) {
                        //1=实人认证审核中 2=失败需要再次认证 3=成功
                        int real_man = userInfo.getRealMan();

                        if (real_man == 1) {
                            binding.btnVerify.setEnabled(false);
                            binding.btnVerify.setText("审核中");
                            binding.btnVerify.setTextColor(getResources().getColor(2131034223));
                        } else if (real_man == 2) {
                            binding.btnVerify.setText("验证失败,重新验证");
                        } else if (real_man == 3) {
                            binding.btnVerify.setEnabled(false);
                            binding.btnVerify.setText("认证成功");
                            binding.btnVerify.setTextColor(getResources().getColor(2131034223));
                        }
                    }
                }
            }

            @Override
            public void onFailure(ApiException e) {
                // A failure only shows the exception message, and the button keeps its current
                // state.
                Toast.makeText(VerifyActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
