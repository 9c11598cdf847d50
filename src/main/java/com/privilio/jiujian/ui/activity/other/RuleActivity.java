/*
 * Shows a web page named by the caller under a title bar. onCreate reads the "url" and "title"
 * extras. It sets the title text and loads the URL into the binding's web view only when each
 * value is non-empty; otherwise the layout's defaults stay. The back button in the title bar
 * closes the screen.
 */
package com.privilio.jiujian.ui.activity.other;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.privilio.R;
import com.privilio.databinding.ActivityRuleBinding;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.base.BasePresenter;

public class RuleActivity extends BaseActivity implements View.OnClickListener {

    private ActivityRuleBinding binding;
    String url;
    String title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rule);
        // The listener is set on the included title bar's binding, so only its views reach
        // onClick, which handles iv_back alone.
        binding.ruleTitle.setOnClick(this);
        url=getIntent().getStringExtra("url");
        title=getIntent().getStringExtra("title");

        if (!TextUtils.isEmpty(title)) {
            binding.ruleTitle.tvTitle.setText(title);
        }
        if(!TextUtils.isEmpty(url)){
            binding.jsWeb.loadUrl(url);
        }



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
        }
    }
}
