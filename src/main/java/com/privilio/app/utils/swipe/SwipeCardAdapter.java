/*
 * Binds party list entries to swipe-card views. A non-null item fills the content layout: cover
 * image, title, VIP badges, and a sign-up state icon chosen from ownership, the viewer's own
 * invitation status or a full headcount. The host's avatar, name, age, gender, location, time,
 * payment type and reward follow only when host info is present. A null item shows the ll_last
 * layout instead. setNewData keeps a reference to the list so SwipeCardCallBack can remove swiped
 * cards from it through getDatas.
 */
package com.privilio.app.utils.swipe;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.NickNameDaoDao;
import com.privilio.R;
import com.privilio.app.MyApplication;
import com.privilio.app.bean.PartyGetOneData;
import com.privilio.app.bean.PartyListData;
import com.privilio.app.dao.NickNameDao;
import com.privilio.app.utils.ConfigDataUtils;
import com.privilio.app.utils.DateUtils;
import com.privilio.app.utils.ShowImageUtils;
import com.privilio.app.utils.UserDataUtils;

import java.util.List;

public class SwipeCardAdapter extends BaseQuickAdapter<PartyListData.Data, BaseViewHolder> {

    /**
     * Same reference last passed to setNewData; SwipeCardCallBack removes entries from it on
     * swipe.
     */
    List<PartyListData.Data> datas;
    public

