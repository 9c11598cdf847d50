/*
 * Lets the user edit one line of text, up to 30 characters, in one of two modes chosen by the
 * openType extra, and returns the text to the caller. initView reads the starting text from the
 * intent, sets the title and hint for the mode, and wires a live character counter. The save
 * button and the keyboard search action both end the screen with RESULT_OK and put the text under
 * the key that matches the mode.
 */
package com.privilio.jiujian.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.privilio.R;
import com.privilio.databinding.ActivitySignAddressBinding;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.base.BasePresenter;

public class SignAddressActivity extends BaseActivity implements View.OnClickListener {

    private ActivitySignAddressBinding binding;
    /**
     * Read once in initView and reused on save, so the result key ("address" or "jiuyu") always
     * matches the key the starting text was read from.
     */
    private int openType;//类型   1:地址     其他：jiuyu

    @Override
    protected BasePresenter createPresent() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_sign_address);
        binding.setOnClick(this);
        binding.signAddTitle.setOnClick(this);
        initView();
    }

    private void initView() {
        Intent intent=getIntent();
        // A missing extra defaults to 1, so a caller that passes nothing gets address mode.
        openType = intent.getIntExtra("openType",1);
        if (openType==1){
            String intentAddress = intent.getStringExtra("address");
            if (intentAddress!=null) {
                // The counter is set by hand because the TextWatcher is attached only after this
                // setText, so it does not fire for the preset text; e.g. a 12-character address
                // shows 12/30. With no extra, tvNum keeps whatever the layout gives it.
                binding.tvNum.setText(intentAddress.length() + "/30");
                binding.etAds.setText(intentAddress);
            }
            binding.signAddTitle.tvTitle.setText(R.string.jtwz);
            binding.etAds.setHint(R.string.srjtwz);
        }else {
            String jiuyu = intent.getStringExtra("jiuyu");
            if (jiuyu!=null){
                binding.tvNum.setText(  jiuyu.length()+"/30");
                binding.etAds.setText(jiuyu);
            }
            binding.tvInfo.setVisibility(View.GONE);
            binding.etAds.setHint(R.string.hint_jiuyu);
            binding.signAddTitle.tvTitle.setText(R.string.jiuy);
        }

        binding.signAddTitle.tvSure.setText(R.string.baocun);
        binding.etAds.setOnEditorActionListener(enterListenter);
        // Caps typed and pasted input at 30 characters, which keeps the counter at or below 30/30.
        binding.etAds.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        binding.etAds.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rebuilds the counter after every edit, including the clear from the delete
                // button, which gives 0/30.
                if (s!=null) {
                    int length = s.length();
                    binding.tvNum.setText(length + "/30");
                }else {
                    binding.tvNum.setText("0/30");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_delete) {
            binding.etAds.setText("");
        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_sure) {
            // setResult hands the text back to whichever activity started this one for a result;
            // leaving through iv_back sets no result.
            Intent intent = new Intent(this, SignActivity.class);
            if (openType==1)
                intent.putExtra("address", binding.etAds.getText().toString());
            else
                intent.putExtra("jiuyu", binding.etAds.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        }
    }
    private TextView.OnEditorActionListener enterListenter =new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
        {
            // Returning true for every action consumes them all, so other keyboard actions such as
            // Enter are swallowed and only search saves.
            if (actionId== EditorInfo.IME_ACTION_SEARCH) //搜索，右下角
            {
                String s = binding.etAds.getText().toString();
                Intent intent = new Intent(SignAddressActivity.this, SignActivity.class);
                if (openType==1)
                    intent.putExtra("address",s);
                else
                    intent.putExtra("jiuyu",s);
                setResult(RESULT_OK, intent);
                finish();
            }
            return true;
        }
    };
}
