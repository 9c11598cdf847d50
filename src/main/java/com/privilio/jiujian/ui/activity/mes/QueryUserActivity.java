/*
 * Searches for a user by the id typed into et_id and, if the server finds one, opens their profile
 * in GetFriendInfoActivity. ButterKnife.bind must run before initView, because initView uses the
 * bound fields. Each search that passes the input checks logs an analytics event, and a found
 * profile logs a second one.
 */
package com.privilio.jiujian.ui.activity.mes;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privilio.R;
import com.privilio.app.bean.GetfriendinfoData;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.ToastUtil;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.base.BasePresenter;
import com.privilio.jiujian.ui.activity.home.GetFriendInfoActivity;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询用户
 */

public class QueryUserActivity extends BaseActivity implements  View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_id)
    EditText et_id;
    @BindView(R.id.tv_query)
    TextView tv_query;
    @BindView(R.id.tv_myid)
    TextView tv_myid;

    @Override
    protected BasePresenter createPresent() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_queryuser);
        ButterKnife.bind(this);
        initView();

    }

    public void initView() {
        iv_back.setOnClickListener(this);
        tv_query.setOnClickListener(this);
        tv_title.setText(R.string.czhy);
        // Shows the user's own id, which the query step refuses as a search target.
        tv_myid.setText("你的ID: " + UserDataUtils.getUserId());

    }


    @Override
    public void onClick(View v) {
        if (v == iv_back) {
            finish();
        } else if (v == tv_query) {
            // The input is trimmed. Empty input does nothing, and the user's own id gets a toast
            // instead of a request.
            String id = et_id.getText().toString().trim();

            if (TextUtils.isEmpty(id)) return;
            if (id.equals(UserDataUtils.getUserId())) {
                ToastUtil.showToast("不能搜索自己");
                return;
            }
            get_friends_info(id);

            // Logged as soon as the request is sent, whether or not the user turns out to exist.
            Map<String,Object> map = new HashMap<>();
            map.put("find_friendsn_click","ID搜索");
            MobclickAgent.onEventObject(this,"Chat_find_friendsn",map);
        }

    }

    /**
     * Only ok == 1 with non-null data opens the profile, passing fid on, and logs the jump event.
     * ok == 1 with null data does nothing, any other ok shows a "user does not exist" toast, and
     * network failures are ignored.
     */
    public void get_friends_info(String fid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "user");
        map.put("act", "get_friends_info");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        map.put("fid", fid);
        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String t) {
                GetfriendinfoData getfriendinfoData = GsonUtils.parseJson(t, GetfriendinfoData.class);
                if (getfriendinfoData.getOk() == 1) {
                    if (getfriendinfoData.getData() != null) {
                        Intent intent = new Intent(QueryUserActivity.this, GetFriendInfoActivity.class);
                        intent.putExtra("fid",fid+"");
                        startActivity(intent);
                        Map<String,Object> friendMap = new HashMap<>();
                        friendMap.put("Jump_to","查找好友");
                        MobclickAgent.onEventObject(QueryUserActivity.this,"Otheruser_Jump",friendMap);
                    }
                } else {
                    ToastUtil.showToast("用户不存在");
                }
            }

            @Override
            public void onFailure(ApiException e) {
            }
        });
    }
}
