/*
 * A feedback form that collects up to 200 characters of text and posts it to the server. initView
 * wires the back and submit buttons, caps the editor with a length filter and updates a count
 * label on each change. Submit sends the text, together with the stored user id and sn, as a
 * "complain"/"add" request. A reply whose ok field is "1" shows a success toast and closes the
 * screen; any other reply toasts the server's msg and leaves the form open for another try.
 */
package com.privilio.jiujian.ui.activity.my;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privilio.R;
import com.privilio.app.bean.CodeResultData;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.ToastUtil;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.base.BasePresenter;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;

public class YijianActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_sure)
    TextView tv_sure;


    private EditText etDes;
    private TextView tvNum;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yijian);
        // Binding has to happen before initView, which sets listeners and text on the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        iv_back.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        tv_title.setText(R.string.yjfk);
        tv_sure.setText(R.string.tij);


        etDes = (EditText) findViewById(R.id.et_des);
        tvNum = (TextView) findViewById(R.id.tv_num);
        etDes.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        etDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Recounts after every edit, so 45 characters show "45/200"; the filter keeps the
            // count at 200 or less.
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    int number = editable.length();
                    tvNum.setText(number + "/200");
                } else {
                    tvNum.setText("0/200");
                }
            }
        });
    }


    @Override
    protected BasePresenter createPresent() {
        return null;
    }

    @Override
    public void onClick(View view) {
        if (view == iv_back) {
            finish();
        } else if (view == tv_sure) {
            //提交
            add(etDes.getText().toString());
        }

    }
    //意见反馈
    public void add(String content) {
        // The mod and act keys select the server operation; the text goes under ext.
        HashMap<String, String> params = new HashMap<>();
        params.put("mod", "complain");
        params.put("act", "add");
        params.put("ext", content);
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());

        HttpUtil.postHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String s) {
                CodeResultData bean = GsonUtils.parseJson(s, CodeResultData.class);
                // ok is compared as the string "1" here, because CodeResultData exposes it as a
                // String.
                if(bean.getOk().equals("1") ){
                    ToastUtil.showToast("提交成功!");
                    finish();
                }else{
                    ToastUtil.showToast(bean.getMsg());
                }
            }

            // A transport failure shows nothing and keeps the screen open.
            @Override
            public void onFailure(ApiException apiException) {

            }

        });
    }
}
