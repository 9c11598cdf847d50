/*
 * Shows the about screen: a title bar, the installed app version and two rows that open agreement
 * pages. onCreate inflates the data-bound layout and then calls initView. initView wires clicks to
 * this activity and fills in the version text. Each agreement row opens RuleActivity with a URL
 * from ConfigDataUtils and a title string.
 */
package com.privilio.jiujian.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.privilio.R;
import com.privilio.app.utils.ConfigDataUtils;
import com.privilio.databinding.ActivityAboutBinding;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.base.BasePresenter;
import com.privilio.jiujian.ui.activity.other.RuleActivity;

public class AboutActivity extends BaseActivity implements View.OnClickListener {
    private ActivityAboutBinding binding;

    @Override
    protected BasePresenter createPresent() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, since initView reaches every view through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        initView();
    }

    private void initView() {
        binding.setOnClick(this);
        binding.aboutTitle.setOnClick(this);
        binding.aboutTitle.tvTitle.setText(R.string.gyjj);
        // getVersionName returns the package versionName, or its own fallback if the lookup
        // throws.
        String vCode = getVersionName();
        // TextUtils.isEmpty is true for both null and "", so the layout's default text stays when
        // no version is found.
        if (!TextUtils.isEmpty(vCode)) {
            binding.tvVersionCode.setText("v" + vCode);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_ysxy:
                // RuleActivity reads the page to load from the "url" extra and the header text
                // from "title".
                Intent intent = new Intent(this, RuleActivity.class);
                intent.putExtra("url", ConfigDataUtils.getPrivacyagreement());
                intent.putExtra("title", getString(R.string.ysxy));
                startActivity(intent);
                break;
            case R.id.ll_fwxy:
                Intent intent1 = new Intent(this, RuleActivity.class);
                intent1.putExtra("url", ConfigDataUtils.getUseragreement());
                intent1.putExtra("title", getString(R.string.fwxy));

                startActivity(intent1);
                break;
        }
    }

    /**
     * Looks up this app's own package with flags 0 and returns versionName; any exception is
     * printed and the initial "v" is returned instead.
     */
    private String getVersionName() {
        String vCode = "v";
        try {
            vCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vCode;
    }

}
