/*
 * Lets the user pick up to three favourite drinks from ten fixed slots, either during registration
 * or when editing a profile. On create it logs a Umeng page event and fetches the drink
 * configuration (get_jiu_cfg). The raw response is cached through EBShareData and bound to the
 * layout. Each slot tap adds that entry's id and name to two sets, marks the slot's circle and
 * rebuilds the label of chosen names. Submitting sends the ids joined by "-" via set_uinfo. Then
 * the screen either returns them to the caller or opens MainActivity2, depending on openType.
 */
package com.privilio.jiujian.ui.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.privilio.R;
import com.privilio.app.baseData.EBShareData;
import com.privilio.app.bean.CodeResultData;
import com.privilio.app.bean.LikeJiuConfigData;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.databinding.ActivityLikeJiu2Binding;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.base.BasePresenter;
import com.privilio.jiujian.ui.MainActivity2;
import com.privilio.jiujian.ui.activity.my.AccountCloseActivity;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * 常喝的酒
 */

public class LikeJiuListActivity extends BaseActivity implements View.OnClickListener {
    private ActivityLikeJiu2Binding binding;
    /**
     * Reused on every tap to build the selected-names label, and cleared before each rebuild.
     */
    private StringBuffer buffer;
    private List<LikeJiuConfigData.Data> dataList;
    /**
     * Holds chosen drink ids. Because it is a set, tapping an already chosen slot adds nothing.
     * The size check in onClick caps it at three.
     */
    private HashSet<Integer> selectList = new HashSet<>();
    /**
     * Names are kept in a separate set. HashSet iteration order is not tap order, so the label and
     * the submitted ids may list the drinks in any order.
     */
    private HashSet<String> selectStrSet = new HashSet<>();
    /**
     * Read from the intent with default 1. A value of 2 switches the button text to save and makes
     * a successful submit return the result to the caller.
     */
    private int openType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_like_jiu2);
        initTitle();
        initRecycley();
        // Created before any click can reach getJiuName2, which is the only method that writes to
        // it.
        buffer = new StringBuffer();
        Map<String, Object> params = new HashMap<>();
        params.put("page_look", "常喝的酒");
        // Sends an analytics event whose page_look parameter names this registration page.
        MobclickAgent.onEventObject(this, "Registration_page", params);
    }

    private void initTitle() {
        openType = getIntent().getIntExtra("openType", 1);
        binding.setOpeyType(openType);
        if (openType == 2) {
            binding.btnCome.setText(getResources().getString(R.string.baocun));
        }
        binding.setOnClick(this);
        binding.likeJiuTitle.tvTitle.setText(getResources().getString(R.string.chdj));
        binding.likeJiuTitle.setOnClick(this);
        // The true flag makes the size 20 dip, and the span covers only index 0 to 1, so just the
        // leading "4" of "4/4" is drawn larger.
        SpannableString spannableString = new SpannableString("4/4");
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(20, true);
        spannableString.setSpan(ass, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvProgress.setText(spannableString);
    }

    private void initRecycley() {
        fetchJiuConfig();
    }

    private void fetchJiuConfig() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mod", "system");
        map.put("act", "get_jiu_cfg");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                LikeJiuConfigData likeJiuConfigData = GsonUtils.parseJson(result, LikeJiuConfigData.class);
                // Caches the raw response before the ok check, so a non-ok reply is stored as
                // well.
                EBShareData.savejiuConfig(result);
                // ok is read as an int here. Only ok 1 fills dataList, so slot taps stay ignored
                // until a good reply arrives.
                if (likeJiuConfigData.getOk() == 1) {
                    dataList = likeJiuConfigData.getData();
                    binding.setList(likeJiuConfigData);
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    @Override
    protected BasePresenter createPresent() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_zhzx:
                startActivityNoFinsh(this, AccountCloseActivity.class);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.fl1:
                // Slots fl1 to fl10 read list indices 0 to 9, so the list needs at least ten
                // entries for every slot to work. Taps before the config loads return early.
                if (dataList == null) {
                    return;
                }
                // A new slot is accepted only while fewer than three are chosen. A fourth distinct
                // tap changes nothing, neither sets nor highlight.
                if (selectList.size() < 3) {
                    selectList.add(dataList.get(0).get_id());
                    selectStrSet.add(dataList.get(0).getName());
                    // A 10-wide border in colour c_F9536C marks the slot as chosen; tapping it
                    // again reapplies the same look.
                    binding.circle1.setBorderWidth(10);
                    binding.circle1.setBorderColor(getResources().getColor(R.color.c_F9536C));
                    getJiuName2();
                }
                break;
            case R.id.fl2:
                if (dataList == null) {
                    return;
                }
                if (selectList.size() < 3) {
                    selectList.add(dataList.get(1).get_id());
                    selectStrSet.add(dataList.get(1).getName());
                    binding.circle2.setBorderWidth(10);
                    binding.circle2.setBorderColor(getResources().getColor(R.color.c_F9536C));
                    getJiuName2();
                }
                break;
            case R.id.fl3:
                if (dataList == null) {
                    return;
                }
                if (selectList.size() < 3) {
                    selectList.add(dataList.get(2).get_id());
                    selectStrSet.add(dataList.get(2).getName());
                    binding.circle3.setBorderWidth(10);
                    binding.circle3.setBorderColor(getResources().getColor(R.color.c_F9536C));
                    getJiuName2();
                }
                break;
            case R.id.fl4:
                if (dataList == null) {
                    return;
                }
                if (selectList.size() < 3) {
                    selectList.add(dataList.get(3).get_id());
                    selectStrSet.add(dataList.get(3).getName());
                    binding.circle4.setBorderWidth(10);
                    binding.circle4.setBorderColor(getResources().getColor(R.color.c_F9536C));
                    getJiuName2();
                }
                break;
            case R.id.fl5:
                if (dataList == null) {
                    return;
                }
                if (selectList.size() < 3) {
                    selectList.add(dataList.get(4).get_id());
                    selectStrSet.add(dataList.get(4).getName());
                    binding.circle5.setBorderWidth(10);
                    binding.circle5.setBorderColor(getResources().getColor(R.color.c_F9536C));
                    getJiuName2();
                }
                break;
            case R.id.fl6:
                if (dataList == null) {
                    return;
                }
                if (selectList.size() < 3) {
                    selectList.add(dataList.get(5).get_id());
                    selectStrSet.add(dataList.get(5).getName());
                    binding.circle6.setBorderWidth(10);
                    binding.circle6.setBorderColor(getResources().getColor(R.color.c_F9536C));
                    getJiuName2();
                }
                break;
            case R.id.fl7:
                if (dataList == null) {
                    return;
                }
                if (selectList.size() < 3) {
                    selectList.add(dataList.get(6).get_id());
                    selectStrSet.add(dataList.get(6).getName());
                    binding.circle7.setBorderWidth(10);
                    binding.circle7.setBorderColor(getResources().getColor(R.color.c_F9536C));
                    getJiuName2();
                }
                break;
            case R.id.fl8:
                if (dataList == null) {
                    return;
                }
                if (selectList.size() < 3) {
                    selectList.add(dataList.get(7).get_id());
                    selectStrSet.add(dataList.get(7).getName());
                    binding.circle8.setBorderWidth(10);
                    binding.circle8.setBorderColor(getResources().getColor(R.color.c_F9536C));
                    getJiuName2();
                }
                break;
            case R.id.fl9:
                if (dataList == null) {
                    return;
                }
                if (selectList.size() < 3) {
                    selectList.add(dataList.get(8).get_id());
                    selectStrSet.add(dataList.get(8).getName());
                    binding.circle9.setBorderWidth(10);
                    binding.circle9.setBorderColor(getResources().getColor(R.color.c_F9536C));
                    getJiuName2();
                }
                break;
            case R.id.fl10:
                if (dataList == null) {
                    return;
                }
                if (selectList.size() < 3) {
                    selectList.add(dataList.get(9).get_id());
                    selectStrSet.add(dataList.get(9).getName());
                    binding.circle10.setBorderWidth(10);
                    binding.circle10.setBorderColor(getResources().getColor(R.color.c_F9536C));
                    getJiuName2();
                }
                break;
            // Submits whatever is selected, even if the selection is empty.
            case R.id.btnCome:
                submitUserData();
                break;
        }
    }

    /**
     * Joins the selected ids with "-". For example, ids {3, 7, 12} become "3-7-12" before the
     * trailing separator is cut. With nothing chosen, the jiu field is left out entirely. This
     * request goes through getHttp, unlike the config fetch.
     */
    private void submitUserData() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mod", "user");
        map.put("act", "set_uinfo");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        StringBuffer sb = new StringBuffer();
        for (Integer integer : selectList) {
            sb.append(integer).append("-");
        }
        // Drops the final "-". An empty builder yields "", which the next check treats as no
        // selection.
        String jiuId = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
        if (!TextUtils.isEmpty(jiuId)) {
            map.put("jiu", jiuId);
        }
        HttpUtil.getHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                CodeResultData codeResultData = GsonUtils.parseJson(result, CodeResultData.class);
                // Success is read from code here, not ok. With openType 2 the joined ids go back
                // to the caller as extra "jiu" with RESULT_OK; otherwise MainActivity2 is started
                // and this screen stays in the back stack.
                if (codeResultData.getCode().equals("1")) {
                    if (openType == 2) {
                        Intent intent = new Intent();
                        intent.putExtra("jiu", jiuId);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        startActivity(new Intent(LikeJiuListActivity.this, MainActivity2.class));
                    }
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    /**
     * Rebuilds the label from every chosen name joined with "、", then cuts the last character. For
     * names A and B, "A、B、" becomes "A、B". It is called only right after an add, so the set is
     * never empty here. It also enables the submit button.
     */
    private void getJiuName2() {
        // The buffer is shared across taps, so it must be emptied before rebuilding or old names
        // would repeat.
        buffer.delete(0, buffer.length());
        for (String str : selectStrSet) {
            buffer.append(str).append("、");
        }
        String str = buffer.substring(0, buffer.length() - 1);
        binding.tvSelectJiu.setText(str);
        binding.btnCome.setEnabled(true);
    }

}
