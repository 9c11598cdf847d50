/*
 * A report screen that loads report reasons from the server, lets the user pick one and submits a
 * report. onCreate sets up data binding, then initView wires the adapter, reads the "type_id" and
 * "mod_id" extras and requests the reasons for type_id. Tapping a row stores it in item and
 * recolors the submit control. Submit then sends item's id with mod_id as a "complain"/"add"
 * request, or shows a prompt if nothing is picked yet. A reply whose ok is "1" closes the screen.
 */
package com.privilio.jiujian.ui.activity.other;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.privilio.R;
import com.privilio.app.adapter.ComplainAdapter;
import com.privilio.app.bean.CodeResultData;
import com.privilio.app.bean.ComplainData;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.ToastUtil;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.databinding.ActivityComplainBinding;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.base.BasePresenter;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;

public class ComplainActivity extends BaseActivity implements View.OnClickListener {

    ComplainAdapter complainAdapter;

    private ActivityComplainBinding binding;
    /**
     * The reason chosen most recently; it stays null until a row is tapped, which is what the
     * submit click checks.
     */
    ComplainData.Data item;

    /**
     * type_id chooses which reason list is fetched, while mod_id is sent with the report itself.
     */
    String type_id;
    String mod_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_complain);

        initView();
    }

    private void initView() {
        // Layout clicks go to onClick, which switches on the view id.
        binding.setOnClick(this);

        complainAdapter = new ComplainAdapter();
        binding.recyclerView.setAdapter(complainAdapter);
        complainAdapter.setOnItem(new ComplainAdapter.OnItem() {
            @Override
            public void onClick(ComplainData.Data item) {
                ComplainActivity.this.item = item;
                // Recoloring marks that a reason has been chosen; nothing resets the color later.
                binding.ivSub.setTextColor(getResources().getColor(R.color.c_F9536C));
            }
        });
        type_id = getIntent().getStringExtra("type_id");
        mod_id = getIntent().getStringExtra("mod_id");

        getType(type_id);


    }

    //举报理由
    public void getType(String type_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mod", "complain");
        params.put("act", "type");
        // The reason request sends type_id under the key "mod_id".
        params.put("mod_id", type_id);

        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());

        HttpUtil.postHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String s) {
                ComplainData bean = GsonUtils.parseJson(s, ComplainData.class);
                // ok is numeric in ComplainData, and the list is replaced only when it equals 1.
                // The adapter is notified either way.
                if(bean.getOk()==1){
                    complainAdapter.setNewData(bean.getData());
                }
                complainAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(ApiException apiException) {

            }

        });
    }
    //举报
    public void add(ComplainData.Data data) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mod", "complain");
        params.put("act", "add");
        // Concatenating with "" turns the id into the string the params map needs.
        params.put("type_id", ""+data.get_id());
        params.put("mod_id", mod_id);

        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());

        HttpUtil.postHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String s) {
                CodeResultData bean = GsonUtils.parseJson(s, CodeResultData.class);
                if (bean.getOk().equals("1")) {
                    ToastUtil.showToast("举报成功!");
                    finish();
                } else {
                    ToastUtil.showToast(bean.getMsg());
                }
            }

            @Override
            public void onFailure(ApiException apiException) {

            }

        });
    }

    @Override
    protected BasePresenter createPresent() {
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_sub:
                // With no reason chosen, only a toast is shown and no request is made.
                if (item == null) {
                    ToastUtil.showToast("请选择举报内容!");
                }else{
                    add(item);
                }

                break;
        }
    }
}