    SwipeCardAdapter(
    ) {
        super(R.layout.item_juhui_swipe_card);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartyListData.Data item) {
        // The three visibility calls run for every bind so a recycled view switches cleanly
        // between content and the null placeholder.
        if (item != null) {
            helper.setGone(R.id.ll_last, false);
            helper.setGone(R.id.ll_content, true);
            helper.setGone(R.id.iv_state, true);
            // Cover URL is the CDN prefix joined with the item's relative path; pic_bg shows while
            // it loads.
            ShowImageUtils.showImageView(mContext, R.drawable.pic_bg, ConfigDataUtils.getCdn() + item.getFront(), (ImageView) helper.getView(R.id.iv_fengm));
            helper.setText(R.id.tv_title, item.getInto());
            if (item.getUinfo() == null || item.getUinfo().getVip() == 0) {
                helper.setGone(R.id.ivVipTag, false);
                helper.setGone(R.id.ivVipRound, false);
            } else {
                helper.setGone(R.id.ivVipTag, true);
                helper.setGone(R.id.ivVipRound, true);
            }
            helper.addOnClickListener(R.id.iv_state);
            // The viewer's own party gets the view-applicants icon, checked before any invitation
            // state.
            if((item.getUid() + "").equals(UserDataUtils.getUserId())){
                helper.setImageResource(R.id.iv_state, R.drawable.chakanbm);
            }else if (item.getIvt() != null && item.getIvt().size() > 0) { //用户已经报名过了
                // Only the first invitation entry decides the icon. Status 0, 4, 6 and 7 show
                // signed up, 1 shows invited, anything else falls back to the sign-up icon.
                PartyGetOneData.Ivt ivt = item.getIvt().get(0);
                if (ivt.getStatus() == 0) {
                    helper.setImageResource(R.id.iv_state, R.drawable.yibaom);
                } else if (ivt.getStatus() == 1) {//已邀请
                    helper.setImageResource(R.id.iv_state, R.drawable.yiyaoq);
                } else if (ivt.getStatus() == 4 || ivt.getStatus() == 6 || ivt.getStatus() == 7) {//已报名
                    helper.setImageResource(R.id.iv_state, R.drawable.yibaom);
                } else {
                    helper.setImageResource(R.id.iv_state, R.drawable.baomin);
                }
            }else if(item.getNum() == item.getConfirmNum()){
                helper.setImageResource(R.id.iv_state, R.drawable.yimany);
            }else {//未报名过
                helper.setImageResource(R.id.iv_state, R.drawable.baomin);
            }


            // Without host info the host fields are left as they were, so a recycled view can
            // still show an earlier card's host data.
            if (item.getUinfo() == null) {
                return;
            }
            ShowImageUtils.showImageViewToCircle(mContext, R.drawable.pic_bg, ConfigDataUtils.getCdn() + item.getUinfo().getAvater(), (ImageView) helper.getView(R.id.iv_head));
            helper.addOnClickListener(R.id.iv_head);
            helper.addOnClickListener(R.id.tv_chat_msg);
            // Looks up a local remark the viewer saved for this host; the viewer id is parsed as
            // an int, so a non-numeric id throws NumberFormatException.
            NickNameDao nickNameDao = MyApplication.daoSession.queryBuilder(NickNameDao.class).where(
                    NickNameDaoDao.Properties.Uid.eq(Integer.parseInt(UserDataUtils.getUserId())),
                    NickNameDaoDao.Properties.Fid.eq(item.getUinfo().get_id())).build().unique();
            if (nickNameDao != null) {
                helper.setText(R.id.tv_name, nickNameDao.getRemark());
            } else {
                helper.setText(R.id.tv_name, item.getUinfo().getUnick());
            }
            helper.setText(R.id.tv_age, String.valueOf(item.getUinfo().getAge()));
            // Party status picks the badge: 0, 1 and 2 each have their own image, 3 and 5 share
            // one, and every other value gets the remaining image.
            switch (item.getStatus()){
                case 0:
                    helper.setImageResource(R.id.iv_shengh, R.drawable.shenghz_ra);
                    break;
                case 1:
                    helper.setImageResource(R.id.iv_shengh, R.drawable.baomz_ra);
                    break;
                case 2:
                    helper.setImageResource(R.id.iv_shengh, R.drawable.jingxz_ra);
                    break;
                case 3:
                case 5:
                    helper.setImageResource(R.id.iv_shengh, R.drawable.juhuiwc_ra);
                    break;
                default:
                    helper.setImageResource(R.id.iv_shengh, R.drawable.juhuiqx_ra);
                    break;
            }
            // Only genders 1 and 2 set the badge, so other values keep whatever a recycled view
            // showed.
            if (item.getUinfo().getGender() == 1) {
                helper.setBackgroundRes(R.id.llAgeSex, R.drawable.shop_3f7ef1_6c9df6_20);
                helper.setImageResource(R.id.iv_sex, R.drawable.nan_white);
            } else if (item.getUinfo().getGender() == 2) {
                helper.setBackgroundRes(R.id.llAgeSex, R.drawable.shop_ff8b8f_f2538c_8);
                helper.setImageResource(R.id.iv_sex, R.drawable.nv_white);
            }

            helper.setText(R.id.tv_address, item.getRoom() + "");
            // Under 100 m shows "<100m", under 1000 m shows metres, over 50000 m shows
            // province-city, else km to one decimal, floored: 2345 gives 2345/1000*10 = 23.45,
            // floor 23, /10 = 2.3km.
            if (item.getDistance() < 1000) {
                if (item.getDistance() < 100) {
                    helper.setText(R.id.tv_dis, "距离你<100m");
                } else {
                    helper.setText(R.id.tv_dis, "距离你 " + item.getDistance() + "m");
                }
            } else if (item.getDistance() > 50000) {
                helper.setText(R.id.tv_dis, item.getProvince() + "-" + item.getCity());
            } else {
                helper.setText(R.id.tv_dis, "距离你 " + Math.floor(item.getDistance() / (double) 1000 * 10) / 10 + "km");
            }
            // Start time is in seconds and multiplied by 1000 for the millisecond-based
            // formatters.
            helper.setText(R.id.tv_time, DateUtils.getDateToString3(item.getStartTime() * 1000L) + "  " + DateUtils.getDateToString4(item.getStartTime() * 1000L));
            if (item.getType().equals("0")) {//0-约会请客，1-AA制
                helper.setText(R.id.tv_type, "卡主请客");
            } else {
                helper.setText(R.id.tv_type, "AA制");
            }
            // A reward of "0" hides both reward icons and the reward text; any other string shows
            // them.
            if (item.getDiamond().equals("0")) {
                helper.setGone(R.id.iv_hz,false);
                helper.setText(R.id.tv_num, "限" + item.getNum() + "人");
                helper.setGone(R.id.ivJiangli, false);
            } else {
                helper.setGone(R.id.iv_hz,true);
                helper.setText(R.id.tv_num, "限" + item.getNum() + "人 | 奖励" + item.getDiamond());
                helper.setGone(R.id.ivJiangli, true);
            }

        } else {
            helper.setGone(R.id.ll_last,true);
            helper.setGone(R.id.ll_content,false);
            helper.setGone(R.id.iv_state,false);
        }
    }

    /**
     * Also stores the reference so getDatas returns the list the swipe callback edits.
     */
    @Override
    public void setNewData(List<PartyListData.Data> data) {
        super.setNewData(data);
        datas = data;
    }

    public List<PartyListData.Data> getDatas() {
        return datas;
    }

}
