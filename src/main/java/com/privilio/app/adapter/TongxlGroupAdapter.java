/*
 * Binds the user's groups (GetMyGroupData entries) into a contact-style row: a circular group logo
 * from the CDN and the group name, with the signature and gender views hidden and the chat icon
 * shown. The chat icon and the row body each start an activity for the group, passing its id under
 * "gid".
 */
package com.privilio.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.R;
import com.privilio.app.bean.GetMyGroupData;
import com.privilio.app.utils.ConfigDataUtils;
import com.privilio.app.utils.ShowImageUtils;
import com.privilio.jiujian.ui.activity.mes.ChatActivity;
import com.privilio.jiujian.ui.activity.mes.GroupSettingActivity;

public class TongxlGroupAdapter extends BaseQuickAdapter<GetMyGroupData.DeailData, BaseViewHolder> {

    public TongxlGroupAdapter(Context mContext) {
        super(R.layout.layout_item_tongxl);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper,final GetMyGroupData.DeailData item) {

        ShowImageUtils.showImageViewToCircle(mContext,R.drawable.pic_bg, ConfigDataUtils.getCdn()+item.getGlogo(),
                (ImageView) helper.getView(R.id.iv_tx));

        helper.setText(R.id.tv_unick,item.getGname());

        // Visibility is set on every bind, so no row depends on what a recycled view showed
        // before.
        helper.setGone(R.id.tv_sign,false);
        helper.setGone(R.id.iv_xb,false);
        helper.setGone(R.id.iv_chat,true);

        //进入群聊天界面
        helper.setOnClickListener(R.id.iv_chat, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(mContext, ChatActivity.class);
                // The chat screen receives the id in get_id()'s own type, while the settings
                // screen receives it as a String, so each reader must use the matching getter.
                it.putExtra("gid",item.get_id());

                mContext.startActivity(it);
            }
        });


        //进入群详情
        helper.setOnClickListener(R.id.ll_content, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(mContext, GroupSettingActivity.class);
                it.putExtra("gid", String.valueOf(item.get_id()));
                mContext.startActivity(it);
            }
        });


    }
}
