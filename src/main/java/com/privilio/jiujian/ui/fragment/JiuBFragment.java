/*
 * Shows the signed-in user's coin balance (the diamond value of user/get_uinfo) and opens the
 * top-up dialog from the ljczBtn button. getUserInfo is the only path to the label: it posts the
 * request and, on a usable reply, saves the raw json as the shared user info and writes the
 * balance.
 */
package com.privilio.jiujian.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privilio.R;
import com.privilio.app.baseData.EBShareData;
import com.privilio.app.bean.UserInfoData;
import com.privilio.app.dialog.BottomJiuBPayDialog;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.UserDataUtils;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;

/**
 * Coin (酒币) page hosted in MywalletActivity: the balance, and top-up through
 * BottomJiuBPayDialog. The balance is reloaded on each setUpData, resume and top-up dialog close.
 */
public class JiuBFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Both views are null until setUpViews runs, which is why the reply handler checks tv_diamond
     * before writing.
     */
    TextView tv_diamond, ljczBtn;
    /**
     * The dialog from the latest tap; once it has closed, a tap replaces it with a new one.
     */
    BottomJiuBPayDialog bottomJiuBPayDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState, R.layout.fragment_jiub_item);
    }

    @Override
    public void setUpViews() {
        super.setUpViews();
        tv_diamond = findViewById(R.id.tv_diamond);
        ljczBtn = findViewById(R.id.ljczBtn);
        ljczBtn.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
    }

    /**
     * The host calls this when the tab is shown, possibly before the view exists; the balance is
     * then shown once it does.
     */
    @Override
    public void setUpData() {
        super.setUpData();
        getUserInfo();
    }

    /**
     * Each call sends its own request, so calls from resume, setUpData and dialog close can
     * overlap, and the reply that arrives last sets the label.
     */
    private void getUserInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mod", "user");
        params.put("act", "get_uinfo");
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());
        HttpUtil.postHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String data) {
                UserInfoData userInfoData = GsonUtils.parseJson(data, UserInfoData.class);
                if (userInfoData.getOk() == 1 && userInfoData.getData() != null) {
                    // A reply without ok 1 and data leaves the saved user json and the label
                    // unchanged.
                    EBShareData.saveUserInfoJson(data);
                    if (tv_diamond != null) {
                        // The balance number is shown as its plain string form, e.g. 1000 becomes
                        // "1000".
                        tv_diamond.setText(userInfoData.getData().getDiamond() + "");
                    }
                }
            }

            @Override
            public void onFailure(ApiException ex) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == ljczBtn) {
            // One top-up dialog at a time, as PresentDialog opens it.
            if (bottomJiuBPayDialog == null || !bottomJiuBPayDialog.isShowing()) {
                bottomJiuBPayDialog = new BottomJiuBPayDialog(parent, R.style.bottomDateDialog);
                // Closing the dialog, whether the user paid or cancelled, reloads the balance so a
                // top-up shows without leaving the page.
                bottomJiuBPayDialog.setOnDismissListener(dialog -> getUserInfo());
                bottomJiuBPayDialog.show();
            }
        }
    }
}
