/*
 * Fills one row per user entry with an avatar, online or last-seen time, VIP marks, display name,
 * phrase, age, distance, gender badge and up to two photos. Image paths from the entry are
 * prefixed with the CDN base from ConfigDataUtils before loading. The display name comes from a
 * local greenDAO query keyed by the signed-in user and the row's user, so every bind runs a
 * database lookup during binding.
 */
package com.privilio.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.NickNameDaoDao;
import com.privilio.R;
import com.privilio.app.MyApplication;
import com.privilio.app.bean.GetListData;
import com.privilio.app.chat.utils.Utils;
import com.privilio.app.dao.NickNameDao;
import com.privilio.app.utils.ConfigDataUtils;
import com.privilio.app.utils.DateUtils;
import com.privilio.app.utils.ShowImageUtils;
import com.privilio.app.utils.UserDataUtils;

import java.util.List;

public class JiuingGetListAdapter extends BaseQuickAdapter<GetListData.Data, BaseViewHolder> {

    public JiuingGetListAdapter(Context context) {
        super(R.layout.layout_item_getlist);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, GetListData.Data item) {
        ShowImageUtils.showImageViewToCircle(mContext, R.drawable.pic_bg, ConfigDataUtils.getCdn() + item.getUinfo().getAvater(), holder.getView(R.id.iv_tx));

        // When online is 0, the dot is hidden and the last-offline time is shown; any other value
        // shows the dot and the text 在线.
        if (item.getUinfo().getOnline() == 0){
            holder.setGone(R.id.iv_online, false);
            holder.setText(R.id.tv_time, DateUtils.getStandardDate4(item.getUinfo().getLastoff()));
        }else{
            holder.setGone(R.id.iv_online, true);
            holder.setText(R.id.tv_time,"在线");
        }

        // Both VIP marks appear together whenever vip is non-zero and are hidden together when it
        // is 0.
        if (item.getUinfo().getVip()==0){
            holder.setGone(R.id.ivVipTag, false);
            holder.setGone(R.id.ivVipRound, false);
        }else {
            holder.setGone(R.id.ivVipTag, true);
            holder.setGone(R.id.ivVipRound, true);
        }

        // A saved remark for this contact replaces the server nickname; UserDataUtils.getUserId()
        // must hold numeric text, because Integer.parseInt throws NumberFormatException otherwise.
        NickNameDao unique = MyApplication.daoSession.queryBuilder(NickNameDao.class)
                .where(NickNameDaoDao.Properties.Uid.eq(Integer.parseInt(UserDataUtils.getUserId())),NickNameDaoDao.Properties.Fid.eq(item.getUinfo().get_id()))
                .build().unique();
        if (unique!=null){
            holder.setText(R.id.tv_unick, unique.getRemark());
        }else {
            holder.setText(R.id.tv_unick, item.getUinfo().getUnick());
        }
        holder.setText(R.id.tv_sign, item.getJiulang());
        holder.setText(R.id.tv_nl, item.getUinfo().getAge() + "");

        // Distances under 1000 show in metres, e.g. 850 gives "850m", and distances over 50000
        // show the city instead. Everything else shows kilometres cut to one decimal: 12345 →
        // 12.345 → floor(123.45)/10 → "12.3km". Exactly 1000 gives "1.0km" and exactly 50000 gives
        // "50.0km".
        if (item.getDistance() < 1000){
            holder.setText(R.id.tv_dis, item.getDistance() + "m");
        }else if (item.getDistance() > 50000){
            holder.setText(R.id.tv_dis, item.getCity());
        }else {
            double floor = (double) item.getDistance() / 1000;
            holder.setText(R.id.tv_dis, Math.floor(floor*10)/10.0 + "km");
        }

        // Only genders 1 and 2 set the badge; any other value leaves the background and icon this
        // recycled view last had.
        if (item.getUinfo().getGender() == 1){
            holder.setBackgroundRes(R.id.ll_xb, R.drawable.shop_3f7ef1_6c9df6_20);
            holder.setImageResource(R.id.iv_xb, R.drawable.nan_white);
        }else if (item.getUinfo().getGender() == 2){
            holder.setBackgroundRes(R.id.ll_xb, R.drawable.shop_f4756e_f8576_20);
            holder.setImageResource(R.id.iv_xb, R.drawable.nv_white);
        }

        // 显示两张图片
        ImageView ivImg1 = holder.getView(R.id.ivImage1);
        ImageView ivImg2 = holder.getView(R.id.ivImage2);

        // Only the first two images are shown, each with 4dp rounded corners, and any further
        // entries are ignored; a null or empty list hides both views.
        List<GetListData.Data.ImagesDTO> images = item.getImages();
        if (images!=null&&!images.isEmpty()){
            ivImg1.setVisibility(View.VISIBLE);
            ShowImageUtils.loadRoundImage(ConfigDataUtils.getCdn()+images.get(0).getImageUrl(), Utils.dp2px(mContext, 4), ivImg1);
            if (images.size()>1){
                ShowImageUtils.loadRoundImage(ConfigDataUtils.getCdn()+images.get(1).getImageUrl(), Utils.dp2px(mContext, 4), ivImg2);
                ivImg2.setVisibility(View.VISIBLE);
            }else {
                ivImg2.setVisibility(View.GONE);
            }
        }else {
            ivImg1.setVisibility(View.GONE);
            ivImg2.setVisibility(View.GONE);
        }
    }

}
