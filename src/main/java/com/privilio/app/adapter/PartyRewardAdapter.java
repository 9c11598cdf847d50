/*
 * Presents selectable reward options for a party, where position 1 with a zero reward acts as a
 * custom amount entered in an EditText. Clicking a row unchecks every entry in the list kept by
 * setNewData, checks the tapped one, reports its position to OnItemClick and rebinds all rows.
 * Binding a checked custom row swaps its label for the EditText, opens the keyboard and attaches
 * listeners that write the typed amount back into that row's PartyRewardData. The minimum amount
 * comes from the system config JSON in shared data and is checked on each edit and on the IME
 * action.
 */
package com.privilio.app.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.R;
import com.privilio.app.baseData.EBShareData;
import com.privilio.app.bean.ConfigData;
import com.privilio.app.bean.PartyRewardData;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.KeybordUtils;
import com.privilio.app.utils.ToastUtil;

import java.util.List;

public class PartyRewardAdapter extends BaseQuickAdapter<PartyRewardData, BaseViewHolder> {

    OnItemClick onItemClick;
    public PartyRewardAdapter(Activity mContext, OnItemClick onItemClick)
    {
        super(R.layout.layout_item_partreward);
        this.mContext = mContext;
        this.onItemClick = onItemClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, PartyRewardData item) {

        if (item.getReward() > 0) {
            helper.setGone(R.id.iv_reward, true);
        }else{
            helper.setGone(R.id.iv_reward, false);
        }

        // Position 1 with no reward is labelled as the custom option; once a valid amount is
        // stored, the amount text is shown instead.
        if (helper.getAdapterPosition() == 1 && item.getReward() == 0) {
            item.setContent("自定义");
        }

        helper.setText(R.id.tv_reward, item.getContent()+"");

        if (item.isChecked()) {
            helper.setBackgroundRes(R.id.l_bg, R.drawable.shop_f75c6d_fffafb_8);
        }else {
            helper.setBackgroundRes(R.id.l_bg, R.drawable.shop_fbfbfb_gray_8);
        }
        // Resets to label mode first, so recycled holders at other positions never keep the
        // EditText visible.
        helper.setGone(R.id.et_reward, false);
        helper.setGone(R.id.tv_reward, true);
        if (helper.getAdapterPosition() == 1 && item.isChecked()) {
            helper.setGone(R.id.et_reward, true);
            helper.setGone(R.id.tv_reward, false);
            if (item.getReward() >  0) {
                helper.setText(R.id.et_reward, item.getReward()+"");
            }else{
                helper.setText(R.id.et_reward, "");
            }
            KeybordUtils.toogleKeybord(mContext, true);
            EditText et_reward = helper.getView(R.id.et_reward);
            et_reward.setFocusable(true);
            et_reward.setFocusableInTouchMode(true);
            et_reward.requestFocus();
            String configStr = EBShareData.getConfigJson();
            ConfigData configData = GsonUtils.parseJson(configStr, ConfigData.class);
            // partyMinReward is a numeric string, parsed again on every comparison below. With
            // "10", an entry of 15 is kept and 5 is rejected.
            String partyMinReward = configData.getData().getSystemCfg().getPartyMinReward();
            et_reward.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Send, done and unspecified actions commit. The listener returns true for
                    // every action, so the EditText never handles an IME action itself.
                    if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_DONE) {
                        KeybordUtils.toogleKeybord(mContext, false);

                        String rewardStr = et_reward.getText().toString();
                        // Commits only a positive amount at or above the minimum; otherwise the
                        // row resets to reward 0 with the custom label. Either way the EditText is
                        // hidden and the label shows the result.
                        if (rewardStr.length() > 0 && Integer.parseInt(rewardStr) > 0 && Integer.parseInt(rewardStr) >= Integer.parseInt(partyMinReward)) {
                            helper.setGone(R.id.et_reward, false);
                            helper.setGone(R.id.tv_reward, true);

                            item.setReward(Integer.parseInt(et_reward.getText().toString()));
                            item.setContent(et_reward.getText().toString());
                        }else{
                            helper.setGone(R.id.et_reward, false);
                            helper.setGone(R.id.tv_reward, true);
                            item.setReward(0);
                            item.setContent("自定义");
                        }
                        helper.setText(R.id.tv_reward, item.getContent());

                    }
                    return true;
                }
            });
            // The watcher is kept in the view tag so a rebind removes the previous one first.
            // Without this, a recycled EditText would collect watchers that each write into an
            // earlier bound item.
            Object oldWatcher = et_reward.getTag(R.id.et_reward);
            if (oldWatcher instanceof TextWatcher) {
                et_reward.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            TextWatcher rewardWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                    // Empty text changes nothing, so clearing the field keeps the last stored
                    // amount. Reparsing drops leading zeros: "015" stores 15 and content "15".
                    // Each keystroke below the minimum toasts and resets to 0, so typing "15" with
                    // minimum 10 first toasts on "1".
                    if (editable.length() > 0) {
                        if (Integer.parseInt(editable.toString()) >= Integer.parseInt(partyMinReward)) {
                            item.setReward(Integer.parseInt(editable.toString()));
                            item.setContent(Integer.parseInt(editable.toString())+"");
                        }else{
                            ToastUtil.showToast("最低奖励不能低于"+partyMinReward+"酒币");
                            item.setReward(0);
                            item.setContent("自定义");
                        }

                    }
                }
            };
            et_reward.addTextChangedListener(rewardWatcher);
            et_reward.setTag(R.id.et_reward, rewardWatcher);


        }

        helper.setOnClickListener(R.id.l_bg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // items is assigned only in setNewData, so this loop relies on the data having
                // been supplied through it.
                for (PartyRewardData data:items){
                    data.setChecked(false);
                }

                item.setChecked(true);

                if (onItemClick != null) {
                    onItemClick.onItem(helper.getAdapterPosition());
                }

                notifyDataSetChanged();
            }
        });

    }

    /**
     * Holds the same list given to the base adapter, so the click handler can clear every entry's
     * checked flag.
     */
    List<PartyRewardData> items;

    @Override
    public void setNewData(List<PartyRewardData> data) {
        super.setNewData(data);
        items = data;
    }

    public interface OnItemClick{
        public void onItem(int position);
    }

}
