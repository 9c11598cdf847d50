/*
 * Lets the user edit a signature of at most 30 characters and hands it back to the calling screen.
 * onCreate reads the current value from the "signature" extra, then initView fills the editor with
 * it, caps input with a length filter and keeps a counter label in step with the text. The save
 * button and the editor's action key both put the text into a result Intent under the same
 * "signature" key with result code 103 and close the screen. The back button closes it without
 * setting a result.
 */
package com.privilio.jiujian.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privilio.R;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.base.BasePresenter;

public class UserSignatureActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    /**
     * Both are found by id in initView rather than bound, so they stay null until initView runs.
     */
    private EditText etDes;
    private TextView tvNum;
    /**
     * Holds the value passed in by the launching screen, or null when that extra is absent.
     */
    private String signature;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_signature);
        // Binding has to happen before initView, which uses iv_back, tv_title and tv_sure right
        // away.
        ButterKnife.bind(this);

        signature = getIntent().getStringExtra("signature");
        initView();
    }

    private void initView() {
        iv_back.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        tv_title.setText(R.string.gxqm);
        tv_sure.setText(R.string.baocun);


        etDes = (EditText) findViewById(R.id.et_des);
        etDes.setOnEditorActionListener(enterListenter);
        tvNum = (TextView) findViewById(R.id.tv_num);
        // The counter is set by hand because the watcher is only added below and does not fire for
        // this setText; for example, "hello" shows 5/30.
        if(!TextUtils.isEmpty(signature)){
            etDes.setText(signature);
            tvNum.setText(signature.length() + "/30");
        }

        etDes.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        etDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Recounts after every edit, so 12 characters show "12/30"; the length filter keeps
            // the count at 30 or less.
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    int number = editable.length();
                    tvNum.setText(number + "/30");
                } else {
                    tvNum.setText("0/30");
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
            String des = etDes.getText().toString();
            Intent intent = new Intent();
            intent.putExtra("signature", des);
            // The caller has to check for code 103 to read the "signature" extra.
            setResult(103, intent);
            finish();
        }

    }

    /**
     * The done, unspecified and search actions save and close exactly like the save button; true
     * is returned for every action id, so the event is always consumed.
     */
    private TextView.OnEditorActionListener enterListenter = new TextView.OnEditorActionListener() {
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            Log.i("Dsadsadsadas",actionId+"");
            if (actionId == EditorInfo.IME_ACTION_DONE|| actionId == EditorInfo.IME_ACTION_UNSPECIFIED|| actionId == EditorInfo.IME_ACTION_SEARCH) {
                String des = etDes.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("signature", des);
                setResult(103, intent);
                finish();
            }
            return true;
        }
    };

}
