/*
 * Binds party participant rows, whose controls depend on whether the current user owns the party.
 * convert draws the avatar, remark or nickname, VIP badges, age and gender, and sets a row click
 * that opens another user's profile and logs an analytics event. It then hands off to selfParty
 * for the owner or otherParty for everyone else. Both look up the participant in the party's Ivt
 * list by uid and pick a button or status text from that record's status. setPartyGetOneData must
 * be called before any row binds, since convert reads the owner uid from it; status and
 * OnItemClick supply the viewer's state and the owner actions.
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
import com.privilio.app.bean.PartyGetOneData;
import com.privilio.app.dao.NickNameDao;
import com.privilio.app.utils.ConfigDataUtils;
import com.privilio.app.utils.ShowImageUtils;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.ui.activity.home.GetFriendInfoActivity;
import com.privilio.jiujian.ui.activity.mes.ChatActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class PartyUnifoAdapter extends BaseQuickAdapter<PartyGetOneData.Uinfo, BaseViewHolder> {

    /**
     * Receives kick-out and invite taps from owner rows. Those buttons call it directly, so it
     * must be set before they can be tapped.
     */
    OnItemClick onItemClick;
    /**
     * Read only in otherParty, where 1 or 2 switches rows from the chat button to invitation
     * status text.
     */
    int status;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    PartyGetOneData partyGetOneData;
    /**
     * Rebinds all rows because every row's controls derive from this party data.
     */
    public void setPartyGetOneData(PartyGetOneData partyGetOneData) {
        this.partyGetOneData = partyGetOneData;
        notifyDataSetChanged();
    }

    public PartyUnifoAdapter(BaseActivity mContext)
    {
        super(R.layout.party_unifo_item);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, PartyGetOneData.Uinfo item) {

        // A null entry shows a fixed text, hides the gender icon, clears the row click listener
        // and skips everything else.
        if (item == null) {
            holder.setText(R.id.tv_name, mContext.getText(R.string.yhybsc));
            holder.setGone(R.id.iv_sex, false);
            holder.setOnClickListener(R.id.item_bg, null);
            return;
        }

        ShowImageUtils.showImageViewToCircle(mContext, R.drawable.pic_bg, ConfigDataUtils.getCdn()+item.getAvater(), (ImageView) holder.getView(R.id.iv_head));
        // Opens a profile only for other users, comparing ids as strings because the stored user
        // id is a string. These extras are strings, whereas the chat intent in otherParty passes
        // fid as an int.
        holder.setOnClickListener(R.id.item_bg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!(""+item.get_id()).equals(UserDataUtils.getUserId())) {
                    //跳转到用户页
                    Intent intent = new Intent(mContext, GetFriendInfoActivity.class);
                    intent.putExtra("fid", item.get_id()+"");
                    intent.putExtra("unik", item.getUnick());
                    intent.putExtra("avater", item.getAvater());
                    mContext.startActivity(intent);
                    Map<String, Object> map = new HashMap<>();
                    map.put("Jump_to", "酒局详情");
                    MobclickAgent.onEventObject(mContext, "Otheruser_Jump", map);
                }
            }
        });

        // A remark the current user saved for this participant replaces the server nickname when
        // present.
        NickNameDao nickNameDao = MyApplication.daoSession.queryBuilder(NickNameDao.class)
                .where(
                        NickNameDaoDao.Properties.Uid.eq(Integer.parseInt(UserDataUtils.getUserId())),
                        NickNameDaoDao.Properties.Fid.eq(item.get_id())
                )
                .build().unique();

        if(nickNameDao != null)
        {
            holder.setText(R.id.tv_name, nickNameDao.getRemark());
        }else{
            holder.setText(R.id.tv_name, item.getUnick());
        }

        if (item.getVip() == 0) {
            holder.setGone(R.id.ivVipTag, false);
            holder.setGone(R.id.ivVipRound, false);
        }else{
            holder.setGone(R.id.ivVipTag, true);
            holder.setGone(R.id.ivVipRound, true);
        }

        holder.setText(R.id.tv_age, item.getAge()+"岁");
        // The gender icon is made visible here because null entries hide it and holders are
        // recycled.
        holder.setGone(R.id.iv_sex, true);
        if (item.getGender() == 1) {
            holder.setImageResource(R.id.iv_sex, R.drawable.nan_yuan);
        }

        else if (item.getGender() == 2) {
            holder.setImageResource(R.id.iv_sex, R.drawable.nv_yuan);
        }

        //房主
        if (("" +partyGetOneData.getData().getData().getUid()).equals(UserDataUtils.getUserId()))
        {
            selfParty(holder, item);
        }else{
            otherParty(holder, item);
        }
    }



    //自己是房主
    public void selfParty(BaseViewHolder holder, PartyGetOneData.Uinfo item){
        // Both controls start hidden, so a row with no matching Ivt entry, including the owner's
        // own row, shows neither.
        holder.setGone(R.id.tv_btn, false);
        holder.setGone(R.id.tv_status, false);
        if (partyGetOneData.getData().getIvt() != null && partyGetOneData.getData().getIvt().size() > 0) {

            for (PartyGetOneData.Ivt ivt : partyGetOneData.getData().getIvt()) {
                // Matches this row's user and skips the current user's own entry. When several
                // entries match, each overwrites the text, so the last one decides it, while a
                // button made visible by an earlier match stays visible.
                if (("" + ivt.getUid()).equals("" + item.get_id()) && !("" + ivt.getUid()).equals(UserDataUtils.getUserId())) {
                    // Status 1 shows a kick-out button that passes the Ivt id and row item to
                    // kickOut. Statuses 2 through 8 each show a fixed status text. Any other value
                    // shows an invite button that calls ivtSign with the Ivt id and 1.
                    if (ivt.getStatus() == 1) {
                        holder.setGone(R.id.tv_btn, true);
                        holder.setText(R.id.tv_btn, R.string.yichu);
                        holder.setBackgroundRes(R.id.tv_btn, R.drawable.shop_f9526c_stoke_30);
                        holder.setTextColor(R.id.tv_btn, mContext.getResources().getColor(R.color.c_F9526C));
                        holder.setOnClickListener(R.id.tv_btn, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onItemClick.kickOut(ivt.get_id(), item);
                            }
                        });
                    }else if (ivt.getStatus() == 2) {
                        holder.setGone(R.id.tv_status, true);
                        holder.setText(R.id.tv_status, R.string.yiqiand);
                    }else if (ivt.getStatus() == 3) {
                        holder.setGone(R.id.tv_status, true);
                        holder.setText(R.id.tv_status, R.string.yiwanc);
                    }else if (ivt.getStatus() == 4) {
                        holder.setGone(R.id.tv_status, true);
                        holder.setText(R.id.tv_status, R.string.kzzdtc);
                    }else if (ivt.getStatus() == 5) {
                        holder.setGone(R.id.tv_status, true);
                        holder.setText(R.id.tv_status, R.string.yishanc);
                    }else if (ivt.getStatus() == 6) {
                        holder.setGone(R.id.tv_status, true);
                        holder.setText(R.id.tv_status, R.string.yituicbaom);
                    }else if (ivt.getStatus() == 7) {
                        holder.setGone(R.id.tv_status, true);
                        holder.setText(R.id.tv_status, R.string.yituicxies);
                    }else if (ivt.getStatus() == 8) {
                        holder.setGone(R.id.tv_status, true);
                        holder.setText(R.id.tv_status, R.string.xitongqx);
                    }else{
                        holder.setGone(R.id.tv_btn, true);
                        holder.setText(R.id.tv_btn, R.string.yaoqing);
                        holder.setBackgroundRes(R.id.tv_btn, R.drawable.shop_circle_pur_30);
                        holder.setTextColor(R.id.tv_btn, mContext.getResources().getColor(R.color.white));
                        holder.setOnClickListener(R.id.tv_btn, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //邀请
                                onItemClick.ivtSign(ivt.get_id(), 1);
                            }
                        });
                    }
                }

            }
        }

    }


    //自己不是房主
    public void otherParty(BaseViewHolder holder, PartyGetOneData.Uinfo item){
        // For a viewer with status 1 or 2, the chat button shows by default, and a matching Ivt
        // entry replaces it with status text. A null or empty Ivt list shows the yibaom text on
        // every row. Any other viewer status keeps just the button.
        if (status == 1 || status == 2 )
        {
            holder.setGone(R.id.tv_btn, true);
            holder.setGone(R.id.tv_status, false);
            if (partyGetOneData.getData().getIvt() != null && partyGetOneData.getData().getIvt().size() > 0) {

                for (PartyGetOneData.Ivt ivt : partyGetOneData.getData().getIvt()) {
                    if (("" + ivt.getUid()).equals("" + item.get_id()) && !("" + ivt.getUid()).equals(UserDataUtils.getUserId())) {
                        holder.setGone(R.id.tv_btn, false);
                        holder.setGone(R.id.tv_status, true);
                        if (ivt.getStatus() == 1) {
                            holder.setText(R.id.tv_status, R.string.yiyaoq);
                        }else if (ivt.getStatus() == 2) {
                            holder.setText(R.id.tv_status, R.string.yiqiand);
                        }else if (ivt.getStatus() == 3) {
                            holder.setText(R.id.tv_status, R.string.yiwanc);
                        }else if (ivt.getStatus() == 4) {
                            holder.setText(R.id.tv_status, R.string.kzzdtc);
                        }else if (ivt.getStatus() == 5) {
                            holder.setText(R.id.tv_status, R.string.yishanc);
                        }else if (ivt.getStatus() == 6) {
                            holder.setText(R.id.tv_status, R.string.yituicbaom);
                        }else if (ivt.getStatus() == 7) {
                            holder.setText(R.id.tv_status, R.string.yituicxies);
                        }else if (ivt.getStatus() == 8) {
                            holder.setText(R.id.tv_status, R.string.xitongqx);
                        }else{
                            // Any status outside 1–8 falls back to the yibaom text here.
                            holder.setText(R.id.tv_status, R.string.yibaom);
                        }

                    }
                }
            }else{
                holder.setGone(R.id.tv_btn, false);
                holder.setGone(R.id.tv_status, true);
                holder.setText(R.id.tv_status, R.string.yibaom);
            }

        }else{
            holder.setGone(R.id.tv_btn, true);
            holder.setGone(R.id.tv_status, false);
        }
        // These overrides run after the status logic: the first row always gets the button. The
        // viewer's own row is checked last and always gets the fixed self label, even at position
        // 0.
        if (holder.getAdapterPosition() == 0){
            holder.setGone(R.id.tv_btn, true);
            holder.setGone(R.id.tv_status, false);
        }
        if (("" + item.get_id()).equals(UserDataUtils.getUserId())){
            holder.setGone(R.id.tv_btn, false);
            holder.setGone(R.id.tv_status, true);
            holder.setText(R.id.tv_status, "我");

        }
        // The listener is set on every row, but a tap on the viewer's own row does nothing. Other
        // rows open ChatActivity with fid as an int extra.
        holder.setOnClickListener(R.id.tv_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!("" +item.get_id()).equals(UserDataUtils.getUserId()))
                {
                    Intent intent = new Intent(mContext, ChatActivity.class);
                    intent.putExtra("fid", item.get_id());
                    mContext.startActivity(intent);
                }
            }
        });

    }

    /**
     * kickOut receives the Ivt record id and the row's user; ivtSign receives the Ivt id and the
     * value 1 from the invite button.
     */
    public interface OnItemClick{
        public void kickOut(int ivtId, PartyGetOneData.Uinfo uinfo);
        public void ivtSign(int ivtId, int status);
    }

}
