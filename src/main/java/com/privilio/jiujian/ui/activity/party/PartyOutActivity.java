/*
 * Lets the user leave a party by choosing between two options and then submitting. The party id
 * comes from the intent extra "pid", and clicks are routed through the data-binding layout into
 * onClick. showUI records the choice in postion and swaps the two check images. On submit, postion
 * decides which of two POST requests is sent. A reply with ok "1" closes the screen; any other
 * reply shows the server's msg as a toast.
 */
package com.privilio.jiujian.ui.activity.party;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.privilio.R;
import com.privilio.app.MyApplication;
import com.privilio.app.bean.CodeResultData;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.ToastUtil;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.databinding.ActivityOutPartyBinding;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.base.BasePresenter;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;

public class PartyOutActivity extends BaseActivity implements View.OnClickListener {

    private ActivityOutPartyBinding binding;
    String pid;
    /**
     * -1 means no option has been picked yet, so submit does nothing until showUI sets 0 or 1.
     */
    int postion = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_out_party);
        binding.setOnClick(this);
        // Read once at creation; Android returns null here if the intent carries no such extra.
        pid = getIntent().getStringExtra("pid");
    }


    /**
     * Builds a POST with the user id and sn, the longitude and latitude currently held in
     * MyApplication.location, the party id and a free-text reason.
     */
    public void apply_out(String partyId, String reason) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mod", "party");
        map.put("act", "apply_out");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        map.put("longit", String.valueOf(MyApplication.location.getLongitude()));
        map.put("latit", String.valueOf(MyApplication.location.getLatitude()));
        map.put("pid", partyId);
        map.put("reason", reason);
        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                CodeResultData codeResultData = GsonUtils.parseJson(result, CodeResultData.class);
                // ok is compared as the string "1"; any other value shows the server's message and
                // keeps the screen open.
                if (codeResultData.getOk().equals("1")) {
                    finish();
                } else {
                    ToastUtil.showToast(codeResultData.getMsg());
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    /**
     * Same request shape as apply_out, except it calls act user_out and sends a status field
     * instead of a reason.
     */
    public void user_out(String partyId, String accept) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mod", "party");
        map.put("act", "user_out");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        map.put("longit", String.valueOf(MyApplication.location.getLongitude()));
        map.put("latit", String.valueOf(MyApplication.location.getLatitude()));
        map.put("pid", partyId);
        map.put("status", accept);
        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                CodeResultData codeResultData = GsonUtils.parseJson(result, CodeResultData.class);
                if (codeResultData.getOk().equals("1")) {
                    finish();
                } else {
                    ToastUtil.showToast(codeResultData.getMsg());
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    @Override
    protected BasePresenter createPresent() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.l_xieyi:
                showUI(0);
                break;
            case R.id.l_qiangzhi:
                showUI(1);
                break;
            // Submit branches on the stored choice. Choice 0 sends apply_out with a fixed reason
            // text, and choice 1 sends user_out with status "1". With -1 nothing is sent.
            case R.id.iv_sub:
                if (postion == 0) {
                    apply_out(pid, "协商后同意退出酒局");
                } else if (postion == 1) {
                    user_out(pid, "1");
                }
                break;
        }
    }

    /**
     * The parameter shadows the field, hence this.postion. Exactly one of the two images gets
     * jiuyu_y, and any value other than 0 or 1 is stored but leaves the images unchanged.
     */
    public void showUI(int postion) {
        this.postion = postion;
        if (postion == 0) {
            binding.ivXieyi.setImageResource(R.drawable.jiuyu_y);
            binding.ivQiangzhi.setImageResource(R.drawable.jiuyu_n);
        } else if (postion == 1) {
            binding.ivXieyi.setImageResource(R.drawable.jiuyu_n);
            binding.ivQiangzhi.setImageResource(R.drawable.jiuyu_y);
        }
    }

}
