/*
 * Binds RelationGetData entries into a list of other users, each row with a time text and a count
 * followed by a fixed suffix. A row with user info shows a circular avatar from the CDN, VIP marks
 * when vip is non-zero, the locally stored remark or else the nickname, and a gender icon. A row
 * without user info takes the short path at the top of convert.
 */
package com.privilio.app.adapter;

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

public class SheiKGwAdapter extends BaseQuickAdapter<RelationGetData.Data.DataDetail, BaseViewHolder> {

    public SheiKGwAdapter() {
        super(R.layout.layout_item_sheikgwlist);
    }
    @Override
    protected void convert(BaseViewHolder helper, RelationGetData.Data.DataDetail item) {


        // A row without finfo shows the placeholder avatar, no name or marks, and its time and count.
        if(item.getFinfo()==null){
            helper.setImageResource(R.id.iv_tx,R.drawable.pic_bg);
            helper.setText(R.id.tv_unick,"");
            helper.setGone(R.id.ivVipTag,false);
            helper.setGone(R.id.ivVipRound,false);
            helper.setText(R.id.tv_mes,item.getTimeStr());
            helper.setText(R.id.tv_num,item.getCount()+"次");
            return;
        }

        // The avatar URL is the CDN prefix plus the stored path, and pic_bg is the placeholder.
        ShowImageUtils.showImageViewToCircle(mContext,R.drawable.pic_bg, ConfigDataUtils.getCdn()+item.getFinfo().getAvater(),
                (ImageView) helper.getView(R.id.iv_tx));

        if(item.getFinfo().getVip()==0){
            helper.setGone(R.id.ivVipTag,false);
            helper.setGone(R.id.ivVipRound,false);
        }else{
            helper.setGone(R.id.ivVipTag,true);
            helper.setGone(R.id.ivVipRound,true);
        }


        // Remark lookup keyed by the current user id, which must parse as an int, and this user's
        // id; a null result means no remark was saved.
        NickNameDao nickdao = MyApplication.daoSession.queryBuilder(NickNameDao.class).where(NickNameDaoDao.Properties.Uid.eq(Integer.parseInt(UserDataUtils.getUserId())),NickNameDaoDao.Properties.Fid.eq(item.getFinfo().get_id())).build().unique();


        if(nickdao!=null){
            helper.setText(R.id.tv_unick,nickdao.getRemark());
        }else{
            helper.setText(R.id.tv_unick,item.getFinfo().getUnick());
        }

        helper.setText(R.id.tv_mes,item.getTimeStr());
        helper.setText(R.id.tv_num,item.getCount()+"次");


        // Genders other than 1 and 2 set no icon, so a recycled row keeps whatever gender icon it
        // showed before.
        if(item.getFinfo().getGender()==1){
            helper.setImageResource(R.id.iv_xb,R.drawable.nan_yuan);
        }else  if(item.getFinfo().getGender()==2){
            helper.setImageResource(R.id.iv_xb,R.drawable.nv_yuan);
        }

    }
}
