/*
 * Shows the result of a VIP purchase. The plan passed in the "select" extra fills in the day count
 * and price, and a profile request fills in the expiry date. The day count and the 天 after it are
 * coloured, and both buttons just close the screen.
 */
package com.privilio.jiujian.ui.activity.my;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.privilio.R;
import com.privilio.app.bean.MemberPriceData;
import com.privilio.app.bean.UserInfoData;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.databinding.ActOpenSuccessBinding;
import com.privilio.jiujian.base.BaseActivity2;
import com.zhouyou.http.exception.ApiException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class OpenSuccessAct extends BaseActivity2<ActOpenSuccessBinding> implements View.OnClickListener  {
    @Override
    protected int getContentViewId() {
        return R.layout.act_open_success;
    }
    @Override
    protected void setListener() {
        binding.setOnClick(this);
    }

    @Override
    protected void processLogic() {
        // The extra is optional; without it the tip and price keep their layout text, but the
        // expiry date is still fetched.
        MemberPriceData.DataDTO dataDTO = (MemberPriceData.DataDTO) getIntent().getSerializableExtra("select");
        if (dataDTO != null) {
            int dayCnt = dataDTO.getDayCnt();
            SpannableString spannableString = new SpannableString("成功开通" + dayCnt + "天[VIP会员]");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#F75C6D"));
            // The prefix 成功开通 is four characters, so the span runs from index 4 to 4 + digits + 1;
            // for dayCnt 30 the text is 成功开通30天[VIP会员] and indices 4 to 7 colour "30天".
            spannableString.setSpan(colorSpan, 4, String.valueOf(dayCnt).length() + 4 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.tvSuccessTip.setText(spannableString);
            // The amount is shown as returned, prefixed with the yuan sign, with no number
            // formatting.
            binding.tvMoney.setText("￥" + dataDTO.getMoney());
        }
        getUserInfo();
    }

    /**
     * 获取个人资料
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
                if (userInfoData.getOk() == 1) {
                    UserInfoData.Data userInfoDataData = userInfoData.getData();
                    if (userInfoDataData != null) {
                        // Only a user whose vip flag is non-zero gets a date; otherwise tvDate
                        // keeps its layout text.
                        if (userInfoDataData.getVip() != 0) {
                            //获取vip时间
                            long vipTime = userInfoDataData.getVipTime();
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                            // vipTime is in seconds and is multiplied by 1000 for Date; as a long,
                            // the product does not overflow. Formatting uses the device's default
                            // time zone, so the shown day can differ between zones.
                            String format = sdf.format(new Date(vipTime * 1000));
                            if (!TextUtils.isEmpty(format)) {
                                binding.tvDate.setText(format);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(ApiException e) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // btnClose and btnTiyan both just finish; taps on other views do nothing.
        if (id == R.id.btnClose) {
            finish();
        } else if (id == R.id.btnTiyan) {
            finish();
        }
    }
}
