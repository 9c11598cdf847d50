/*
 * Lets the user pick one member from a map passed in the "gidPersonUserDatas" extra and returns
 * the choice to the caller. The list shows a blank PersonUserData first, then every member except
 * the current user. A tap returns that entry under "data" with RESULT_OK and closes the screen.
 */
package com.privilio.jiujian.ui.activity.mes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privilio.R;
import com.privilio.app.adapter.PresentUseAdapter;
import com.privilio.app.bean.PersonUserData;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.app.view.VerticalRecyclerView;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.base.BasePresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择用户
 */

public class PresentUseActivity extends BaseActivity implements View.OnClickListener {
    ImageView iv_back;
    VerticalRecyclerView verticalRecyclerView;
    PresentUseAdapter presentUseAdapter;

    @Override
    protected BasePresenter createPresent() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_present_user);
        initView();

    }
// 去除自己
    private void initView() {
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        presentUseAdapter = new PresentUseAdapter(this);
        verticalRecyclerView = findViewById(R.id.verticalRecyclerView);
        verticalRecyclerView.setAdapter(presentUseAdapter);
        // The extra must be present and hold a HashMap. Its iteration order, and so the order of
        // every row after the first, is unspecified.
        HashMap<String, PersonUserData> gidPersonUserDatas = (HashMap<String, PersonUserData>) getIntent().getSerializableExtra("gidPersonUserDatas");
        List<PersonUserData> datas = new ArrayList<>();
        // Placeholder at position 0; tapping it returns this empty PersonUserData.
        datas.add(new PersonUserData());
        for (Map.Entry<String,PersonUserData> entry: gidPersonUserDatas.entrySet()) {
            // Compares ids as ints, so getUserId must hold a decimal integer or parseInt throws.
            if (entry.getValue().getData().get_id()!=Integer.parseInt(UserDataUtils.getUserId())) {
                datas.add(entry.getValue());
            }
        }
        presentUseAdapter.setNewData(datas);
        presentUseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent data = new Intent();
                // datas is the same list handed to the adapter, so the tapped position indexes it
                // directly.
                data.putExtra("data", (Serializable) datas.get(position));
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v == iv_back) {
            finish();
        }
    }


}
