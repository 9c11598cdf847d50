/*
 * First registration step: the user chooses a gender, and the choice is passed to
 * RegisterInfoActivity. Tapping either gender option updates both check icons and records the
 * choice in isBoy and isClick. The next button proceeds only after a choice has been made, sending
 * boy as "1" and girl as "2". The IRegisterView callbacks have empty bodies here.
 */
package com.privilio.jiujian.ui.activity.register;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.privilio.R;
import com.privilio.app.bean.WxPlatInfoUserData;
import com.privilio.app.utils.ToastUtil;
import com.privilio.databinding.ActRegisterSexBinding;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.presenter.RegisterPresenter;
import com.privilio.jiujian.view.IRegisterView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

//注册第一步  性别选择
public class RegisterSexActivity extends BaseActivity<IRegisterView, RegisterPresenter<IRegisterView>> implements IRegisterView, View.OnClickListener {

    private ActRegisterSexBinding binding;
    //true男 false女
    boolean isBoy;
    //是否已选择性别
    boolean isClick;
    /**
     * Read from the optional "data" extra in initView; it stays null when the extra is absent.
     */
    WxPlatInfoUserData wxPlatInfoUserData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_register_sex);
        initView();
        binding.setOnClick(this);
        // Logs a Umeng page-view event for the gender page each time the activity is created.
        Map<String, Object> maps = new HashMap<>();
        maps.put("page_look", "性别选择");
        MobclickAgent.onEventObject(this, "Registration_page", maps);
    }

    @NonNull
    @Override
    protected RegisterPresenter<IRegisterView> createPresent() {
        return new RegisterPresenter<>();
    }


    private void initView() {
        //进度条修改
        SpannableString spannableString = new SpannableString("1/4");
        // Enlarges only the leading "1" of "1/4" to 20 dp to show the current step.
        spannableString.setSpan(new AbsoluteSizeSpan(20, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvProgress.setText(spannableString);
        if (getIntent().getSerializableExtra("data") != null) {
            wxPlatInfoUserData = (WxPlatInfoUserData) getIntent().getSerializableExtra("data");
        }
    }

    @Override
    public void onCndToken(String data) {

    }

    @Override
    public void onRegisterSuccess(String data) {

    }

    @Override
    public void onRegisterFailedServer() {

    }

    @Override
    public void onRegisterailed(String data) {

    }

    @Override
    public void onClick(View view) {
        // Either gender tap turns the next button's text white and swaps the two icons, so exactly
        // one shows as selected.
        if (view.getId() == R.id.grilBtn) {
            binding.nextBtn.setTextColor(Color.WHITE);
            binding.grilCheck.setImageResource(R.drawable.sex_y);
            binding.boyCheck.setImageResource(R.drawable.sex_n);
            isBoy = false;
            isClick = true;
        } else if (view.getId() == R.id.boyBtn) {
            binding.nextBtn.setTextColor(Color.WHITE);
            binding.grilCheck.setImageResource(R.drawable.sex_n);
            binding.boyCheck.setImageResource(R.drawable.sex_y);
            isBoy = true;
            isClick = true;
        } else if (view.getId() == R.id.nextBtn) {
            // isClick stays false until a gender is tapped, so next is refused with a toast until
            // then.
            if (!isClick) {
                ToastUtil.showToast("请选择性别");
                return;
            }
            // The gender travels as a string extra: boy gives "1", girl gives "2".
            int sex = isBoy ? 1 : 2;
            Intent intent = new Intent(this, RegisterInfoActivity.class);
            intent.putExtra("sexData", sex + "");
            startActivity(intent);
        }
    }
}
