/*
 * Binds entries for users who followed the current user, each with avatar, remark or nickname, VIP
 * tag, gender, follow time and a relation button styled by the entry's type. Profile fields come
 * from finfo. The time text and the button style are set for every entry. The button's child click
 * is registered only when finfo is present, and its handling is left to the adapter's
 * item-child-click listener.
 */
package com.privilio.app.adapter;

import android.graphics.Color;
import android.text.TextUtils;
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
import com.privilio.jiujian.base.BaseActivity;

public class ZuiXGzAdapter extends BaseQuickAdapter<RelationGetData.Data.DataDetail, BaseViewHolder> {

    public ZuiXGzAdapter(BaseActivity mContext) {
        super(R.layout.layout_item_zuixgzlist);
        // Stores the activity in the inherited mContext, used for image loading and for the
        // relation button's strings and colour.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, RelationGetData.Data.DataDetail item) {
        // Without finfo, the placeholder avatar and an empty nickname show beside the time and the
        // follow button.
        RelationGetData.Data.DataDetail.Finfo finfo = item.getFinfo();
        if (finfo != null) {
            String avater = finfo.getAvater();
            // 头像
            if (!TextUtils.isEmpty(avater)) {
                ShowImageUtils.showImageViewToCircle(mContext, R.drawable.pic_bg, ConfigDataUtils.getCdn() + avater, (ImageView) holder.getView(R.id.iv_tx));
            }
            // 用户昵称
            NickNameDao nickNameDao = MyApplication.daoSession.queryBuilder(NickNameDao.class)
                    .where(NickNameDaoDao.Properties.Uid.eq(Integer.parseInt(UserDataUtils.getUserId())), NickNameDaoDao.Properties.Fid.eq(item.getFinfo().get_id()))
                    .build().unique();
            // The remark query uses the current user id, parsed as an int, and finfo's _id; a
            // stored remark replaces unick.
            if (nickNameDao != null) {
                holder.setText(R.id.tv_unick, nickNameDao.getRemark());
            } else {
                holder.setText(R.id.tv_unick, item.getFinfo().getUnick());
            }

            // Any non-zero vip shows the tag.
            holder.setGone(R.id.ivVipTag, item.getFinfo().getVip() == 0 ? false : true);
            // 性别
            if (finfo.getGender() == 1) {
                holder.setImageResource(R.id.iv_xb, R.drawable.nan_yuan);
            } else if (finfo.getGender() == 2) {
                holder.setImageResource(R.id.iv_xb, R.drawable.nv_yuan);
            }
            holder.addOnClickListener(R.id.tv_relation_set );

        } else {
            holder.setImageResource(R.id.iv_tx, R.drawable.pic_bg);
            holder.setText(R.id.tv_unick, "");
        }

        // 时间
        holder.setText(R.id.tv_mes, item.getTimeStr() + " 关注了你");

        // 右侧的关注
        if (item.getType() == 0) {  // 已关注
            // Types 0 and 2 share the solid background and white text with different labels. Any
            // other type is outlined with c_F9526C text, the same scheme the contact list uses.
            holder.setBackgroundRes(R.id.tv_relation_set, R.drawable.shop_f9526c_solid_8);
            holder.setTextColor(R.id.tv_relation_set, Color.WHITE);
            holder.setText(R.id.tv_relation_set,  mContext.getString(R.string.yigz) );
        } else if (item.getType() == 2) { // 互相关注
            holder.setBackgroundRes(R.id.tv_relation_set, R.drawable.shop_f9526c_solid_8);
            holder.setTextColor(R.id.tv_relation_set,  Color.WHITE);
            holder.setText(R.id.tv_relation_set,  mContext.getString(R.string.huxgz) );
        } else { // 关注 粉色边框 加粉色字体
            holder.setBackgroundRes(R.id.tv_relation_set, R.drawable.shop_f9526c_stoke_8);
            holder.setTextColor(R.id.tv_relation_set,  mContext.getResources().getColor(R.color.c_F9526C) );
            holder.setText(R.id.tv_relation_set,  mContext.getString(R.string.gz) );
        }



    }
}
