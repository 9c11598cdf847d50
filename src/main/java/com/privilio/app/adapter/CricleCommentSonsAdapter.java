/*
 * Binds the reply comments under one moments comment into rows, one row per reply. Each row reads
 * the replier's profile and the replied-to user's profile from a JSON string keyed by user id. It
 * shows the avatar, VIP badges, gender icon, nickname, time, reply label and content, and the
 * nickname prefers a remark the current user saved locally. Taps go to a listener of the parent
 * comment adapter's type. That listener is set together with the parent comment in
 * setOnItemClickListener, and taps also hand over this adapter and its list.
 */
package com.privilio.app.adapter;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.NickNameDaoDao;
import com.privilio.R;
import com.privilio.app.MyApplication;
import com.privilio.app.bean.CommentData;
import com.privilio.app.chat.widget.GifTextView;
import com.privilio.app.dao.NickNameDao;
import com.privilio.app.utils.DateUtils;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.ManHeadUtils;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.jiujian.base.BaseActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 朋友圈2级评论列表
 */
public class CricleCommentSonsAdapter extends BaseQuickAdapter<CommentData.Data2, BaseViewHolder> {

    /**
     * Activity used to load the circular avatar.
     */
    BaseActivity mContext;
    /**
     * Passed to GifTextView.setSpanText when the content is rendered.
     */
    public final Handler handler = new Handler();
    CricleCommentAdapter.onItem onItemClickListener;
    /**
     * The parent comment; its id goes with every row click, so it is set together with the
     * listener.
     */
    CommentData.Data2 item;
    /**
     * The list given to the constructor, handed to the listener on click and long press so it can
     * act on the list.
     */
    List<CommentData.Data2> data;

    public void setOnItemClickListener(CricleCommentAdapter.onItem onItemClickListener, CommentData.Data2 item) {
        this.onItemClickListener = onItemClickListener;
        this.item = item;
    }

    public CricleCommentSonsAdapter(BaseActivity activity, List<CommentData.Data2> data) {
        super(R.layout.layout_cricle_comment_sons_item);
        this.mContext = activity;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentData.Data2 sonsitem) {
        ImageView iv_avater = (ImageView) helper.getView(R.id.iv_head);

        CommentData.Uinfo uinfo = null;
        // The uinfo string is a JSON object whose keys are user ids as strings. A uid of 42 reads
        // key "42". Any failure while parsing or looking up leaves uinfo null.
        try {
            //用于显示头像、昵称、和性别等基本信息，uinfo中存放的是发出此条评论人的信息
            uinfo = GsonUtils.parseJson(new JSONObject(sonsitem.getData2UinfoStr()).getJSONObject("" + sonsitem.getUid()).toString(), CommentData.Uinfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When the profile could not be read, the avatar, badges, gender and nickname views are
        // not touched for this row.
        if (uinfo != null) {
            ManHeadUtils.setAvaterImgCircle(uinfo.getAvater(), mContext, iv_avater, sonsitem.getUid());
            // VIP 0 hides both badges; any other value shows both, because setGone's second
            // argument means visible.
            if (uinfo.getVip() == 0) {//非VIP
                helper.setGone(R.id.ivVipTag, false);
                helper.setGone(R.id.ivVipRound, false);
            } else {
                helper.setGone(R.id.ivVipTag, true);
                helper.setGone(R.id.ivVipRound, true);
            }
            // Only 1 and 2 choose an icon; any other value leaves the gender image as it was.
            int gender = uinfo.getGender();
            if (gender == 1) {//男
                helper.setImageResource(R.id.iv_gander, R.drawable.nan_yuan);
            } else if (gender == 2) {//女
                helper.setImageResource(R.id.iv_gander, R.drawable.nv_yuan);
            }

            // Looks up a remark where Uid is the current user and Fid is the commenter; unique()
            // gives at most one row. getUserId must be numeric for parseInt here.
            NickNameDao user = MyApplication.daoSession.queryBuilder(NickNameDao.class)
                    .where(NickNameDaoDao.Properties.Uid.eq(Integer.parseInt(UserDataUtils.getUserId())),
                            NickNameDaoDao.Properties.Fid.eq(uinfo.get_id())).build().unique();

            if (user != null) {
                helper.setText(R.id.tv_unick, user.getRemark());
            } else {
                //昵称
                helper.setText(R.id.tv_unick, uinfo.getUnick());
            }
            //头像
            ManHeadUtils.setAvaterImgCircle(uinfo.getAvater(), mContext, iv_avater, sonsitem.getUid());
        }
        //时间
        helper.setText(R.id.tv_time, DateUtils.getStandardDate3(sonsitem.getTime()));

        //评论内容
        GifTextView tv_content = (GifTextView) helper.getView(R.id.tv_content);

        // The replied-to user is read from the same id-keyed JSON map, using reuid as the key.
        CommentData.Uinfo huifu_unick = null;
        try {
            // A missing key throws JSONException, so the reply label is then left unset for this
            // row.
            huifu_unick = GsonUtils.parseJson(new JSONObject(sonsitem.getData2UinfoStr()).getJSONObject("" + sonsitem.getReuid()).toString(), CommentData.Uinfo.class);
            NickNameDao user = MyApplication.daoSession.queryBuilder(NickNameDao.class).where(NickNameDaoDao.Properties.Uid.eq(Integer.parseInt(UserDataUtils.getUserId())), NickNameDaoDao.Properties.Fid.eq(huifu_unick.get_id())).build().unique();
            //回复
            if (user != null) {
                helper.setText(R.id.tv_huifu, "回复 " + user.getRemark() + ": ");
            } else {
                helper.setText(R.id.tv_huifu, "回复 " + huifu_unick.getUnick() + ": ");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Appending "" turns the content into a String before GifTextView renders its spans with
        // the handler.
        tv_content.setSpanText(handler, sonsitem.getContent() + "", false);

        //点击事件的处理
        helper.setOnClickListener(R.id.item_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    CommentData.Uinfo uinfo = null;
                    try {
                        uinfo = GsonUtils.parseJson(new JSONObject(sonsitem.getData2UinfoStr()).getJSONObject("" + sonsitem.getUid()).toString(), CommentData.Uinfo.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    onItemClickListener.sonsItem(uinfo, item.get_id(), CricleCommentSonsAdapter.this, data);
                }
            }
        });
        // Passes this reply, this adapter, null and -1, the list and the adapter position read at
        // press time.
        helper.setOnLongClickListener(R.id.item_content, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) {
                    CommentData.Uinfo uinfo2 = null;
                    try {
                        uinfo2 = GsonUtils.parseJson(new JSONObject(sonsitem.getData2UinfoStr()).getJSONObject("" + sonsitem.getUid()).toString(), CommentData.Uinfo.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    onItemClickListener.onCommentLongClick(uinfo2, sonsitem, CricleCommentSonsAdapter.this, null, -1, data, helper.getAdapterPosition());
                }
                // Returning true consumes the long press, so the click listener does not
                // also fire when the finger is released.
                return true;
            }
        });
        // Forwards the replier's profile, parsed at tap time, to onHeaderClick.
        helper.setOnClickListener(R.id.iv_head, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommentData.Uinfo uinfo = null;
                try {
                    uinfo = GsonUtils.parseJson(new JSONObject(sonsitem.getData2UinfoStr()).getJSONObject("" + sonsitem.getUid()).toString(), CommentData.Uinfo.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                onItemClickListener.onHeaderClick(uinfo);
            }
        });


    }

    /**
     * Returning the position gives every row its own view type, so a holder is only ever rebound
     * at the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
