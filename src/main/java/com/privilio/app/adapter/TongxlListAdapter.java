/*
 * Binds each contact entry to a row with avatar, name, sign, gender and a relation button, and
 * opens chat or profile screens from it. convert either fills a placeholder row and returns when
 * the entry has no finfo, or looks up a local remark for the name and styles the row from finfo
 * and the entry's type. The constructor's type decides, for the whole list, whether rows show the
 * chat icon or the relation button. Clicks on tv_relation_set are registered as child clicks and
 * left to the adapter's item-child-click listener.
 */
package com.privilio.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.NickNameDaoDao;
import com.privilio.R;
import com.privilio.app.MyApplication;
import com.privilio.app.bean.RelationGetData;
import com.privilio.app.dao.NickNameDao;
import com.privilio.app.utils.ConfigDataUtils;
import com.privilio.app.utils.ShowImageUtils;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.jiujian.ui.activity.home.GetFriendInfoActivity;
import com.privilio.jiujian.ui.activity.mes.ChatActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

// 通讯录列表的Adapter
public class TongxlListAdapter extends BaseQuickAdapter<RelationGetData.Data.DataDetail, BaseViewHolder> {

    /**
     * Set once by the constructor; 2 selects chat-icon rows and any other value selects
     * relation-button rows.
     */
    int type;

    public TongxlListAdapter(Context mContext , int type ) {
        super(R.layout.layout_item_tongxl);
        // Assigns the inherited mContext, which convert and both click handlers use for images,
        // strings and starting activities.
        this.mContext = mContext;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, final RelationGetData.Data.DataDetail item) {
        // 如果用户的信息已经被删掉了
        if (item.getFinfo() == null) {
            // Rows are recycled, so each view a normal row sets is reset here. The content click
            // is cleared so that a profile listener from an earlier item cannot fire.
            holder.setText(R.id.tv_unick , "用户已被删除");
            holder.setGone(R.id.tv_relation_set , false);
            holder.setGone(R.id.iv_chat , false );
            holder.setGone(R.id.iv_xb , false );
            holder.setImageResource(R.id.iv_tx, R.drawable.pic_bg);
            holder.setText(R.id.tv_sign, "");
            holder.setOnClickListener(R.id.ll_content, null);
            return;
        }
        // 头像
        ShowImageUtils.showImageViewToCircle(mContext, R.drawable.pic_bg, ConfigDataUtils.getCdn() + item.getFinfo().getAvater(), holder.getView(R.id.iv_tx));
        // 用户昵称
        NickNameDao nickNameDao = MyApplication.daoSession.queryBuilder(NickNameDao.class)
                .where(NickNameDaoDao.Properties.Uid.eq(Integer.parseInt(UserDataUtils.getUserId())), NickNameDaoDao.Properties.Fid.eq(item.getFinfo().get_id()))
                .build().unique();
        // The lookup matches the current user id, parsed with Integer.parseInt, and the friend's
        // _id, and unique() expects at most one row. A found remark replaces unick.
        if (nickNameDao != null) {
            holder.setText(R.id.tv_unick, nickNameDao.getRemark());
        } else {
            holder.setText(R.id.tv_unick, item.getFinfo().getUnick() );
        }
        // type 为 2 时显示聊天按钮，隐藏关注按钮
        if (type == 2 ){
            holder.setGone(R.id.tv_relation_set , false);
            holder.setGone(R.id.iv_chat , true );
        } else {
            holder.setGone(R.id.tv_relation_set, true );
            holder.setGone(R.id.iv_chat , false);
        }


        // Made visible again because the deleted-user branch hides it on a recycled view; only
        // genders 1 and 2 then set an image.
        holder.setGone(R.id.iv_xb , true);
        // 性别
        if (item.getFinfo().getGender() == 1) {
            holder.setImageResource(R.id.iv_xb, R.drawable.nan_yuan);
        } else if (item.getFinfo().getGender() == 2) {
            holder.setImageResource(R.id.iv_xb, R.drawable.nv_yuan);
        }
        // 聊天的点击事件
        holder.setOnClickListener(R.id.iv_chat, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 这边是聊天 如果点击的关注 则走的下面的点击事件
                Intent intent = new Intent(mContext, ChatActivity.class);
                // The id goes in exactly as get_id() returns it, while the profile click below
                // sends it as a String.
                intent.putExtra("fid" , item.getFinfo().get_id() );
                mContext.startActivity(intent);
            }
        });

        // 右侧的关注
        if (item.getType() == 0 ) {  // 已关注
            // Types 0 and 2 share the solid background and white text and differ only in label;
            // every other type gets the outlined style.
            holder.setBackgroundRes(R.id.tv_relation_set, R.drawable.shop_f9526c_solid_8);
            holder.setTextColor(R.id.tv_relation_set, Color.WHITE);
            holder.setText(R.id.tv_relation_set, mContext.getString(R.string.yigz) );
        } else if (item.getType() == 2) { // 互相关注
            holder.setBackgroundRes(R.id.tv_relation_set, R.drawable.shop_f9526c_solid_8);
            holder.setTextColor(R.id.tv_relation_set,  Color.WHITE);
            holder.setText(R.id.tv_relation_set,  mContext.getString(R.string.huxgz) );
        } else { // 关注 粉色边框 加粉色字体
            holder.setBackgroundRes(R.id.tv_relation_set, R.drawable.shop_f9526c_stoke_8);
            holder.setTextColor(R.id.tv_relation_set,  mContext.getResources().getColor(R.color.c_F9526C) );
            holder.setText(R.id.tv_relation_set,  mContext.getString(R.string.gz) );
        }

        // 签名
        holder.setText(R.id.tv_sign, item.getFinfo().getSign() );
        // 关注按钮点击事件
        holder.addOnClickListener(R.id.tv_relation_set);
        // 个人信息点击事件
        holder.setOnClickListener(R.id.ll_content , new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到好友信息界面
                Intent intent = new Intent(mContext, GetFriendInfoActivity.class);
                // fid is sent as a String here, while unik and avater carry the raw nickname and
                // avatar path rather than the local remark or the CDN-prefixed URL.
                intent.putExtra("fid", item.getFinfo().get_id() + "");
                intent.putExtra("unik", item.getFinfo().getUnick() );
                intent.putExtra("avater", item.getFinfo().getAvater());
                mContext.startActivity(intent);

                // After the profile screen starts, an analytics event records the contact list as
                // the entry point.
                Map<String, Object> params = new HashMap<>();
                params.put("Jump_to", "通讯录");
                MobclickAgent.onEventObject(mContext, "Otheruser_Jump", params);
            }
        });
    }
}
