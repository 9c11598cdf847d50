/*
 * Shows two notification preferences, new-message push and message-detail push, as switches and
 * keeps them in step with the server. The switch states come from the cached user info JSON. Each
 * user toggle sends both values through setInfo; on success the cache is refreshed through
 * getUserInfo and an analytics event is logged, and on failure restoreSwitches resets the switches
 * from the cache. A separate row shows whether the system allows this app's notifications and
 * opens system settings when they are off.
 */
package com.privilio.jiujian.ui.activity.my;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.privilio.R;
import com.privilio.app.baseData.EBShareData;
import com.privilio.app.bean.CodeResultData;
import com.privilio.app.bean.UserInfoData;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.app.view.SwitchButton;
import com.privilio.databinding.ActivityNewMesSettingBinding;
import com.privilio.jiujian.base.BaseActivity2;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

/**
 * Des：新消息通知
 */
public class NewMesSettingActivity extends BaseActivity2<ActivityNewMesSettingBinding> implements View.OnClickListener{
    /**
     * Set only while restoreSwitches resets the switches, so change callbacks fired by that reset
     * do not send another request.
     */
    private boolean restoring;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_new_mes_setting;
    }

    @Override
    protected void setListener() {
        binding.setOnClick(this);
        binding.xxxTitle.setOnClick(this);
        binding.xxxTitle.tvTitle.setText(R.string.xxxtz);
    }

    @Override
    protected void processLogic() {
        initData();
    }

    /**
     * Assumes the cached user info holds JSON with a data object; the server stores 0 for enabled,
     * so push == 0 turns the switch on.
     */
    public void initData() {
        UserInfoData userData = GsonUtils.parseJson(EBShareData.getUserInfoJson(), UserInfoData.class);
        if (userData.getData().getPush() == 0) {
            binding.swPush.setChecked(true);
        } else {
            binding.swPush.setChecked(false);
        }
        // The listener is attached only after the initial setChecked, so loading the stored state
        // sends no request; the lambda argument is ignored because setInfo reads both switches
        // itself.
        binding.swPush.setmOnCheckedChangeListener((on) -> {
            if (!restoring) setInfo(1);
        });
        if (userData.getData().getPushDetail() == 0) {
            binding.swPushDetail.setChecked(true);
        } else {
            binding.swPushDetail.setChecked(false);
        }
        binding.swPushDetail.setmOnCheckedChangeListener((on) -> {
            if (!restoring) setInfo(2);
        });
    }

    /**
     * Overwrites the cached user info only when ok is 1 and data is present; a failed call leaves
     * the old cache, which restoreSwitches reads.
     */
    private void getUserInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "user");
        map.put("act", "get_uinfo");
        map.put("uid", UserDataUtils.getUserId());//用户id
        map.put("sn", UserDataUtils.getUserSn());
        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String s) {
                UserInfoData userInfoData = GsonUtils.parseJson(s, UserInfoData.class);
                if (userInfoData.getOk() == 1 && userInfoData.getData() != null) {
                    EBShareData.saveUserInfoJson(s);
                }
            }

            @Override
            public void onFailure(ApiException e) {
            }
        });
    }


    private void setInfo(int type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "user");
        map.put("act", "set_uinfo");
        map.put("uid", UserDataUtils.getUserId());//用户id
        map.put("sn", UserDataUtils.getUserSn());
        // Both preferences go out on every call, whatever type is; a checked switch is sent as
        // "0", matching the 0-means-on rule used when reading.
        map.put("push", binding.swPush.isChecked() ? "0" : "1");
        map.put("pushDetail", binding.swPushDetail.isChecked() ? "0" : "1");
        HttpUtil.getHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response) {
                CodeResultData result = GsonUtils.parseJson(response, CodeResultData.class);
                if (result.getCode().equals("1")) {
                    getUserInfo();
                    Map<String, Object> map = new HashMap<>();
                    // type only picks the analytics label: 1 reports the push switch and 2 the
                    // detail switch.
                    if (type == 1)
                    {
                        map.put("new_message_switch", binding.swPush.isChecked() ? "新消息通知开启" : "新消息通知关闭");
                    }
                    else if (type == 2)
                    {
                        map.put("new_message_switch", binding.swPushDetail.isChecked() ? "通知显示消息详情开启" : "通知显示消息详情关闭");
                    }

                    MobclickAgent.onEventObject(NewMesSettingActivity.this, "User_New_message", map);
                } else {
                    // Any code other than "1" counts as a rejection, and the switches fall back to
                    // the last cached server state.
                    restoreSwitches();
                }
            }

            @Override
            public void onFailure(ApiException e) {
                restoreSwitches();
            }
        });
    }

    private void restoreSwitches() {
        UserInfoData userData = GsonUtils.parseJson(EBShareData.getUserInfoJson(), UserInfoData.class);
        restoring = true;
        binding.swPush.setChecked(userData.getData().getPush() == 0);
        // Both switches are reset, not just the toggled one, because setInfo sent both values.
        binding.swPushDetail.setChecked(userData.getData().getPushDetail() == 0);
        restoring = false;
    }
@Override
protected void onResume() {
    super.onResume();
    // Runs on every resume, so the label reflects a change the user made in system settings after
    // openNotification.
    checkNotifySetting();
}

    /**
     * 手动申请通知栏权限
     */
    private void openNotification() {
        try {
            Intent localIntent = new Intent();
            // Passes the package and uid under both the platform extra keys and the plain
            // app_package/app_uid keys.
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
            localIntent.putExtra("android.intent.extra.CHANNEL_ID", getApplicationInfo().uid);
            localIntent.putExtra("app_package", getPackageName());
            localIntent.putExtra("app_uid", getApplicationInfo().uid);
            startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
            // If that settings screen cannot be started, the app's general details page is opened
            // instead, addressed by a package: URI.
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        }

    }
    /**
     * Returns whether notifications are enabled and, as a side effect, writes the matching enabled
     * or disabled text into tvJsts.
     */
    private boolean checkNotifySetting() {
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            binding.tvJsts.setText(R.string.yikq);
            return true;
        } else {
            binding.tvJsts.setText(R.string.weikq);
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.ll_jststz) {
            // Settings open only when notifications are off; otherwise the tap just refreshes the
            // label.
            if (!checkNotifySetting()) {
                openNotification();
            }
        }
    }

}
