/*
 * Settings screen that links to the account security and about pages and handles logout. Logout
 * goes through a confirmation dialog. On OK it removes the push alias and all push tags through
 * onTagAliasAction, clears the stored login and filter data, posts a to-login event, closes the
 * screen and logs an analytics event from the still-cached user info. onTagAliasAction turns a
 * position number into a TagAliasOperatorHelper action code with either a tag set or an alias, and
 * bumps the helper's shared sequence number before each request.
 */
package com.privilio.jiujian.ui.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.privilio.R;
import com.privilio.app.baseData.EBShareData;
import com.privilio.app.bean.UserInfoData;
import com.privilio.app.bean.socket.SYHBaseEvent;
import com.privilio.app.dialog.OutLoginTipsDialog;
import com.privilio.app.jpush.TagAliasOperatorHelper;
import com.privilio.app.utils.GsonUtils;
import com.privilio.databinding.ActivitySettingBinding;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.base.BasePresenter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Des：设置
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private ActivitySettingBinding binding;
    @Override
    protected BasePresenter createPresent() {
        // No presenter is used; all work happens in this activity.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, which sets click handlers and the title on it.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_setting);
        initView();
    }
    public void initView() {
        binding.setOnClick(this);
        binding.includeTitle.setOnClick(this);
        binding.includeTitle.tvTitle.setText(R.string.sz);
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_login_out) {
            OutLoginTipsDialog dialog = new OutLoginTipsDialog();
            dialog.setParent(this);
            Bundle bundle = new Bundle();
            bundle.putString("title", "");
            bundle.putString("content", "您确定退出登录吗？");
            bundle.putString("cancelText", "取消");
            bundle.putString("okText", "退出登录");
            dialog.setArguments(bundle);
            dialog.show(getSupportFragmentManager(), "present");
            // All logout work sits in OkClicked, so opening the dialog clears nothing by itself.
            dialog.OkCallback(new OutLoginTipsDialog.OkCallback() {
                @Override
                public void OkClicked() {
                    //注销时清空极光的绑定别名和标签
                    onTagAliasAction(9, null, null);
                    // Position 9 sends a delete-alias action and position 5 a clear-all-tags
                    // action; neither reads tags, so the null lists never reach getInPutTags.
                    onTagAliasAction(5, null, null);
                    EBShareData.saveMainState(false);
                    EBShareData.saveUserJson(null);
                    EBShareData.saveShowLike(false);
                    EBShareData.saveShaiXuan(null);
                    EBShareData.saveNearShaiXuan(null);
                    EBShareData.saveRegisterHead(null);
                    SYHBaseEvent sYHBaseEvent = new SYHBaseEvent();
                    sYHBaseEvent.eventId = SYHBaseEvent.EVENT_ID_TO_LOGIN;
                    // The to-login event is posted before finish; the analytics code below still
                    // runs, because finish only schedules closing the activity and then returns.
                    sendEventMessage(sYHBaseEvent);
                    finish();
                    // The user info cache is not cleared above, so gender and age can still be
                    // read from it after finish(); the event is skipped when nothing is cached.
                    UserInfoData userData = GsonUtils.parseJson(EBShareData.getUserInfoJson(), UserInfoData.class);
                    if (userData == null || userData.getData() == null) {
                        return;
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("sign_out_people", "人数");
                    // Gender 1 is reported as male and any other value as female.
                    map.put("sign_out_gender", userData.getData().getGender() == 1 ? "男性" : "女性");
                    map.put("sign_out_age", userData.getData().getAge()+"岁");
                    MobclickAgent.onEventObject(SettingActivity.this, "User_sign_out", map);

                }
            });
        } else if (id == R.id.rl_zhyaq) {
            startActivityNoFinish(this, AccountSecurityActivity.class);
        } else if (id == R.id.rl_about) {
            startActivityNoFinish(this, AboutActivity.class);
        }
    }

    /**
     * 绑定、解绑别名或者标签
     */
    public void onTagAliasAction(int position, ArrayList<String> tags, String alias) {
        // tagSet stays null for alias actions and for positions 4 and 5, which act on all tags;
        // action starts at 2, but each branch that reaches the request assigns it again.
        Set<String> tagSet = null;
        int action = 2;
        boolean isAliasAction = false;
        // Positions 1, 2, 3 and 6 need a non-null tags list with at least one entry, position 7
        // needs a non-empty alias, and any position outside 0 to 9 does nothing.
        switch (position) {
            case 0:
                //设置手机号码
                handleSetMobileNumber();
                return;
            case 1:
                //添加
                action = 1;
                tagSet = getInPutTags(tags);
                if (tagSet == null) {
                    return;
                }
                break;

            case 2:
                //覆盖
                action = 2;
                tagSet = getInPutTags(tags);
                if (tagSet == null) {
                    return;
                }
                break;

            case 3:
                //删除指定标签
                action = 3;
                tagSet = getInPutTags(tags);
                if (tagSet == null) {
                    return;
                }
                break;

            // Position 4 maps to action 5 and position 5 to action 4, so callers must pass these
            // position numbers, not action codes.
            case 4:
                action = 5;
                break;

            case 5:
                //清空所有标签
                action = 4;
                break;

            case 6:
                //检查标签操作状态
                action = 6;
                tagSet = getInPutTags(tags);
                if (tagSet == null) {
                    return;
                }
                break;

            case 7:
                //设置别名
                action = 2;
                isAliasAction = true;
                if (TextUtils.isEmpty(alias)) {
                    return;
                }
                break;

            case 8:
                //清空所有别名
                action = 5;
                isAliasAction = true;
                break;

            case 9:
                //删除指定别名
                action = 3;
                isAliasAction = true;
                break;

            default:
                return;
        }

        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = action;
        tagAliasBean.isAliasAction = isAliasAction;
        // sequence is a static counter shared by every caller; incrementing it first gives each
        // request its own number, which is passed along with the bean.
        TagAliasOperatorHelper.sequence++;
        // The bean carries either the alias or the tags, chosen by isAliasAction, never both.
        if (isAliasAction) {
            tagAliasBean.alias = alias;
        } else {
            tagAliasBean.tags = tagSet;
        }
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(),TagAliasOperatorHelper.sequence,tagAliasBean);
    }
    /**
     * Position 0 skips the bean and asks the helper to handle "mobileNumber" under a fresh
     * sequence number.
     */
    private void handleSetMobileNumber() {
        TagAliasOperatorHelper.sequence++;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(),TagAliasOperatorHelper.sequence,"mobileNumber");
    }
    /**
     * Copies tags into a LinkedHashSet, dropping duplicates and keeping first-seen order, so [a,
     * a, b] becomes {a, b}; an empty list yields null, which callers treat as "do nothing". tags
     * must not be null, since the for-each loop would throw.
     */
    private Set<String> getInPutTags(ArrayList<String> tags) {
        Set<String> tagSet = new LinkedHashSet<String>();
        for (String s : tags) {
            tagSet.add(s);
        }
        if (tagSet.isEmpty()) {
            return null;
        }

        return tagSet;
    }
}
