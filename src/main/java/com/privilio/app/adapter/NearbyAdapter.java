/*
 * Binds each nearby-user entry to a row of layout_item_nearby: a circular avatar from the CDN,
 * online state or last-offline time, VIP badges, display name, a tagline, age, distance, gender
 * badge and up to two preview images. The display name comes from a local greenDAO remark table
 * keyed by the current user and the row's user, and falls back to the server nickname. The tagline
 * either marks a recent registration or lists drink names. likeJiu resolves those names by
 * matching the entry's dash-separated ids against a config JSON read from shared data on every
 * call.
 */
package com.privilio.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.NickNameDaoDao;
import com.privilio.R;
import com.privilio.app.MyApplication;
import com.privilio.app.baseData.EBShareData;
import com.privilio.app.bean.LikeJiuConfigData;
import com.privilio.app.bean.NearbyEntity;
import com.privilio.app.chat.utils.Utils;
import com.privilio.app.dao.NickNameDao;
import com.privilio.app.utils.ConfigDataUtils;
import com.privilio.app.utils.DateUtils;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.ShowImageUtils;
import com.privilio.app.utils.UserDataUtils;

import java.util.List;

public class NearbyAdapter extends BaseQuickAdapter<NearbyEntity.DataDTO.Data, BaseViewHolder> {

    /**
     * Passes the row layout to the base adapter and stores the context in the inherited mContext
     * field, which convert uses for image loading and dp conversion.
     */
    public NearbyAdapter( Context mContext)
    {
        super(R.layout.layout_item_nearby);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, NearbyEntity.DataDTO.Data item) {
        //头像
        ShowImageUtils.showImageViewToCircle(mContext, R.drawable.pic_bg, ConfigDataUtils.getCdn()+item.getAvater(), (ImageView) holder.getView(R.id.iv_tx));
        // setGone(id, true) makes the view VISIBLE and false makes it GONE. The online dot shows
        // only for a non-zero online value; a zero value shows the formatted last-offline time
        // instead.
        if(item.getOnline() == 0)
        {
            holder.setGone(R.id.iv_online, false);
            holder.setText(R.id.tv_time, DateUtils.getStandardDate4(item.getLastoff()));
        }else{
            holder.setGone(R.id.iv_online, true);
            holder.setText(R.id.tv_time, "在线");
        }

        if (item.getVip() == 0) {
            holder.setGone(R.id.ivVipTag, false);
            holder.setGone(R.id.ivVipRound, false);
        }else{
            holder.setGone(R.id.ivVipTag, true);
            holder.setGone(R.id.ivVipRound, true);
        }

        // unique() returns null when no remark row exists. The current user id is held as a string
        // and parsed to match the integer Uid column.
        NickNameDao nickNameDao = MyApplication.daoSession.queryBuilder(NickNameDao.class)
                .where(
                        NickNameDaoDao.Properties.Uid.eq(Integer.parseInt(UserDataUtils.getUserId())),
                        NickNameDaoDao.Properties.Fid.eq(item.get_id())
                )
                .build().unique();

        if(nickNameDao != null)
        {
            holder.setText(R.id.tv_unick, nickNameDao.getRemark());
        }else{
            holder.setText(R.id.tv_unick, item.getUnick());
        }

        if(DateUtils.getNewUserTag(item.getRegtime()))
        {
            holder.setText(R.id.tv_sign, "新人注册");
        }else{
            holder.setText(R.id.tv_sign, "常喝的酒:"+ likeJiu(item.getJiu()));
        }

        holder.setText(R.id.tv_nl, item.getAge()+"");

        // Three ranges: under 1000 shows metres, over 50000 shows the city, and anything between
        // shows kilometres floored to one decimal. For example, 2345 becomes 2345/1000*10 = 23.45,
        // floors to 23, then 2.3, giving "2.3km".
        if(item.getDistance()<1000)
        {
            holder.setText(R.id.tv_dis, item.getDistance()+"m");
        }else if(item.getDistance() > 50000){
            holder.setText(R.id.tv_dis, item.getCity());
        }else{
            holder.setText(R.id.tv_dis, Math.floor( item.getDistance() / 1000d * 10) / 10 +"km");
        }
        if(item.getGender() == 1)
        {
            holder.setBackgroundRes(R.id.ll_xb, R.drawable.shop_3f7ef1_6c9df6_20);
            holder.setImageResource(R.id.iv_xb, R.drawable.nan_white);
        }else if(item.getGender() == 2){
            holder.setBackgroundRes(R.id.ll_xb, R.drawable.shop_f4756e_f8576_20);
            holder.setImageResource(R.id.iv_xb, R.drawable.nv_white);
        }
        ImageView ivImage1 = (ImageView) holder.getView(R.id.ivImage1);
        ImageView ivImage2 = (ImageView) holder.getView(R.id.ivImage2);

        // A null or empty circle list hides both previews. Otherwise the first image always shows,
        // the second shows only when a second entry exists, and further entries are ignored.
        // Visibility is set on both branches because holders are recycled.
        List<NearbyEntity.DataDTO.Data.CircleDTO> circleList = item.getCircle();
        if(circleList == null || circleList.isEmpty())
        {
            ivImage1.setVisibility(View.GONE);
            ivImage2.setVisibility(View.GONE);
        }else{
            ivImage1.setVisibility(View.VISIBLE);
            String url1 = ConfigDataUtils.getCdn()+ circleList.get(0).getImageUrl();
            //加载图片
            ShowImageUtils.loadRoundImage(url1, com.privilio.app.chat.utils.Utils.dp2px(mContext, 4), ivImage1);
            if(circleList.size() > 1)
            {
                String url2 = ConfigDataUtils.getCdn()+ circleList.get(1).getImageUrl();
                //加载图片
                ShowImageUtils.loadRoundImage(url2, com.privilio.app.chat.utils.Utils.dp2px(mContext, 4), ivImage2);
                ivImage2.setVisibility(View.VISIBLE);
            }else{
                ivImage2.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Returns "" when the input is empty, the parsed config is null or it has no entries.
     * Otherwise it walks the ids in input order and, for each one, appends every config name with
     * an equal _id followed by "、". For "3-7" with 3→A and 7→B, the buffer is "A、B、" and the
     * trailing separator is cut, giving "A、B". Unknown ids add nothing, and a repeated id repeats
     * its name.
     */
    private String likeJiu(String likeJiu)
    {
        String jiuStr = EBShareData.getjiuConfig();
        LikeJiuConfigData jiu = GsonUtils.parseJson(jiuStr, LikeJiuConfigData.class);
        if(TextUtils.isEmpty(likeJiu))
        {
            return "";
        }
        if(jiu == null)
        {
            return "";
        }
        List<LikeJiuConfigData.Data> arr = jiu.getData();
        if(arr == null || arr.isEmpty())
        {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer();
        String[] arrJiu = likeJiu.split("-");
            for(int i=0;i<arrJiu.length;i++){
                for(int j=0;j<arr.size();j++){
                    LikeJiuConfigData.Data  obj = arr.get(j);
                    int _id = obj.get_id();
                    String jiuId = arrJiu[i];
                    if(jiuId.equals(String.valueOf(_id))){
                        stringBuffer.append(obj.getName());
                        stringBuffer.append("、");
                    }
                }
            }

        // The buffer is empty when no id matched; otherwise substring drops the one-character
        // trailing "、".
        if(stringBuffer.length() == 0)
        {
            return "";
        }
        return stringBuffer.substring(0, stringBuffer.length()-1);
    }

}
