/*
 * Shows the comments of a circle post, each with author info parsed from a JSON string, a
 * remark-aware nickname, emoji-capable text and a nested list of replies. On the first bind of a
 * row view, it creates a reply adapter over a fresh list and wires tap and long-press handlers
 * that pass both out through onItem. When the comment reports replies, it fetches the first two
 * through get_comment. get_comment posts a get_comments request, appends the results to the given
 * list, fills in author JSON, updates the expand label and refreshes the reply adapter. The expand
 * label fetches five more after the last loaded reply.
 */
package com.privilio.app.adapter;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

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
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.ManHeadUtils;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.app.view.VerticalRecyclerView;
import com.privilio.jiujian.base.BaseActivity;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CricleCommentAdapter extends BaseQuickAdapter<CommentData.Data2, BaseViewHolder> {
    /**
     * Hides the base adapter's context field with an activity-typed one, which is handed to the
     * avatar helper and the reply adapter.
     */
    BaseActivity mContext;

    /**
     * Handler() binds to the looper of the thread that builds the adapter; it is passed to
     * GifTextView when content text is set.
     */
    public final Handler mHandler = new Handler();


    /**
     * The list given to the constructor, passed as the comment list to onCommentLongClick;
     * setNewData leaves it unchanged.
     */
    List<CommentData.Data2> data;

    public CricleCommentAdapter(BaseActivity mContext, List<CommentData.Data2> data) {
        super(R.layout.layout_cricle_comment_item);
        this.mContext = mContext;
        this.data = data;
    }

    /**
     * The avatar click calls onHeaderClick without a null check, so a listener must be set before
     * rows can be tapped.
     */
    onItem onItemClickListener;

    public void setOnItemClickListener(onItem onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * sonsItem receives the tapped comment's author, its id, and that row's reply adapter and
     * list, so the host can add a reply that then shows in the row. onCommentLongClick receives
     * the same kind of context plus a position and a type.
     */
    public interface onItem {
        void sonsItem(CommentData.Uinfo fid, int cid, CricleCommentSonsAdapter cricleCommentSonsAdapter, List<CommentData.Data2> sonsData);

        void onHeaderClick(CommentData.Uinfo fid);

        void onCommentLongClick(CommentData.Uinfo fid, CommentData.Data2 datas, CricleCommentSonsAdapter sonsAdapter, List<CommentData.Data2> data, int position, List<CommentData.Data2> sonsData, int type);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentData.Data2 resultsBean) {
        //动态
        if (resultsBean.getStatus() == -100) {
            // Status -100 hides the whole row and skips all other binding.
            helper.setGone(R.id.item_bg, false);
            return;
        }

        CommentData.Uinfo Uinfo = null;
        try {
            // getData2UinfoStr holds a JSON object keyed by user id text, and the author is the
            // entry under this comment's uid; for uid 42 the key is "42". A missing key throws
            // JSONException, which is caught and leaves Uinfo null.
            Uinfo = GsonUtils.parseJson(new JSONObject(resultsBean.getData2UinfoStr()).getJSONObject("" + resultsBean.getUid()).toString(), CommentData.Uinfo.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Without an author, the rest of the row is not bound.
        if (Uinfo == null) return;
        //头像
        ImageView ivHead = helper.getView(R.id.iv_head);
        ManHeadUtils.setAvaterImgCircle(Uinfo.getAvater(), mContext, ivHead, resultsBean.getUid());
        // Effectively final copy so the anonymous click listener can capture it.
        CommentData.Uinfo finalUinfo = Uinfo;
        helper.setOnClickListener(R.id.iv_head, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onHeaderClick(finalUinfo);
            }
        });

        int gender = Uinfo.getGender();
        if (gender == 1) {
            helper.setImageResource(R.id.iv_gander, R.drawable.nan_yuan);
        } else if (gender == 2) {
            helper.setImageResource(R.id.iv_gander, R.drawable.nv_yuan);
        }

        //角标
        if (Uinfo.getVip() == 0) {
            helper.setGone(R.id.ivVipRound, false);
            helper.setGone(R.id.ivVipTag, false);
        } else {
            helper.setGone(R.id.ivVipTag, true);
            helper.setGone(R.id.ivVipRound, true);
        }

        //时间
        helper.setText(R.id.tv_time, DateUtils.getStandardDate3(resultsBean.getTime()));
        //备注
        NickNameDao nickNameDao = MyApplication.daoSession.queryBuilder(NickNameDao.class).where(NickNameDaoDao.Properties.Uid.eq(Integer.parseInt(UserDataUtils.getUserId())), NickNameDaoDao.Properties.Fid.eq(Uinfo.get_id())).build().unique();
        if (nickNameDao != null) {
            helper.setText(R.id.tv_unick, nickNameDao.getRemark());
        } else {
            helper.setText(R.id.tv_unick, Uinfo.getUnick());
        }
        //动态内容
        GifTextView tv_content = (GifTextView) helper.getView(R.id.tv_content);
        tv_content.setSpanText(mHandler, resultsBean.getContent() + "", false);
        //子回复内容
        VerticalRecyclerView sonsRecyclerView = helper.getView(R.id.verticalRecyclerView);
        // Only the first bind of a given row view builds the reply list. Because getItemViewType
        // gives each position its own view type, that view stays with one comment, and later binds
        // reuse its adapter, listeners and loaded replies.
        if (sonsRecyclerView.getAdapter() == null) {

            sonsRecyclerView.setVisibility(View.VISIBLE);
            // The reply list view is tagged with this comment's id.
            sonsRecyclerView.setTag(resultsBean.get_id());
            List<CommentData.SonsData> sonsData = new ArrayList<>();
            // sonsData only decides whether to fetch and supplies the first reid. The replies
            // shown are sonsData2.
            // HttpUtil drops an empty "data" list, so sons without replies has none.
            if (resultsBean.getSons() != null && resultsBean.getSons().getData() != null)
                sonsData.addAll(resultsBean.getSons().getData());

            List<CommentData.Data2> sonsData2 = new ArrayList<>();
            // The list and adapter are created once per row and shared by the initial fetch, the
            // expand label and both callbacks, so replies the host adds through sonsItem appear
            // here.
            CricleCommentSonsAdapter cricleCommentSonsAdapter = new CricleCommentSonsAdapter(mContext, sonsData2);
            cricleCommentSonsAdapter.setNewData(sonsData2);
            // The reply adapter gets the same listener plus the parent comment, so taps inside
            // replies reach the same host callbacks.
            cricleCommentSonsAdapter.setOnItemClickListener(onItemClickListener, resultsBean);

            helper.setOnClickListener(R.id.item_content, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //回复点击
                    if (onItemClickListener != null) {
                        CommentData.Uinfo Uinfo = null;
                        try {
                            // The author is parsed again at tap time; if parsing fails, sonsItem
                            // receives null for it.
                            Uinfo = GsonUtils.parseJson(new JSONObject(resultsBean.getData2UinfoStr()).getJSONObject("" + resultsBean.getUid()).toString(), CommentData.Uinfo.class);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        onItemClickListener.sonsItem(Uinfo, resultsBean.get_id(), cricleCommentSonsAdapter, sonsData2);
                    }
                }
            });

            helper.setOnLongClickListener(R.id.item_content, new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    //长按评论
                    if (onItemClickListener != null) {
                        CommentData.Uinfo Uinfo = null;
                        try {
                            Uinfo = GsonUtils.parseJson(new JSONObject(resultsBean.getData2UinfoStr()).getJSONObject("" + resultsBean.getUid()).toString(), CommentData.Uinfo.class);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // A top-level comment passes null for its sons list and -1 as type.
                        // Returning true consumes the long press, so releasing does not fire the
                        // item_content click.
                        onItemClickListener.onCommentLongClick(Uinfo, resultsBean, cricleCommentSonsAdapter, data, helper.getAdapterPosition(), null, -1);
                    }
                    return true;
                }
            });


            sonsRecyclerView.setAdapter(cricleCommentSonsAdapter);
            // The first fetch runs only when the server sent at least one reply, starting from
            // start_id "0" with a page size of 2.
            if (sonsData.size() > 0) {
                //加载子评论
                String cid = resultsBean.getCid() + "";
                // The first fetch uses the reid of the first reply in the server's preview.
                String reid = sonsData.get(0).getReid() + "";
                //子回复
                get_comment(null, cid, reid, "0", null, sonsData2, cricleCommentSonsAdapter, (TextView) helper.getView(R.id.tv_sons_more), resultsBean, 2);
            }


            helper.setOnClickListener(R.id.tv_sons_more, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //展开全部
                    String cid = resultsBean.getCid() + "";
                    // Before any reply has loaded, tapping the label does nothing.
                    if (sonsData2.isEmpty()) return;
                    String reid = sonsData2.get(sonsData2.size() - 1).getReid() + "";
                    // Continues after the last loaded reply, using its reid and its id as
                    // start_id, and asks for 5 more.
                    get_comment(null, cid, reid, sonsData2.get(sonsData2.size() - 1).get_id() + "", null, sonsData2, cricleCommentSonsAdapter, (TextView) helper.getView(R.id.tv_sons_more), resultsBean, 5);
                }
            });


        }
        // Runs on every bind, even when the reply adapter already exists. Nothing in this adapter
        // makes the label visible again once it is hidden.
        if (resultsBean.getSons() == null || resultsBean.getSons().getData() == null) {
            helper.getView(R.id.tv_sons_more).setVisibility(View.GONE);
        }
    }

    /**
     * Fetches replies for one comment and appends them to sonsData, then updates tv_sons_more from
     * the comment's reply count and refreshes the given reply adapter. pageSize is both the
     * request's pagesize and the threshold for hiding the label.
     */
    public void get_comment(String fid, String cid, String reid, String start_id, String reuid, List<CommentData.Data2> sonsData, CricleCommentSonsAdapter cricleCommentSonsAdapter, TextView tv_sons_more, CommentData.Data2 resultsBean, int pageSize) {
        HashMap<String, String> parms = new HashMap<>();
        parms.put("mod", "circle");
        parms.put("act", "get_comments");
        parms.put("uid", UserDataUtils.getUserId());
        parms.put("sn", UserDataUtils.getUserSn());
        // Null arguments are left out of the request rather than sent as empty values.
        if (fid != null)
            parms.put("fid", fid);
        if (cid != null)
            parms.put("cid", cid);
        if (reid != null)
            parms.put("reid", reid);
        if (start_id != null)
            parms.put("start_id", start_id);
        if (reuid != null)
            parms.put("reuid", reuid);
        // page is always 1; further pages are reached by moving start_id forward.
        parms.put("page", String.valueOf(1));
        parms.put("pagesize", String.valueOf(pageSize));
        HttpUtil.postHttp(parms, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response) {
                //子评论回复
                CommentData CommentData = GsonUtils.parseJson(response, CommentData.class);
                // Only ok == 1 changes anything; other codes leave the list and label as they
                // were.
                if (CommentData.getOk() == 1) {
                    if (CommentData.getData() != null && CommentData.getData().getData() != null) {
                        // New replies are appended, so an expand adds to the preview instead of
                        // replacing it.
                        sonsData.addAll(CommentData.getData().getData());
                        for (int i = 0; i < sonsData.size(); i++) {
                            try {
                                // Replies without their own author JSON get the response's
                                // data.uinfos object, so a reply row can look its author up by
                                // uid. Entries that already have one keep it.
                                if (sonsData.get(i).getData2UinfoStr() == null) {
                                    sonsData.get(i).setData2UinfoStr(new JSONObject(response).getJSONObject("data").getJSONObject("uinfos").toString());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // The check uses the whole list, not only this page. Example with a reply
                        // count of 7: the preview loads 2, which is not less than 2, so the label
                        // stays and shows 5 remaining. Expanding adds 5, giving 7, which is not
                        // less than 5, but 7 <= 7 hides the label. If the first fetch returns only
                        // 1 reply, 1 < 2 hides the label at once.
                        if (sonsData.size() < pageSize) {
                            tv_sons_more.setVisibility(View.GONE);
                        } else {
                            // Relies on getSons() being non-null. The label is hidden when sons
                            // data is absent, so this branch is reached only from fetches where
                            // sons exists.
                            if (resultsBean.getSons().getCount() <= sonsData.size()) {
                                tv_sons_more.setVisibility(View.GONE);
                            }
                            // The text is set even when the label was just hidden; the number in
                            // it is the reply count minus the replies loaded.
                            tv_sons_more.setText("\u5c55\u5f00\u5168\u90e8" + (resultsBean.getSons().getCount() - sonsData.size()) + "\u6761\u8bc4\u8bba");
                        }
                    }
                    // Refreshes the reply adapter whenever ok == 1, even when the page brought no
                    // data.
                    cricleCommentSonsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(ApiException e) {
                // Failures are only logged; the list, the label and the adapter stay as they were.
                Log.i("CommentDataCommentData", "" + e.getMessage());
            }
        });


    }


    @Override
    public void setNewData(@Nullable List<CommentData.Data2> data) {
        // Only forwards to the base adapter; the data field keeps the constructor's list.
        super.setNewData(data);
    }


    @Override
    public int getItemViewType(int position) {
        // One view type per position keeps each row's views, and the reply setup done once in
        // convert, tied to a single comment.
        return position;
    }

}
