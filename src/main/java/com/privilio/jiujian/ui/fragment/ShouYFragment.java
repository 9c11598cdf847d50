/*
 * Wallet screen hosted by MywalletActivity, showing the balance and two ratio percentages from
 * get_uinfo plus notes from get_notes, both reloaded on every onResume. Withdrawing takes two
 * taps: rl_cb ticks a checkbox and relabels ljczBtn, and only then does ljczBtn call extract. A
 * successful withdrawal refreshes the balance and, through ServiceList, opens a chat with the
 * first support contact. txjlBtn opens the withdrawal records and logs an analytics event.
 */
package com.privilio.jiujian.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privilio.R;
import com.privilio.app.baseData.EBShareData;
import com.privilio.app.bean.CodeResultData;
import com.privilio.app.bean.CustomListData;
import com.privilio.app.bean.RechargeCfgData;
import com.privilio.app.bean.UserInfoData;
import com.privilio.app.dao.MessageInfo;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.ToastUtil;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.jiujian.ui.activity.mes.ChatActivity;
import com.privilio.jiujian.ui.activity.my.MywalletActivity;
import com.privilio.jiujian.ui.activity.my.TiXianMingxActivity;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShouYFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set in onAttach and used to launch the records screen.
     */
    private MywalletActivity mainActivity;

    TextView tv_money, tv_ratioCoins, tv_ratio, tv_notes, ljczBtn, txjlBtn;
    RelativeLayout rl_cb;
    ImageView iv_cb;
    UserInfoData userInfoData;
    CustomListData customListData;
    /**
     * Gate for withdrawal; only rl_cb sets it and nothing in this class clears it, so after one
     * tick every tap on ljczBtn submits a withdrawal.
     */
    boolean isCb = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means this fragment can only be attached to a MywalletActivity; any other host
        // throws ClassCastException here.
        mainActivity = (MywalletActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState, R.layout.fragment_shouy_item);
    }

    @Override
    public void setUpViews() {
        super.setUpViews();
        tv_money = findViewById(R.id.tv_money);
        tv_ratioCoins = findViewById(R.id.tv_ratioCoins);
        tv_ratio = findViewById(R.id.tv_ratio);
        tv_notes = findViewById(R.id.tv_notes);
        ljczBtn = findViewById(R.id.ljczBtn);
        txjlBtn = findViewById(R.id.txjlBtn);
        iv_cb = findViewById(R.id.iv_cb);
        rl_cb = findViewById(R.id.rl_cb);
        rl_cb.setOnClickListener(this);
        ljczBtn.setOnClickListener(this);
        txjlBtn.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
        get_notes();
    }

    /**
     * Opens a chat with the first entry of the custom_list response, unless this screen was left
     * meanwhile, so that list must not be empty when ok is 1. About 1500 ms later it posts a type-0
     * MessageInfo with the withdrawal text over EventBus.
     */
    private void ServiceList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mod", "system");
        params.put("act", "custom_list");
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());
        HttpUtil.postHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String data) {
                customListData = GsonUtils.parseJson(data, CustomListData.class);
                // isAdded guards startActivity, which needs the fragment attached to an activity.
                if (customListData.getOk() == 1 && isAdded()) {
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    intent.putExtra("fid", customListData.getData().get(0).get_id());
                    startActivity(intent);
                    new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            MessageInfo messageInfo = new MessageInfo();
                            messageInfo.setContent("已提交提现申请!");
                            messageInfo.setMessageType(0);
                            EventBus.getDefault().post(messageInfo);
                        }
                    }.sendEmptyMessageDelayed(0, 1500);

                }
            }

            @Override
            public void onFailure(ApiException ex) {

            }
        });
    }

    private void getUserInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mod", "user");
        params.put("act", "get_uinfo");
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());
        HttpUtil.postHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String data) {

                userInfoData = GsonUtils.parseJson(data, UserInfoData.class);
                if (userInfoData.getOk() == 1) {
                    if (userInfoData.getData() != null) {
                        EBShareData.saveUserInfoJson(data);
                        // A reply that comes after the screen is left is saved, but finds no
                        // context to show it in.
                        if (!isAdded()) return;
                        tv_money.setText("" + userInfoData.getData().getMoney());
                        // Both ratio lines use the same jsbl label prefix; a ratio of 30 displays
                        // as the label, a space and "30%".
                        tv_ratioCoins.setText(getResources().getString(R.string.jsbl) +
                                " " + userInfoData.getData().getRatioCoins() + "%");
                        tv_ratio.setText(getResources().getString(R.string.jsbl) +
                                " " + userInfoData.getData().getRatio() + "%");
                    }

                }
            }

            @Override
            public void onFailure(ApiException ex) {

            }
        });
    }

    private void get_notes() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mod", "shop");
        params.put("act", "get_notes");
        params.put("sn", UserDataUtils.getUserSn());
        params.put("uid", UserDataUtils.getUserId());
        params.put("plat", "2");
        params.put("type", "1");
        HttpUtil.postHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String data) {
                RechargeCfgData rechargeCfgData = GsonUtils.parseJson(data, RechargeCfgData.class);
                // Each remark is followed by a newline, so remarks "A" and "B" become "A\nB\n".
                // The text is replaced only when ok is 1 and data is present; otherwise the
                // previous notes stay.
                String str="";
                if (rechargeCfgData.getOk() == 1) {
                    if (rechargeCfgData.getData() != null) {
                        for (RechargeCfgData.Data item :rechargeCfgData.getData()) {
                            str += item.getRemark()+"\n";
                        }
                        tv_notes.setText(str);
                    }
                }
                Log.i("get_notesget_notes", "get_notes " + data.toString());
            }

            @Override
            public void onFailure(ApiException ex) {

            }
        });
    }

    /**
     * Sends a withdrawal request with only uid and sn, so the server decides the amount. Here ok
     * is compared as the string "1", unlike the integer checks elsewhere in this class.
     */
    private void extract() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mod", "extract");
        params.put("act", "add");
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());
        HttpUtil.postHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String data) {
                Log.i("extractextract", "usernifo " + data.toString());
                CodeResultData codeResultData = GsonUtils.parseJson(data, CodeResultData.class);
                if (codeResultData.getOk().equals("1")) {
                    ToastUtil.showToast("提现成功");
                    // After success the balance is reloaded and the support chat is opened; on
                    // refusal the server's message is shown.
                    getUserInfo();
                    ServiceList();
                } else {
                    ToastUtil.showToast(codeResultData.getMsg());
                }
            }

            @Override
            public void onFailure(ApiException ex) {

            }
        });
    }

    @Override
    public void setUpData() {
        super.setUpData();
        // Loads user info at setup; onResume loads it again along with the notes.
        getUserInfo();
    }

    @Override
    public void onClick(View view) {
        if (view == ljczBtn) {
            // A tap on ljczBtn before rl_cb is ticked does nothing.
            if (isCb) {
                extract();
            }
        } else if (view == txjlBtn) {
            startActivityNoFinsh(mainActivity, TiXianMingxActivity.class);
            Map<String, Object> map = new HashMap<>();
            map.put("wallet_click", "提现记录");
            MobclickAgent.onEventObject(getActivity(), "User_wallet_click", map);
        } else if (view == rl_cb) {
            // Ticking shows the checked image and turns ljczBtn's label into the withdraw text;
            // tapping again keeps it ticked.
            iv_cb.setImageResource(R.drawable.cb_y);
            ljczBtn.setText(R.string.tix);
            isCb = true;
        }
    }

}
