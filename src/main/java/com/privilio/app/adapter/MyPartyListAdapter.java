/*
 * Binds a user's parties to layout_item_myparty, showing a rounded cover image, a status badge,
 * the intro text, the start time and the address. Tapping a row opens PartyDetailsActivity for
 * that party.
 */
package com.privilio.app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.R;
import com.privilio.app.bean.MyPartyData;
import com.privilio.app.utils.ConfigDataUtils;
import com.privilio.app.utils.DateUtils;
import com.privilio.app.utils.ShowImageUtils;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.ui.activity.party.PartyDetailsActivity;

public class MyPartyListAdapter extends BaseQuickAdapter<MyPartyData.DataDetail, BaseViewHolder> {
    /**
     * The constructor stores this value; convert never reads it.
     */
    String listKind;

    public MyPartyListAdapter(BaseActivity mContext, String listKind) {
        super(R.layout.layout_item_myparty);
        // MyPartyListAdapter declares no mContext field, so this sets the field inherited from
        // BaseQuickAdapter.
        this.mContext = mContext;
        this.listKind = listKind;

    }

    @Override
    protected void convert(BaseViewHolder helper, MyPartyData.DataDetail item) {
        helper.setOnClickListener(R.id.item_bg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PartyDetailsActivity.class);
                // Appending an empty string turns the id into a String, the type stored under the
                // "pid" extra.
                intent.putExtra("pid", item.get_id() + "");
                mContext.startActivity(intent);
            }
        });
        // The cover path is prefixed with the CDN base and drawn with a corner radius of 4.
        ShowImageUtils.loadRoundImage(ConfigDataUtils.getCdn() + item.getFront(), 4, (ImageView) helper.getView(R.id.iv_img));
        // Statuses 0 to 4 each map to their own badge; any other value uses the same badge as
        // status 4.
        switch (item.getStatus()) {
            case 0:
                helper.setImageResource(R.id.iv_state, R.drawable.shenghz_d);
                break;
            case 1:
                helper.setImageResource(R.id.iv_state, R.drawable.baomz_d);
                break;
            case 2:
                helper.setImageResource(R.id.iv_state, R.drawable.jingxz_d);
                break;
            case 3:
                helper.setImageResource(R.id.iv_state, R.drawable.juhuiwc_d);
                break;
            case 4:
                helper.setImageResource(R.id.iv_state, R.drawable.juhuiqx_d);
                break;

            default:
                helper.setImageResource(R.id.iv_state, R.drawable.juhuiqx_d);

        }
        helper.setText(R.id.tv_content, item.getInto());
        // The start time is in seconds and is multiplied by 1000 for the formatter; two trailing
        // spaces pad the text.
        helper.setText(R.id.tv_time, DateUtils.getDateToString5(item.getStartTime() * 1000L) + "  ");

        helper.setText(R.id.tv_address, item.getAddress() + "");

    }
}
