/*
 * Edits a nickname and hands it back to the caller as the "nickName" extra with RESULT_OK. The
 * starting text comes from the same extra in the launching intent. The confirm button and the
 * keyboard search action both return the current text. Back finishes without setting a result, and
 * the delete icon only clears the field.
 */
package com.privilio.jiujian.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.privilio.R;
import com.privilio.databinding.ActNickNameBinding;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.base.BasePresenter;

public class NickNameAct extends BaseActivity implements View.OnClickListener{

    private ActNickNameBinding binding;

    @Override
    protected BasePresenter createPresent() {
        return null;
    }

    /**
     * The keyboard search action returns the text even when it is empty, like the confirm
     * button. Returning true consumes every editor action, not only search.
     */
    private TextView.OnEditorActionListener enterListenter = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String s = binding.etNickName.getText().toString();
                Intent intent = new Intent(NickNameAct.this, SignActivity.class);
                intent.putExtra("nickName",s);
                setResult(RESULT_OK, intent);
                NickNameAct.this.finish();
            }
            return true;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is assigned here before initView attaches enterListenter, which reads
        // binding.etNickName when it fires.
        binding = DataBindingUtil.setContentView(this, R.layout.act_nick_name);
        // Both the title-bar include and the root layout send clicks to onClick, which tells them
        // apart by view id.
        binding.signAddTitle.setOnClick(this);
        binding.setOnClick(this);
        initView();
    }

    private void initView(){
        String nickName = getIntent().getStringExtra("nickName");
        // An absent or empty extra leaves the field at its layout default.
        if (!TextUtils.isEmpty(nickName)){
            binding.etNickName.setText(nickName);
        }
        binding.signAddTitle.tvTitle.setText(R.string.ncbz);
        binding.signAddTitle.tvSure.setText(R.string.baocun);
        binding.etNickName.setOnEditorActionListener(enterListenter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_delete) {
            binding.etNickName.setText("");
        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_sure) {
            String s = binding.etNickName.getText().toString();
            // An empty name is returned as well: the caller then removes the remark.
            Intent intent = new Intent();
            intent.putExtra("nickName",s);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
