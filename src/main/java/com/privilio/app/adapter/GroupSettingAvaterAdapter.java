/*
 * Shows group members as avatars on a group settings screen. Each cell shows a VIP tag, a nickname
 * that prefers a remark the current user saved locally, and a circular avatar. Tapping the avatar
 * of any member other than the current user opens GetFriendInfoActivity with that member's id.
 */
package com.privilio.app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.NickNameDaoDao;
import com.privilio.R;
import com.privilio.app.MyApplication;
import com.privilio.app.bean.GetNemberData;
import com.privilio.app.dao.NickNameDao;
import com.privilio.app.utils.ManHeadUtils;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.ui.activity.home.GetFriendInfoActivity;

public class GroupSettingAvaterAdapter  extends BaseQuickAdapter<GetNemberData.Data, BaseViewHolder> {
    public GroupSettingAvaterAdapter(BaseActivity mContext) {
        super(R.layout.layout_item_avater);
        this.mContext = mContext;
    }
    @Override
    protected void convert(BaseViewHolder helper, final GetNemberData.Data item) {
        // A member with no user info returns here, before any view is set.
        if (item.getUinfo() == null) {
            return;
        }
        // VIP 0 hides the tag; any other value shows it.
        if (item.getUinfo().getVip() == 0) {//非VIP
            helper.setGone(R.id.ivVipTag, false);
        } else {
            helper.setGone(R.id.ivVipTag, true);
        }
        // Looks up a remark where Uid is the current user and Fid is this member; unique() gives
        // at most one row.
        NickNameDao user = MyApplication.daoSession.queryBuilder(NickNameDao.class).where(NickNameDaoDao.Properties.Uid.eq(Integer.parseInt(UserDataUtils.getUserId())), NickNameDaoDao.Properties.Fid.eq(item.getUinfo().get_id())).build().unique();
        if (user != null) {
            helper.setText(R.id.tv_unick, user.getRemark());
        } else {
            //昵称
            helper.setText(R.id.tv_unick, item.getUinfo().getUnick());
        }

        ImageView imageView = helper.getView(R.id.iv_avater);
        ManHeadUtils.setAvaterImgCircle(item.getUinfo().getAvater(), mContext, imageView, 0);
        // Ids are compared as strings. The current user's own avatar gets no tap listener at this
        // point.
        if (!(item.getUinfo().get_id() + "").equals(UserDataUtils.getUserId())) {
            helper.setOnClickListener(R.id.iv_avater, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, GetFriendInfoActivity.class);
                    // The member id is sent as a String extra named fid.
                    intent.putExtra("fid", item.getUinfo().get_id() + "");
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
