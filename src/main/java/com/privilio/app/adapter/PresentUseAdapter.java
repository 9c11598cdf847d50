/*
 * Binds each PersonUserData to an item_present_user row. An entry with data shows a circular
 * avatar and a display name, and an entry whose data is null shows a fixed label with no avatar.
 * The name prefers a remark stored in the local greenDAO session for the pair of current user and
 * this person, and falls back to the person's own nickname.
 */
package com.privilio.app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.NickNameDaoDao;
import com.privilio.R;
import com.privilio.app.MyApplication;
import com.privilio.app.bean.PersonUserData;
import com.privilio.app.dao.NickNameDao;
import com.privilio.app.utils.ManHeadUtils;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.jiujian.base.BaseActivity;

public class PresentUseAdapter  extends BaseQuickAdapter<PersonUserData, BaseViewHolder> {

    public PresentUseAdapter(BaseActivity mContext) {
        super(R.layout.item_present_user);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonUserData item) {

        if (item.getData() != null) {
            ImageView ivHead = helper.getView(R.id.iv_pictrue);
            // The image is made visible again here because a recycled row may have hidden it for
            // the null-data entry.
            helper.setVisible(R.id.iv_pictrue, true);
            ManHeadUtils.setAvaterImgCircle(item.getData().getAvater(), mContext, ivHead, item.getData().get_id());

            // Integer.parseInt needs the stored user id to be numeric, and unique() returns null
            // when no remark row matches the pair.
            NickNameDao nickdao = MyApplication.daoSession.queryBuilder(NickNameDao.class).where(NickNameDaoDao.Properties.Uid.eq(Integer.parseInt(UserDataUtils.getUserId())),
                    NickNameDaoDao.Properties.Fid.eq(item.getData().get_id())).build().unique();


            if (nickdao != null) {
                helper.setText(R.id.tv_name, nickdao.getRemark());
            } else {
                helper.setText(R.id.tv_name, item.getData().getUnick());
            }
        } else {
            helper.setText(R.id.tv_name,"所有人");
            helper.setVisible(R.id.iv_pictrue, false);
        }
    }
}
