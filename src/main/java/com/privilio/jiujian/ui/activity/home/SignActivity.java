/*
 * Collects check-in settings and posts them as the jiuing sign request, or leaves through
 * set_status. The settings are a place picked on a map screen, an optional detail address and a
 * jiulang phrase. Place, detail address and phrase each come back through onActivityResult under
 * their own request code. The phrase can also be picked from the config list in a wheel dialog.
 * Initial values come from the launching intent, and the phrase falls back to the first entry of
 * the config cached by SplashActivity. A successful sign or leave posts a SignStatusEvent (1 or
 * 0), closes the screen and then sends an analytics event.
 */
package com.privilio.jiujian.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.privilio.R;
import com.privilio.app.baseData.EBShareData;
import com.privilio.app.bean.AddressData;
import com.privilio.app.bean.CodeResultData;
import com.privilio.app.bean.ConfigData;
import com.privilio.app.bean.UserInfoData;
import com.privilio.app.bean.socket.SignStatusEvent;
import com.privilio.app.chat.utils.Utils;
import com.privilio.app.dialog.CommonDialog;
import com.privilio.app.dialog.OneWheelDialog;
import com.privilio.app.map.LocationActivity;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.LogJsonUtils;
import com.privilio.app.utils.ToastUtil;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.databinding.ActivitySignBinding;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.base.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SignActivity extends BaseActivity implements View.OnClickListener {

    private ActivitySignBinding binding;

    //地点详细地址
    String deailAddress = "";
    // 地点位置
    AddressData poiInfo;

    /**
     * Phrase sent as jiulang; it is set from the intent, the config list, the phrase screen or the
     * wheel dialog.
     */
    String jiulang = "";

    /**
     * Request codes 1, 2 and 3 written in binary; they only need to differ so onActivityResult can
     * tell the three results apart.
     */
    int Address1_code = 0b1;
    int Address2_code = 0b10;
    int jiuyu_code = 0b11;
    /**
     * Phrase list from the cached config. It feeds the wheel dialog and decides whether a sent
     * phrase counts as system or custom; it may be null.
     */
    private List<String> jiuYuList;

    @Override
    protected BasePresenter createPresent() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .init();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign);
        initView();
        ininData();
    }

    private void initView(){
        binding.setOnClick(this);

        binding.signTitle.tvTitle.setText(R.string.qdsz);
        binding.signTitle.setOnClick(this);

        // 地点名称
        poiInfo = (AddressData) getIntent().getSerializableExtra("PoiInfo");
        // The PoiInfo and room extras prefill the place and the detail address; either may be
        // absent.
        if (poiInfo != null) {
            binding.tvDw.setText(poiInfo.getKey() + "");
        }

        String room = getIntent().getStringExtra("room");
        if (room != null){
            deailAddress = room;
            binding.tvWeizhi.setText(room);
        }
    }

    private void ininData() {
        // Reads the config JSON cached by SplashActivity instead of fetching it again.
        ConfigData configData = GsonUtils.parseJson(EBShareData.getConfigJson(), ConfigData.class);
        jiuYuList = configData.getData().getSystemCfg().getJiuingLang();
        jiulang = getIntent().getStringExtra("jiulang");
        // An intent phrase wins; otherwise the first config entry is used. With no list entries
        // either, jiulang keeps the intent value, which may be null.
        if (!TextUtils.isEmpty(jiulang)){
            binding.tvJiuyu.setText(jiulang);
        }else {
            if (jiuYuList != null && jiuYuList.size() > 0){
                this.jiulang = jiuYuList.get(0);
                binding.tvJiuyu.setText(jiuYuList.get(0));
            }
        }
    }

    // 获取返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are matched on both request code and RESULT_OK; a cancel or null data changes
        // nothing.
        if (resultCode == RESULT_OK && requestCode == Address1_code && data != null) {
            poiInfo = (AddressData) data.getSerializableExtra("PoiInfo");
            // Picking a new place also clears the stored detail address and its label.
            if (poiInfo != null) {
                binding.tvDw.setText(poiInfo.getKey() + "");
                deailAddress = "";
                binding.tvWeizhi.setText("");
            }
        } else if (resultCode == RESULT_OK && requestCode == Address2_code && data != null) {
            // 详情地址
            deailAddress = data.getStringExtra("address");
            // A null address result leaves the label as it was, but stores null, which sign treats
            // as no room.
            if (deailAddress != null) {
                binding.tvWeizhi.setText(deailAddress);
            }
        } else if (resultCode == RESULT_OK && requestCode == jiuyu_code && data != null) {
            // 酒语
            String jiuyu = data.getStringExtra("jiuyu");
            // An empty phrase result is ignored, keeping the previous phrase.
            if (!TextUtils.isEmpty(jiuyu)){
                jiulang = jiuyu;
                binding.tvJiuyu.setText(jiulang);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_address1) { // 地点
            Intent intent = new Intent(this, LocationActivity.class);
            intent.putExtra("mark", 1);
            startActivityForResult(intent, Address1_code);
        } else if (id == R.id.rl_address2) { // 详细地址
            // The detail address and phrase screens are both SignAddressActivity, started with
            // openType 1 or 2 and the current label text; their results come back as the "address"
            // and "jiuyu" extras.
            Intent intent = new Intent(this, SignAddressActivity.class);
            intent.putExtra("address",binding.tvWeizhi.getText().toString());
            intent.putExtra("openType", 1);
            startActivityForResult(intent, Address2_code);
        } else if (id == R.id.singCons3) { // 酒语
            Intent intent = new Intent(this, SignAddressActivity.class);
            intent.putExtra("jiuyu",binding.tvJiuyu.getText().toString());
            intent.putExtra("openType", 2);
            startActivityForResult(intent, jiuyu_code);
        } else if (id == R.id.iv_back) {
            // Result code 0 is RESULT_CANCELED.
            setResult(0);
            finish();
        } else if (id == R.id.tv_botom) {
            sign();
        } else if (id == R.id.btnQuickJiu) { // 从系统酒语中选择
            // The chosen position indexes jiuYuList, the same list handed to the dialog, so
            // positions line up.
            OneWheelDialog dialog = new OneWheelDialog(this, new OneWheelDialog.OnWheelClick() {
                @Override
                public void onItem(int position) {
                    jiulang = jiuYuList.get(position);
                    binding.tvJiuyu.setText(jiulang);
                }
            });
            dialog.setCusData(jiuYuList);
            dialog.show();
        } else if (id == R.id.btnLeaveJiuing) { // 退出
            // Leaving needs confirmation; leaveJiuing runs only from the dialog's OK callback.
            CommonDialog commonDialog = new CommonDialog();
            Bundle bundle = new Bundle();
            bundle.putString("title",getResources().getString(R.string.confirm_leave_jiuing));
            commonDialog.setArguments(bundle);
            commonDialog.OkCallback(new CommonDialog.OkCallback() {
                @Override
                public void OkClicked() {
                    leaveJiuing();
                }
            });
            commonDialog.show(getSupportFragmentManager(), "leave");
        }
    }

    /**
     * Requires a picked place. room is sent only when a detail address was given or entered.
     */
    private void sign() {
        if (poiInfo == null) {
            ToastUtil.showToast("请完善签到设置");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "jiuing");
        map.put("act", "sign");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        // Province, city and name all come from the picked place; coordinates are turned into
        // strings by concatenation.
        map.put("province", poiInfo.getProvince());
        map.put("city", poiInfo.getCity());
        map.put("address", poiInfo.getKey());
        if (!TextUtils.isEmpty(deailAddress)) {
            map.put("room", deailAddress);
        }
        map.put("longit", poiInfo.getLongitude() + "");
        map.put("latit", poiInfo.getLatitude() + "");
        map.put("jiulang", jiulang);

        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String json) {
                CodeResultData codeResultData = GsonUtils.parseJson(json, CodeResultData.class);
                if (codeResultData.getOk().equals("1")) {
                    ToastUtil.showToast("签到成功！");
                    EventBus.getDefault().post(new SignStatusEvent(1));
                    // finish() only schedules closing, so the analytics code below still runs in
                    // this callback.
                    SignActivity.this.finish();

                    String currentJiuyu = binding.tvJiuyu.getText().toString().trim();
                    String jiuyutype = "自定义酒语";
                    // A phrase counts as system when its trimmed label equals any config entry, so
                    // a typed phrase identical to an entry is still system. With a null list it is
                    // always custom.
                    for (int i=0; jiuYuList != null && i<jiuYuList.size(); i++) {
                        if (TextUtils.equals(currentJiuyu, jiuYuList.get(i))) {
                            jiuyutype = "系统酒语";
                        }
                    }
                    // Age and gender come from the saved user info JSON, cached only once the my
                    // tab has loaded it; without it no event is sent (as JiuingFragment's booking).
                    UserInfoData userInfoData = GsonUtils.parseJson(EBShareData.getUserInfoJson(), UserInfoData.class);
                    if (userInfoData == null) {
                        return;
                    }
                    Map<String, Object> params = new HashMap<>();
                    params.put("sign_in_people", "人数");                                                                                  // 用户属性
                    params.put("sign_in_age", userInfoData.getData().getAge() + "岁");
                    // Gender 1 maps to the male label, and any other value maps to female.
                    params.put("sign_in_gender", userInfoData.getData().getGender() == 1? "男性" : "女性");
                    // This attribute records only whether the detail address label is filled, not
                    // its text.
                    params.put("sign_in_location", TextUtils.isEmpty(binding.tvWeizhi.getText()) ? "未输入": "输入");   // 签到设置-地点名称
                    params.put("sign_in_jiuyu", jiuyutype);  // 签到设置-酒语类型
                    params.put("sign_in_time", Utils.getCurrentHourAndMin());  // 签到时段
                    MobclickAgent.onEventObject(SignActivity.this, "Jiuing_sign_in", params);

                } else {
                    // When ok is not "1", the server message is shown and the screen stays open.
                    ToastUtil.showToast(codeResultData.getMsg());
                }
            }

            @Override
            public void onFailure(ApiException e) {
                LogJsonUtils.printJson("签到sign", e.getMessage(), "");
            }
        });
    }

    // 退出 jiuing
    private void leaveJiuing() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "jiuing");
        map.put("act", "set_status");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        // status "1" is the leave request; on success the posted SignStatusEvent carries 0,
        // against sign's 1.
        map.put("status", "1");
        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String json) {
                CodeResultData codeResultData = GsonUtils.parseJson(json, CodeResultData.class);
                if (codeResultData.getOk().equals("1")) {
                    ToastUtil.showToast("退出成功！");
                    EventBus.getDefault().post(new SignStatusEvent(0));
                    SignActivity.this.finish();

                    // Same guard as in sign: without the cached user info JSON the leave event is
                    // not sent.
                    UserInfoData userInfoData = GsonUtils.parseJson(EBShareData.getUserInfoJson(), UserInfoData.class);
                    if (userInfoData == null) {
                        return;
                    }
                    Map<String, Object> params = new HashMap<>();
                    params.put("leave_people","人数");                                                  // 用户属性
                    params.put("leave_age", userInfoData.getData().getAge() + "岁");
                    params.put("leave_gender", userInfoData.getData().getGender() == 1? "男性" : "女性");
                    MobclickAgent.onEventObject(SignActivity.this, "Jiuing_leave",params);
                } else {
                    ToastUtil.showToast(codeResultData.getMsg());
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }
}
