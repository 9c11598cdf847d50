/*
 * Binds chat messages to two row layouts: incoming rows are view type 1 and outgoing rows are view
 * type 2. Within each row, the message type decides which widgets show: text, picture, voice,
 * video, gift, system hints or gift receipts. The list given to the base adapter is also kept in
 * dataList. Both delete and openGift change that list in place, write the local message database
 * and then call notifyDataSetChanged. The host must call setMsgDAO before a gift can be opened,
 * and may register a click listener and the RecyclerView. Time separators are decided when a list
 * is set, not on each bind.
 */
package com.privilio.app.chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.MessageInfoDao;
import com.privilio.NickNameDaoDao;
import com.privilio.R;
import com.privilio.app.MyApplication;
import com.privilio.app.bean.CodeResultData;
import com.privilio.app.bean.DatingMsgData;
import com.privilio.app.bean.FirstMsgData;
import com.privilio.app.bean.GiftData;
import com.privilio.app.bean.ImgInfo;
import com.privilio.app.bean.VideoInfo;
import com.privilio.app.bean.socket.SYHBaseEvent;
import com.privilio.app.chat.utils.SecToTime;
import com.privilio.app.chat.utils.Utils;
import com.privilio.app.chat.widget.GifTextView;
import com.privilio.app.dao.MessageInfo;
import com.privilio.app.dao.NickNameDao;
import com.privilio.app.dao.SoundData;
import com.privilio.app.dialog.OpenGiftDialog;
import com.privilio.app.utils.ConfigDataUtils;
import com.privilio.app.utils.CustomPopWindow;
import com.privilio.app.utils.GlideUtil;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.ManHeadUtils;
import com.privilio.app.utils.ShowImageUtils;
import com.privilio.app.utils.ToastUtil;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.app.view.VerticalRecyclerView;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.ui.activity.home.GetFriendInfoActivity;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description:   聊天数据适配器
 */
public class ChatAdapter extends BaseMultiItemQuickAdapter<MessageInfo, BaseViewHolder> {
    /**
     * The single receiver for head, picture/video, voice and resend taps, set by
     * addItemClickListener. Every use checks it for null. Without one, head taps still open the
     * profile screen and the resend icon still flips back to the spinner, but nothing is reported
     * to the host.
     */
    private onItemClickListener onItemClickListener;

    /**
     * Set through setMsgDAO. openGift writes the claimed gift state and the locally built receipt
     * message through it, so it has to be set before any gift is opened.
     */
    private MessageInfoDao messageInfoDao;
    /**
     * Holds the list reference given in the constructor or setNewData. delete removes from it,
     * openGift updates and appends to it, and convert compares layout positions with its size, so
     * it must stay the list this adapter displays.
     */
    private List<MessageInfo> dataList;
    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * creates the adapter, and that thread must have one. It is handed to GifTextView.setSpanText
     * for both incoming and outgoing text.
     */
    public final Handler handler;
    /**
     * The list view registered through setRecyView. openGift scrolls it to the newly appended
     * receipt row; when it is null, that scroll is skipped.
     */
    private VerticalRecyclerView chat_msg_rv;
    /**
     * Returned by most long-click handlers. It is only assigned here, so those handlers always
     * report the long press as consumed, and the view's normal click does not also fire when the
     * finger lifts.
     */
    private boolean isLongClick = true;
    /**
     * Stored by setAudioManagerAndMediaPlayer as the host passes them in. Voice taps are not
     * played here; they are forwarded to onVoiceClick together with the row's voice icon.
     */
    private AudioManager audioManager;
    private MediaPlayer mediaPlayer;
    /**
     * Kept as the concrete activity type because showGiftDialog needs its support fragment manager
     * and also passes it to the dialog as parent.
     */
    private final BaseActivity activity;

    /**
     * Registers the two row layouts and marks time separators on the initial list. Unlike
     * setNewData, this does not drop entries with message type 7; convert hides such entries when
     * they fall on the incoming side.
     */
    public ChatAdapter(BaseActivity activity, List<MessageInfo> datas) {
        super(datas);
        // Fills the inherited mContext with the activity. convert and the long-press popups use it
        // for resources, layout inflation and starting the profile screen.
        mContext = activity;
        this.activity = activity;
        dataList = datas;
        // A null or empty list skips separator marking entirely, so there is no first element to
        // index.
        if (dataList != null && dataList.size() != 0) {
            // The first message always gets a separator.
            dataList.get(0).setIsShowTime(true);
            //上一条显示时间的下标
            int lastPosition = 0;
            // Each message is compared with the last message that got a separator, not with its
            // neighbour. For times 0, 2, 6, 9 and 12 minutes: 0 is marked; 2 is two minutes after
            // 0, so not marked; 6 is six after 0, so marked; 9 is three after 6, so not marked; 12
            // is six after 6, so marked. Flags are only set to true here, never cleared.
            for (int i = 0; i < dataList.size(); i++) {
                long dTime = dataList.get(i).getTime() - dataList.get(lastPosition).getTime();
                // The threshold is 300000 ms, and the times are in milliseconds, matching the
                // System.currentTimeMillis comparison in convert. A gap of exactly five minutes
                // counts as a new separator.
                if (dTime >= 5 * 60 * 1000) {//大于5分钟
                    dataList.get(i).setIsShowTime(true);
                    lastPosition = i;
                }
            }
        }
        handler = new Handler();
        // convert switches on these same two numbers: 1 builds incoming rows and 2 builds outgoing
        // rows. A type without a layout registered here is not handled by convert.
        addItemType(1, R.layout.item_chat_receive_text);
        addItemType(2, R.layout.item_chat_send_text);
    }

    /**
     * Replaces the data, removes entries with message type 7, then marks time separators again.
     * The filtering runs after super.setNewData and removes from the caller's list object itself.
     * That list must therefore support removal.
     */
    @Override
    public void setNewData(List<MessageInfo> data) {
        super.setNewData(data);
        dataList = data;
        if (dataList == null || dataList.size() == 0) {
            return;
        }

        //去除消息类型为7的条目
        Iterator<MessageInfo> iterator = dataList.iterator();
        // Removal goes through the iterator so the list can be changed while it is walked; calling
        // dataList.remove inside a for-each loop would throw ConcurrentModificationException.
        while (iterator.hasNext()) {
            MessageInfo next = iterator.next();
            if (next.getMessageType() == 7) {
                iterator.remove();
            }
        }

        // Every entry may have been type 7; an emptied list has no first element to mark, so the
        // method stops here.
        if (dataList.isEmpty()) {
            return;
        }
        /***************** 相邻两位显示时间超过了5分钟 ********************/
        dataList.get(0).setIsShowTime(true);
        //上一条显示时间的下标
        int lastPosition = 0;
        // The same last-marked-message rule as in the constructor. Messages already flagged by an
        // earlier pass stay flagged, because this loop only sets the flag to true.
        for (int i = 0; i < dataList.size(); i++) {
            long dTime = dataList.get(i).getTime() - dataList.get(lastPosition).getTime();
            if (dTime >= 5 * 60 * 1000) {//大于5分钟
                dataList.get(i).setIsShowTime(true);
                lastPosition = i;
            }
        }
    }

    //payloads 的意义，payloads 能够让我们知道需要刷新的是哪一个（或者是几个item）中的具体哪一个view（或者多个view），然后有选择性的刷新，以提高效率和性能，避免资源浪费
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // A row whose message type is -100 returns before the base adapter binds it, so its holder
        // keeps whatever widgets and text it showed last.
        MessageInfo messageInfo = getItem(position);
        if (messageInfo != null) {
            if (messageInfo.getMessageType() == -100) {
                return;
            }
        }
        // Any non-empty payloads list, whatever it contains, takes the partial path that only
        // updates the send progress and error icons. An empty or null list runs the full bind
        // through convert.
        if (payloads != null && !payloads.isEmpty()) {
            setSpeed(holder, getItem(position));
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * Partial refresh of the send state. State 3 shows the spinner, 5 hides both icons and 4 shows
     * the error icon; any other value leaves both icons as they are. Unlike the full bind, it
     * applies no 30-second timeout and attaches no resend listener.
     */
    private void setSpeed(BaseViewHolder viewHolder, MessageInfo items) {
        //设置上传进度条
        switch (items.getSendState()) {
            case 3:
                viewHolder.setGone(R.id.chat_item_progress, true);
                viewHolder.setGone(R.id.chat_item_error, false);
                break;
            case 5:
                viewHolder.setGone(R.id.chat_item_progress, false);
                viewHolder.setGone(R.id.chat_item_error, false);
                break;
            case 4:
                //发送失败
                viewHolder.setGone(R.id.chat_item_progress, false);
                viewHolder.setGone(R.id.chat_item_error, true);
                break;
        }
    }


    /**
     * Full bind of one row. The time label and the shared picture widgets are looked up first
     * because both sides use them. The view type then picks the side, and the message type picks
     * the visible widgets. Holders are reused, so widgets a branch does not set keep the state
     * left by the previous row bound to this holder.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final MessageInfo item) {
        int itemViewType = helper.getItemViewType();
        // Formats the message time with Utils.getTimeStringAutoShort2. The label's final
        // visibility is decided by isShowTime just below.
        helper.setText(R.id.tv_time, Utils.getTimeStringAutoShort2(item.getTime(), true));
        helper.setGone(R.id.tv_time, true);
        // rl_pictrue, iv_bofang, tv_length and iv_image are read for both sides, so both row
        // layouts must contain these ids or the later setVisibility calls fail.
        final RelativeLayout rl_pictrue = helper.getView(R.id.rl_pictrue);
        final ImageView playIcon = helper.getView(R.id.iv_bofang);
        final TextView lengthText = helper.getView(R.id.tv_length);
        final ImageView imageView = helper.getView(R.id.iv_image);

        //展示时间
        if (item.getIsShowTime()) {
            // isShowTime is set only by the separator passes in the constructor and setNewData. A
            // message appended later through dataList.add, such as an openGift receipt, is not
            // re-evaluated by those passes.
            helper.setGone(R.id.tv_time, true);
        } else {
            helper.setGone(R.id.tv_time, false);
        }

        switch (itemViewType) {
            // Incoming side: the sender's avatar and profile link, an optional group name label,
            // and then one branch per message type.
            case 1: {//左侧消息
                if (helper.getLayoutPosition() == dataList.size() - 1) {
                    helper.setGone(R.id.vv_bottom_left, false);
                } else {
                    helper.setGone(R.id.vv_bottom_left, false);
                }

                // Incoming picture, video and gift URLs are loaded as this CDN base plus the
                // stored path. Outgoing pictures and video thumbnails further down load their URLs
                // without this prefix.
                String cdn = ConfigDataUtils.getCdn();
                //左侧用户头像点击跳转到他人详情
                ImageView iv_left_head = helper.getView(R.id.iv_left_head);
                // The avatar comes from the message's sendToUserAvatar and is drawn as a circle,
                // with the message's VIP value passed to ManHeadUtils.
                ManHeadUtils.setAvaterImgCircle(item.getSendToUserAvatar(), mContext, iv_left_head, item.getVip());
                // Opens the sender's profile with the fid, unik and avater extras, then reports
                // the row's layout position at tap time. That position can differ from the
                // bind-time position if rows were inserted since.
                iv_left_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, GetFriendInfoActivity.class);
                        intent.putExtra("fid", "" + item.getFriendId());
                        intent.putExtra("unik", item.getSendToUserName());
                        intent.putExtra("avater", item.getSendToUserAvatar());
                        mContext.startActivity(intent);
                        if (onItemClickListener != null) {
                            onItemClickListener.onHeaderClick(helper.getLayoutPosition());
                        }
                    }
                });

                LinearLayout ll_left_bg = helper.getView(R.id.ll_left_bg);
                GifTextView tv_left_text = helper.getView(R.id.tv_left_text);
                // A non-zero gid marks a group message, and only then is the name label shown. It
                // prefers the current user's remark for that friend from the local nickname table
                // and otherwise uses the sender name. getUserId must be a numeric string for
                // Integer.parseInt, and unique() expects at most one matching row.
                if (item.getGid() != 0) {
                    NickNameDao nickNameDao = MyApplication.daoSession.queryBuilder(NickNameDao.class).where(NickNameDaoDao.Properties.Uid.eq(Integer.parseInt(UserDataUtils.getUserId())), NickNameDaoDao.Properties.Fid.eq(item.getFriendId())).build().unique();
                    if (nickNameDao != null) {
                        helper.setText(R.id.tv_unick, nickNameDao.getRemark());
                    } else {
                        helper.setText(R.id.tv_unick, item.getSendToUserName());
                    }

                    helper.setGone(R.id.tv_unick, true);
                } else {
                    helper.setGone(R.id.tv_unick, false);
                }

                //消息类型：
                // 0:文本 1:图片 2:语音 3:视频 4:礼物 1001:礼物已领取
                switch (item.getMessageType()) {
                    // Text bubble: shows the text widgets and hides the picture, voice and gift
                    // widgets. Bottom hints are then reset, and some may be turned back on from
                    // ext.
                    case 0://文本
                        helper.setGone(R.id.iv_vice, false);//隐藏未听语音的小标
                        // rl_msg is the bubble container. It is turned on explicitly because cases
                        // 6, 1000, 1001 and 7 hide it, and this holder may have shown one of those
                        // rows before.
                        helper.setGone(R.id.rl_msg, true);
                        helper.setGone(R.id.ll_left_bg, true);
                        helper.setGone(R.id.tv_left_text, true);
                        rl_pictrue.setVisibility(View.GONE);
                        helper.setGone(R.id.chat_item_voice_left, false);
                        helper.setGone(R.id.tv_voice_time_left, false);

                        if (!TextUtils.isEmpty(item.getContent())) {
                            final String replaceAll = item.getContent();
                            tv_left_text.setSpanText(handler, replaceAll, false);
                        }
                        // All gift widgets and bottom hints are hidden first, so the ext checks
                        // below turn on only the hints that apply to this message.
                        helper.setGone(R.id.ll_gift_left, false);
                        helper.setGone(R.id.vv_gift_state_left, false);
                        helper.setGone(R.id.tv_left_bottom, false);
                        helper.setGone(R.id.tv_left_bottom_else, false);
                        helper.setGone(R.id.tv_left_bottom_appointment, false);

                        //首条打招呼消息显示底部提示，dating为1时以底部提示显示消息内容
                        String ext = item.getExt();
                        // ext is parsed twice from the same JSON, first as FirstMsgData and then
                        // as DatingMsgData; the value "[]" is skipped. Both checks can apply. With
                        // firstMsg 1 and dating 1, tv_left_bottom first gets the greeting note,
                        // then the dating block hides the bubble and replaces that note with the
                        // content, while tv_left_bottom_else keeps its friendship note. Unlike the
                        // picture case, quotes are not unescaped here.
                        if (!TextUtils.isEmpty(ext)) {
                            if (!ext.equals("[]")) {
                                CharSequence charSequence1 = ext;
                                FirstMsgData extJson = GsonUtils.parseJson(charSequence1.toString(), FirstMsgData.class);
                                if (extJson != null) {
                                    // firstMsg 1 marks the greeting that opened the conversation.
                                    // Two fixed hints appear under it: one labels the message as a
                                    // greeting, the other states that the two users are now
                                    // friends.
                                    if (extJson.getFirstMsg() == 1) {
                                        //左侧底部小标
                                        helper.setText(R.id.tv_left_bottom, "以上为对方打招呼的消息");
                                        helper.setGone(R.id.tv_left_bottom, true);
                                        //左侧底部提示
                                        helper.setText(R.id.tv_left_bottom_else, "你们已成为好友，请文明聊天");
                                        helper.setGone(R.id.tv_left_bottom_else, true);
                                    }
                                }

                                DatingMsgData trinketExt = GsonUtils.parseJson(charSequence1.toString(), DatingMsgData.class);
                                if (trinketExt != null) {
                                    // dating 1 turns the message into a bottom hint. The bubble is
                                    // hidden and the raw content is shown as plain text, so emoji
                                    // spans set on the bubble above are not visible.
                                    if (trinketExt.getDating() == 1) {
                                        //隐藏左侧气泡
                                        helper.setGone(R.id.rl_msg, false);
                                        helper.setText(R.id.tv_left_bottom, item.getContent());
                                        helper.setGone(R.id.tv_left_bottom, true);
                                    }
                                }
                            }
                        }

                        //长按消息弹出Copy,delete编辑框
                        helper.setOnLongClickListener(R.id.ll_left_bg, new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                // Each long press inflates a new popup view and builds a new
                                // CustomPopWindow; nothing is cached between presses. The popup is
                                // dismissed after either action runs.
                                View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_left_chat_text, null);
                                //创建并显示popWindow
                                CustomPopWindow mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                                        .setView(contentView)
                                        .create();

                                // showAsDropDown places the popup's top edge at the anchor's
                                // bottom plus the y offset. Subtracting the anchor height plus the
                                // qb_px_40 dimension puts the popup's top that far above the
                                // anchor's top.
                                mCustomPopWindow.showAsDropDown(ll_left_bg, 0, (int) -(ll_left_bg.getHeight() + mContext.getResources().getDimension(R.dimen.qb_px_40)));

                                //根据ID获取控件
                                TextView tv_copy = contentView.findViewById(R.id.tv_copy);
                                tv_copy.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        copyText(mContext, item.getContent());
                                        mCustomPopWindow.dissmiss();
                                    }
                                });
                                TextView tv_delete = contentView.findViewById(R.id.tv_delete);
                                tv_delete.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // delete matches rows by msgId. friendId and gid only
                                        // select which database query runs: the one-to-one form or
                                        // the group form.
                                        delete(item.getFriendId(), item.getGid(), item.getMsgId());
                                        mCustomPopWindow.dissmiss();
                                    }
                                });
                                return isLongClick;
                            }
                        });
                        break;
                    case 1://图片
                        // Without an ext value, sizing and the image load are skipped, but the
                        // frame is still made visible below with its previous size and image.
                        if (!TextUtils.isEmpty(item.getExt())) {
                            // ext may arrive with quotes HTML-escaped as &quot;, so they are
                            // restored before parsing. The sent image and video branches parse ext
                            // without this step.
                            CharSequence charSequence = item.getExt().replace("&quot;", "\"");
                            ImgInfo extJson = GsonUtils.parseJson(charSequence.toString(), ImgInfo.class);
                            if (extJson != null) {
                                //调整大小-----------------------------------------------------------------
                                ViewGroup.LayoutParams pictrue = rl_pictrue.getLayoutParams();
                                ViewGroup.LayoutParams image = imageView.getLayoutParams();
                                // Keeps the aspect ratio inside two fixed dimensions. A landscape
                                // image gets the qb_px_135 width and a height of width divided by
                                // the ratio; otherwise it gets the qb_px_170 height and a width of
                                // height times the ratio. For 800×400 the ratio is 2.0, so the
                                // height is half that width. For 300×600 the ratio is 0.5, so the
                                // width is half that height. A square takes the second branch.
                                // Both values must be integer strings for parseInt.
                                int imageWidth = Integer.parseInt(extJson.getImageWidth());
                                int imageHeight = Integer.parseInt(extJson.getImageHeight());
                                float scaleRatio = (float) imageWidth / imageHeight;
                                int widthWidth = (int) mContext.getResources().getDimension(R.dimen.qb_px_135);
                                int widthHeight = (int) mContext.getResources().getDimension(R.dimen.qb_px_170);
                                if (imageWidth > imageHeight) {
                                    pictrue.width = widthWidth;
                                    int height = (int) (widthWidth / scaleRatio);
                                    pictrue.height = height;
                                    image.width = widthWidth;
                                    image.height = height;
                                } else {
                                    int width = (int) (widthHeight * scaleRatio);
                                    pictrue.width = width;
                                    pictrue.height = widthHeight;
                                    image.width = width;
                                    image.height = widthHeight;
                                }
                                // The frame and the image view get identical sizes. CENTER_CROP
                                // fills the image view, and the Glide request is given corner
                                // value 6 plus its own CenterCrop transformation.
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);//设置图片填充方式
                                imageView.setAdjustViewBounds(true);
                                imageView.setLayoutParams(image);
                                rl_pictrue.setLayoutParams(pictrue);
                                //调整大小-----------------------------------------------------------------
                                GlideUtil.loadRoundPicture(cdn + item.getImageUrl(), imageView, 6, new CenterCrop());
                            }
                        }
                        // These visibility settings run whether or not ext parsed. The play icon
                        // and duration label are hidden because this holder may last have shown a
                        // video.
                        helper.setGone(R.id.rl_msg, true);
                        playIcon.setVisibility(View.GONE);
                        lengthText.setVisibility(View.GONE);
                        helper.setGone(R.id.iv_vice, false);
                        helper.setGone(R.id.ll_left_bg, false);
                        helper.setGone(R.id.ll_gift_left, false);
                        helper.setGone(R.id.vv_gift_state_left, false);
                        helper.setGone(R.id.tv_left_bottom, false);
                        helper.setGone(R.id.tv_left_bottom_else, false);
                        helper.setGone(R.id.tv_left_bottom_appointment, false);
                        rl_pictrue.setVisibility(View.VISIBLE);

                        //点击消息[此处为图片]像是看大图
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Pictures and videos report through the same onImageClick
                                // callback. The listener tells them apart from the MessageInfo it
                                // receives.
                                if (onItemClickListener != null) {
                                    onItemClickListener.onImageClick(v, helper.getLayoutPosition(), item);
                                }
                            }
                        });

                        //长按消息弹出删除编辑框
                        helper.setOnLongClickListener(R.id.iv_image, new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_left_chat_pictrue, null);
                                //创建并显示popWindow
                                CustomPopWindow mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                                        .setView(contentView)
                                        .create();

                                // Incoming pictures and videos offer only delete. The popup is
                                // anchored to the frame rather than the image view, so it sits
                                // above the whole picture area.
                                mCustomPopWindow.showAsDropDown(rl_pictrue, 0, (int) -(rl_pictrue.getHeight() + mContext.getResources().getDimension(R.dimen.qb_px_40)));

                                TextView tv_delete = contentView.findViewById(R.id.tv_delete);
                                tv_delete.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        delete(item.getFriendId(), item.getGid(), item.getMsgId());
                                        mCustomPopWindow.dissmiss();
                                    }
                                });
                                return isLongClick;
                            }
                        });
                        break;
                    case 2://语音

                        //0:未视听，1:已视听
                        if (item.getIsListen() == 0) {//未播放
                            // isListen 0 shows the unheard dot; any other value hides it.
                            helper.setGone(R.id.iv_vice, true);//显示红点小标
                        } else {
                            helper.setGone(R.id.iv_vice, false);
                        }
                        //默认取本地语音长度
                        long longTime = item.getVoiceTime();
                        // The duration starts from the locally stored voiceTime and is replaced by
                        // soundTime from ext when that parses. soundTime is a decimal string
                        // truncated toward zero: "3.8" is shown as 3 followed by a quote mark.
                        // Newlines are stripped before parsing only when the raw ext contains any.
                        if (!TextUtils.isEmpty(item.getExt())) {
                            String realJon = item.getExt().replace("&quot;", "\"");
                            if (item.getExt().contains("\n")) {//去除换行
                                SoundData trinketExt = GsonUtils.parseJson(realJon.replace("\n", ""), SoundData.class);
                                if (trinketExt != null) {
                                    double soundTime = Double.parseDouble(trinketExt.getSoundTime());
                                    longTime = (long) soundTime;
                                }
                            } else {
                                SoundData trinketExt = GsonUtils.parseJson(realJon, SoundData.class);
                                if (trinketExt != null) {
                                    double soundTime = Double.parseDouble(trinketExt.getSoundTime());
                                    longTime = (long) soundTime;
                                }
                            }
                        }

                        helper.setGone(R.id.rl_msg, true);
                        helper.setGone(R.id.ll_left_bg, true);
                        helper.setGone(R.id.tv_left_text, false);
                        helper.setGone(R.id.ll_gift_left, false);
                        rl_pictrue.setVisibility(View.GONE);
                        helper.setGone(R.id.chat_item_voice_left, true);
                        helper.setGone(R.id.tv_voice_time_left, true);

                        helper.setText(R.id.tv_voice_time_left, longTime + "\"");
                        helper.setGone(R.id.vv_gift_state_left, false);
                        helper.setGone(R.id.tv_left_bottom, false);
                        helper.setGone(R.id.tv_left_bottom_else, false);
                        helper.setGone(R.id.tv_left_bottom_appointment, false);
                        //播放录音
                        helper.setOnClickListener(R.id.ll_left_bg, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onItemClickListener != null) {
                                    // The dot is hidden only in the view, and only when a listener
                                    // exists. isListen is not changed here, so a later rebind
                                    // shows the dot again unless the item is updated elsewhere.
                                    helper.setGone(R.id.iv_vice, false);
                                    ImageView imageView = helper.getView(R.id.chat_item_voice_left);
                                    onItemClickListener.onVoiceClick(imageView, helper.getLayoutPosition());
                                }
                            }
                        });

                        //长按消息弹出切换播放方式、删除编辑框
                        LinearLayout finalLl_left_bg = ll_left_bg;
                        ll_left_bg.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_left_chat_vovice, null);
                                //创建并显示popWindow
                                CustomPopWindow mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                                        .setView(contentView)
                                        .create();
                                mCustomPopWindow.showAsDropDown(finalLl_left_bg, 0, (int) -(finalLl_left_bg.getHeight() + mContext.getResources().getDimension(R.dimen.qb_px_40)));

                                //根据ID获取控件
                                TextView tv_Change = contentView.findViewById(R.id.tv_change);
                                // The label offers the mode not currently in use: when
                                // speakerphoneOn is true, the option switches to earpiece
                                // playback. Tapping only flips the global
                                // MyApplication.speakerphoneOn flag. No audio route changes here,
                                // so the effect depends on the code that reads that flag.
                                if (MyApplication.speakerphoneOn) {
                                    tv_Change.setText("听筒播放");
                                } else {
                                    tv_Change.setText("扬声器播放");
                                }
                                tv_Change.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        MyApplication.speakerphoneOn = !MyApplication.speakerphoneOn;
                                        mCustomPopWindow.dissmiss();
                                    }
                                });
                                contentView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        delete(item.getFriendId(), item.getGid(), item.getMsgId());
                                        mCustomPopWindow.dissmiss();
                                    }
                                });
                                return isLongClick;
                            }
                        });

                        break;
                    // Uses the same quote unescaping and sizing as the picture case, with
                    // videoWidth and videoHeight. The thumbnail is the CDN base plus imageUrl.
                    case 3://视频
                        if (!TextUtils.isEmpty(item.getExt())) {
                            String realJon = item.getExt();
                            Log.i("Dsadem.getExtadsa", "" + realJon);
                            realJon = realJon.replace("&quot;", "\"");
                            VideoInfo bean = GsonUtils.parseJson(realJon, VideoInfo.class);
                            if (bean != null) {
                                //调整大小-----------------------------------------------------------------
                                ViewGroup.LayoutParams pictrue = rl_pictrue.getLayoutParams();
                                ViewGroup.LayoutParams image = imageView.getLayoutParams();
                                int imageWidth = Integer.parseInt(bean.getVideoWidth());
                                int imageHeight = Integer.parseInt(bean.getVideoHeight());
                                float scaleRatio = (float) imageWidth / imageHeight;
                                int widthWidth = (int) mContext.getResources().getDimension(R.dimen.qb_px_135);
                                int widthHeight = (int) mContext.getResources().getDimension(R.dimen.qb_px_170);
                                if (imageWidth > imageHeight) {
                                    pictrue.width = widthWidth;
                                    int height = (int) (widthWidth / scaleRatio);
                                    pictrue.height = height;
                                    image.width = widthWidth;
                                    image.height = height;
                                } else {
                                    int width = (int) (widthHeight * scaleRatio);
                                    pictrue.width = width;
                                    pictrue.height = widthHeight;
                                    image.width = width;
                                    image.height = widthHeight;
                                }
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);//设置图片填充方式
                                imageView.setAdjustViewBounds(true);
                                imageView.setLayoutParams(image);
                                rl_pictrue.setLayoutParams(pictrue);
                                //调整大小-----------------------------------------------------------------
                                GlideUtil.loadRoundPicture(cdn + item.getImageUrl(), imageView, 6, new CenterCrop());
                                // videoTime is a decimal string truncated to an int before
                                // SecToTime formats it; for example, "12.9" becomes 12. A null or
                                // non-numeric value makes parseDouble throw.
                                lengthText.setText(SecToTime.secToTime((int) Double.parseDouble(bean.getVideoTime())));
                            }
                        }
                        helper.setGone(R.id.rl_msg, true);
                        // Unlike the picture case, the play icon and the duration label are shown.
                        playIcon.setVisibility(View.VISIBLE);
                        lengthText.setVisibility(View.VISIBLE);

                        helper.setGone(R.id.iv_vice, false);
                        helper.setGone(R.id.ll_left_bg, false);
                        helper.setGone(R.id.ll_gift_left, false);
                        helper.setGone(R.id.vv_gift_state_left, false);
                        helper.setGone(R.id.tv_left_bottom, false);
                        helper.setGone(R.id.tv_left_bottom_else, false);
                        helper.setGone(R.id.tv_left_bottom_appointment, false);
                        rl_pictrue.setVisibility(View.VISIBLE);

                        //点击视频进入播放界面
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onItemClickListener != null) {
                                    onItemClickListener.onImageClick(v, helper.getLayoutPosition(), item);
                                }
                            }
                        });

                        //长按视频弹出删除编辑框
                        helper.setOnLongClickListener(R.id.iv_image, new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_left_chat_pictrue, null);
                                //创建并显示popWindow
                                CustomPopWindow mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                                        .setView(contentView)
                                        .create();

                                mCustomPopWindow.showAsDropDown(rl_pictrue, 0, (int) -(rl_pictrue.getHeight() + mContext.getResources().getDimension(R.dimen.qb_px_40)));

                                TextView tv_delete = contentView.findViewById(R.id.tv_delete);
                                tv_delete.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        delete(item.getFriendId(), item.getGid(), item.getMsgId());
                                        mCustomPopWindow.dissmiss();
                                    }
                                });
                                return isLongClick;
                            }
                        });

                        break;
                    // Gift card: shows the gift layout and hides the bubble, picture and other
                    // hints.
                    case 4://礼物
                        helper.setGone(R.id.rl_msg, true);
                        helper.setGone(R.id.iv_vice, false);
                        helper.setGone(R.id.ll_gift_left, true);
                        helper.setGone(R.id.ll_left_bg, false);
                        rl_pictrue.setVisibility(View.GONE);
                        helper.setGone(R.id.tv_left_bottom_else, false);
                        helper.setGone(R.id.tv_left_bottom_appointment, false);
                        //礼物状态 1=已领取 0=未领取
                        if (item.getGiftState() == 1) {//已领取
                            // A claimed gift turns on tv_left_bottom with empty text; any other
                            // state hides it.
                            helper.setText(R.id.tv_left_bottom, "");
                            helper.setGone(R.id.tv_left_bottom, true);
                        } else {
                            helper.setGone(R.id.tv_left_bottom, false);
                        }
                        //获取ext数据
                        String extString = item.getExt();
                        // Gift URL, count, name and group user name from ext are copied onto the
                        // in-memory item, so the row reads them from the item below. giftCount
                        // must be an integer string for parseInt.
                        if (!TextUtils.isEmpty(extString)) {
                            String realJon = extString.replace("&quot;", "\"");
                            GiftData giftExt = GsonUtils.parseJson(realJon, GiftData.class);
                            if (giftExt != null) {
                                item.setGiftURL(giftExt.getGiftURL());
                                item.setGiftCount(Integer.parseInt(giftExt.getGiftCount()));
                                item.setGiftName(giftExt.getGiftName());
                                item.setGroupUserName(giftExt.getGroupUserName());
                            }
                        }
                        //礼物数据获取
                        String url = cdn + item.getGiftURL();
                        // With an empty ext, these widgets show whatever gift fields the item
                        // already held.
                        ImageView imageView1 = helper.getView(R.id.iv_gift_left);
                        ShowImageUtils.showImageView(mContext, R.drawable.pic_bg, url, imageView1);
                        helper.setText(R.id.tv_gift_name_left, item.getGiftName());
                        helper.setText(R.id.tv_gift_num_left, "" + item.getGiftCount());
                        // The title names the group recipient only when ext is non-null and gid is
                        // non-zero. In one-to-one chats tv_gift_left is not set during this bind.
                        if (item.getExt() != null) {
                            if (item.getGid() != 0) {
                                helper.setText(R.id.tv_gift_left, "Ta送给" + item.getGroupUserName());
                            }
                        }

                        helper.setOnClickListener(R.id.ll_gift_left, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Only state 0 opens the gift. State 1 (claimed) and state 3,
                                // which openGift sets when the server rejects the request, ignore
                                // the tap. The item's giftGlogId is sent as the gift id.
                                if (item.getGiftState() == 0) {
                                    openGift(String.valueOf(item.getGiftGlogId()), item);
                                }
                            }
                        });

                        final LinearLayout ll_gift_left = helper.getView(R.id.ll_gift_left);
                        // Unlike most long-press handlers here, this one returns true directly
                        // instead of isLongClick; the effect is the same.
                        helper.setOnLongClickListener(R.id.ll_gift_left, new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_left_chat_gift, null);
                                //创建并显示popWindow
                                CustomPopWindow mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                                        .setView(contentView)
                                        .create();

                                mCustomPopWindow.showAsDropDown(ll_gift_left, 0, (int) -(ll_gift_left.getHeight() + mContext.getResources().getDimension(R.dimen.qb_px_40)));

                                contentView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        delete(item.getFriendId(), item.getGid(), item.getMsgId());
                                        mCustomPopWindow.dissmiss();
                                    }
                                });
                                return true;
                            }
                        });
                        break;
                    // The bubble and the other hints are hidden; the content shows as a bottom
                    // hint.
                    case 6:
                        helper.setGone(R.id.rl_msg, false);
                        helper.setGone(R.id.tv_left_bottom_else, false);
                        helper.setGone(R.id.tv_left_bottom_appointment, false);
                        helper.setText(R.id.tv_left_bottom, item.getContent());
                        helper.setGone(R.id.tv_left_bottom, true);
                        break;
                    // The receipt row is built locally by openGift. Its single bottom line joins
                    // the gift name and count; for example, name Rose and count 3 end in 【Rose】✖3.
                    case 1001://已领取对方赠送的礼物
                        helper.setGone(R.id.rl_msg, false);
                        helper.setGone(R.id.iv_vice, false);
                        helper.setGone(R.id.tv_left_bottom_else, false);
                        helper.setGone(R.id.tv_left_bottom_appointment, false);
                        helper.setGone(R.id.tv_left_bottom, true);
                        helper.setText(R.id.tv_left_bottom, "已领取对方赠送的礼物【" + item.getGiftName() + "】✖" + item.getGiftCount());
                        break;
                    // A system notice shown only in tv_left_bottom_appointment. When it has digits
                    // and contains 违约金, it is rebuilt by makeHtmlExchange from its first non-digit
                    // run and first digit run. For 违约金100元: getNumbers gives "100" and
                    // splitNotNumber gives 违约金, so the line reads 违约金, the coloured 100, then the
                    // unit word; the trailing 元 is dropped.
                    case 1000:
                        helper.setGone(R.id.rl_msg, false);
                        helper.setGone(R.id.iv_vice, false);
                        helper.setGone(R.id.tv_left_bottom, false);
                        helper.setGone(R.id.tv_left_bottom_else, false);
                        helper.setGone(R.id.tv_left_bottom_appointment, true);
                        // getNumbers calls Pattern.matcher on the content, so the content must be
                        // non-null here.
                        String microMessage = item.getContent();
                        //获取数字部分
                        String numbers = getNumbers(microMessage);
                        //当nums为空时
                        if (TextUtils.isEmpty(numbers)) {
                            helper.setText(R.id.tv_left_bottom_appointment, microMessage);
                        } else {
                            //内容包含违约金时，数字部分高亮显示
                            if (microMessage.contains("违约金")) {
                                String not_numbers = splitNotNumber(microMessage);
                                helper.setText(R.id.tv_left_bottom_appointment, makeHtmlExchange(not_numbers, numbers));
                            } else {
                                helper.setText(R.id.tv_left_bottom_appointment, microMessage);
                            }
                        }
                        break;
                    // Hides the bubble, every bottom hint and the time label. setNewData already
                    // drops type 7 entries, so this case is reached for lists given to the
                    // constructor.
                    case 7://隐藏整条消息
                        helper.setGone(R.id.tv_left_bottom, false);
                        helper.setGone(R.id.tv_left_bottom_else, false);
                        helper.setGone(R.id.tv_left_bottom_appointment, false);
                        helper.setGone(R.id.rl_msg, false);
                        helper.setGone(R.id.tv_time, false);
                        break;
                }
                break;
            }
            case 2: {    //右侧消息
                if (helper.getLayoutPosition() == dataList.size() - 1) {
                    helper.setGone(R.id.vv_bottom_right, false);
                } else {
                    helper.setGone(R.id.vv_bottom_right, false);
                }

                ImageView iv_right_head = helper.getView(R.id.iv_right_head);
                String cdn = ConfigDataUtils.getCdn();
                // Outgoing rows take the current user's avatar from UserDataUtils, not one stored
                // on the message, together with the message's VIP value.
                ManHeadUtils.setAvaterImgCircle(UserDataUtils.getUserAvater(), mContext, iv_right_head, item.getVip());

                final GifTextView tv_right_text = helper.getView(R.id.tv_right_text);

                //判断是否是好友  就显示非好友提示
                switch (item.getIsNoFriend()) {
                    // isNoFriend 1 and 2 show the same notice: for group messages it says the user
                    // was removed from the group, otherwise it asks for a friend request. 4 shows
                    // the message's cmdMsg. Values other than 0, 1, 2 and 4 leave ll_no_friend as
                    // the previous bind left it.
                    case 0:
                        helper.setGone(R.id.ll_no_friend, false);
                        break;
                    case 1://非好友
                        helper.setGone(R.id.ll_no_friend, true);
                        if (item.getGid() != 0) {
                            helper.setText(R.id.ll_no_friend_mes, "你已被移出该群");
                        } else {
                            helper.setText(R.id.ll_no_friend_mes, "您还不是Ta的好友。请发送好友验证请求，\n对方验证通过后才能聊天");
                        }
                        break;
                    case 2:
                        helper.setGone(R.id.ll_no_friend, true);
                        if (item.getGid() != 0) {
                            helper.setText(R.id.ll_no_friend_mes, "你已被移出该群");
                        } else {
                            helper.setText(R.id.ll_no_friend_mes, "您还不是Ta的好友。请发送好友验证请求，\n对方验证通过后才能聊天");
                        }
                        break;
                    case 4://信息
                        helper.setGone(R.id.ll_no_friend, true);
                        helper.setText(R.id.ll_no_friend_mes, item.getCmdMsg());
                        break;
                }

                // The same send-state mapping as setSpeed, with two additions: a spinner older
                // than 30 seconds is shown as failed, and the error icon gets a resend listener.
                switch (item.getSendState()) {
                    case 3:
                        helper.setGone(R.id.chat_item_progress, true);
                        helper.setGone(R.id.chat_item_error, false);

                        // Age is measured only when the row binds, so a row stays on the spinner
                        // until it is bound again. A message sent at time T and rebound at T plus
                        // 31 seconds has an age of 31000 ms, which is at least 30000, so the error
                        // icon appears.
                        if ((System.currentTimeMillis() - item.getTime()) >= (30 * 1000)) {//上传超过30秒不上传则认为失败
                            helper.setGone(R.id.chat_item_progress, false);
                            helper.setGone(R.id.chat_item_error, true);
                            helper.setOnClickListener(R.id.chat_item_error, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A tap puts the spinner back before handing the item to the
                                    // listener. Without a listener the spinner stays and nothing
                                    // is passed on.
                                    helper.setGone(R.id.chat_item_progress, true);
                                    helper.setGone(R.id.chat_item_error, false);
                                    if (onItemClickListener != null) {
                                        //重发
                                        onItemClickListener.onRepeatMessageInfo(item);
                                    }
                                }
                            });
                        }
                        break;
                    case 5:
                        helper.setGone(R.id.chat_item_progress, false);
                        helper.setGone(R.id.chat_item_error, false);
                        break;
                    case 4:
                        //发送失败
                        helper.setGone(R.id.chat_item_progress, false);
                        helper.setGone(R.id.chat_item_error, true);
                        helper.setOnClickListener(R.id.chat_item_error, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                helper.setGone(R.id.chat_item_progress, true);
                                helper.setGone(R.id.chat_item_error, false);
                                if (onItemClickListener != null) {
                                    //重发
                                    onItemClickListener.onRepeatMessageInfo(item);
                                }
                            }
                        });
                        break;
                }

                LinearLayout ll_right_bg = helper.getView(R.id.ll_right_bg);

                switch (item.getMessageType()) {
                    // Outgoing text: content is set without an empty check, and ext is not read,
                    // so none of the greeting or dating hints used on the incoming side apply.
                    case 0://文本
                        helper.setGone(R.id.rl_msg, true);
                        helper.setGone(R.id.ll_right_bg, true);
                        helper.setGone(R.id.tv_right_text, true);
                        rl_pictrue.setVisibility(View.GONE);
                        helper.setGone(R.id.ll_gift_right, false);
                        helper.setGone(R.id.chat_item_voice_right, false);
                        helper.setGone(R.id.tv_voice_time_right, false);
                        helper.setGone(R.id.vv_gift_state_right, false);
                        helper.setGone(R.id.tv_right_bottom, false);
                        // Rendered through the same handler and the same false flag as incoming
                        // text.
                        tv_right_text.setSpanText(handler, item.getContent(), false);

                        //长按消息弹出复制、删除、撤回编辑框
                        helper.setOnLongClickListener(R.id.ll_right_bg, new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_right_chat_text, null);
                                //创建并显示popWindow
                                CustomPopWindow mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                                        .setView(contentView)
                                        .create();

                                mCustomPopWindow.showAsDropDown(ll_right_bg, 0, (int) -(ll_right_bg.getHeight() + mContext.getResources().getDimension(R.dimen.qb_px_40)));

                                //根据ID获取控件
                                contentView.findViewById(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mCustomPopWindow.dissmiss();
                                        copyText(mContext, item.getContent());
                                    }
                                });
                                contentView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        delete(item.getFriendId(), item.getGid(), item.getMsgId());
                                        mCustomPopWindow.dissmiss();
                                    }
                                });
                                contentView.findViewById(R.id.tv_che).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ToastUtil.showToast("撤回");
                                        mCustomPopWindow.dissmiss();
                                    }
                                });
                                return isLongClick;
                            }
                        });
                        break;
                    case 1://图片
                        helper.setGone(R.id.rl_msg, true);
                        playIcon.setVisibility(View.GONE);
                        lengthText.setVisibility(View.GONE);
                        //设置图片大小
                        ImgInfo imgInfo = GsonUtils.parseJson(item.getExt(), ImgInfo.class);
                        // Outgoing ext is parsed as stored, without &quot; replacement. A null
                        // result skips sizing, the image load and the click listener.
                        if (imgInfo != null) {
                            //调整大小-----------------------------------------------------------------
                            ViewGroup.LayoutParams pictrue = rl_pictrue.getLayoutParams();
                            ViewGroup.LayoutParams image = imageView.getLayoutParams();
                            int imageWidth = Integer.parseInt(imgInfo.getImageWidth());
                            int imageHeight = Integer.parseInt(imgInfo.getImageHeight());
                            float scaleRatio = (float) imageWidth / imageHeight;
                            int widthWidth = (int) mContext.getResources().getDimension(R.dimen.qb_px_135);
                            int widthHeight = (int) mContext.getResources().getDimension(R.dimen.qb_px_170);
                            if (imageWidth > imageHeight) {
                                pictrue.width = widthWidth;
                                int height = (int) (widthWidth / scaleRatio);
                                pictrue.height = height;
                                image.width = widthWidth;
                                image.height = height;
                            } else {
                                int width = (int) (widthHeight * scaleRatio);
                                pictrue.width = width;
                                pictrue.height = widthHeight;
                                image.width = width;
                                image.height = widthHeight;
                            }
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);//设置图片填充方式
                            imageView.setAdjustViewBounds(true);
                            imageView.setLayoutParams(image);
                            rl_pictrue.setLayoutParams(pictrue);
                            //调整大小-----------------------------------------------------------------
                            String thumImageUrl = item.getImageUrl();
                            // The thumbnail is imageUrl loaded through loadRoundNativePicture
                            // without the CDN prefix. The click listener is attached only when
                            // imageUrl is non-empty, so an empty URL keeps whatever listener the
                            // view already had.
                            if (!TextUtils.isEmpty(thumImageUrl)) {
                                GlideUtil.loadRoundNativePicture(thumImageUrl, imageView, 6, new CenterCrop());

                                //点击消息[此处为图片]进入大图显示界面
                                imageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (onItemClickListener != null) {
                                            onItemClickListener.onImageClick(v, helper.getLayoutPosition(), item);
                                        }
                                    }
                                });
                            }
                            Log.i("自己dasdleftdsdsdasdas", "" + item.getImageUrl());
                        }
                        helper.setGone(R.id.ll_right_bg, false);
                        helper.setGone(R.id.ll_gift_right, false);
                        helper.setGone(R.id.vv_gift_state_right, false);
                        helper.setGone(R.id.tv_right_bottom, false);
                        rl_pictrue.setVisibility(View.VISIBLE);

                        //长按消息弹出删除、撤回编辑框
                        helper.setOnLongClickListener(R.id.iv_image, new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_right_chat_pictrue, null);
                                //创建并显示popWindow
                                CustomPopWindow mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                                        .setView(contentView)
                                        .create();

                                mCustomPopWindow.showAsDropDown(rl_pictrue, 0, (int) -(rl_pictrue.getHeight() + mContext.getResources().getDimension(R.dimen.qb_px_40)));

                                contentView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        delete(item.getFriendId(), item.getGid(), item.getMsgId());
                                        mCustomPopWindow.dissmiss();
                                    }
                                });
                                contentView.findViewById(R.id.tv_che).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ToastUtil.showToast("撤回");
                                        mCustomPopWindow.dissmiss();
                                    }
                                });
                                return isLongClick;
                            }
                        });
                        break;
                    // Outgoing voice: shows the voice icon and duration inside the bubble.
                    case 2://语音
                        helper.setGone(R.id.rl_msg, true);
                        helper.setGone(R.id.ll_right_bg, true);
                        helper.setGone(R.id.tv_right_text, false);
                        rl_pictrue.setVisibility(View.GONE);
                        helper.setGone(R.id.ll_gift_right, false);
                        helper.setGone(R.id.chat_item_voice_right, true);
                        helper.setGone(R.id.tv_voice_time_right, true);
                        helper.setGone(R.id.vv_gift_state_right, false);
                        helper.setGone(R.id.tv_right_bottom, false);

                        // The duration is the locally stored voiceTime only. ext is not consulted,
                        // and iv_vice is not touched on this side.
                        helper.setText(R.id.tv_voice_time_right, item.getVoiceTime() + "\"");
                        //播放录音
                        helper.setOnClickListener(R.id.ll_right_bg, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onItemClickListener != null) {
                                    ImageView imageView = helper.getView(R.id.chat_item_voice_right);
                                    onItemClickListener.onVoiceClick(imageView, helper.getLayoutPosition());
                                }
                            }
                        });

                        //长按录音弹出切换播放方式、删除、撤回编辑框
                        ll_right_bg.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_right_chat_vovice, null);
                                //创建并显示popWindow
                                CustomPopWindow mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                                        .setView(contentView)
                                        .create();

                                mCustomPopWindow.showAsDropDown(ll_right_bg, 0, (int) -(ll_right_bg.getHeight() + mContext.getResources().getDimension(R.dimen.qb_px_40)));

                                TextView tv_Change = contentView.findViewById(R.id.tv_change);

                                // The same earpiece/speaker toggle as the incoming voice popup; it
                                // flips only the global flag.
                                if (MyApplication.speakerphoneOn) {
                                    tv_Change.setText("听筒播放");
                                } else {
                                    tv_Change.setText("扬声器播放");

                                }
                                tv_Change.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        MyApplication.speakerphoneOn = !MyApplication.speakerphoneOn;
                                        mCustomPopWindow.dissmiss();
                                    }
                                });

                                contentView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        delete(item.getFriendId(), item.getGid(), item.getMsgId());
                                        mCustomPopWindow.dissmiss();
                                    }
                                });
                                contentView.findViewById(R.id.tv_che).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ToastUtil.showToast("撤回");
                                        mCustomPopWindow.dissmiss();
                                    }
                                });

                                return isLongClick;
                            }
                        });

                        break;
                    // Outgoing video: uses the same sizing and duration formatting as the incoming
                    // video case.
                    case 3://视频
                        helper.setGone(R.id.rl_msg, true);
                        playIcon.setVisibility(View.VISIBLE);
                        lengthText.setVisibility(View.VISIBLE);

                        VideoInfo bean = GsonUtils.parseJson(item.getExt(), VideoInfo.class);
                        if (bean != null) {
                            // The thumbnail source is the videoUrl from ext, loaded without the
                            // prefix through loadRoundNativePicture. Received videos use the CDN
                            // base plus imageUrl instead.
                            String thumImageUrl = bean.getVideoUrl();
                            //调整大小-----------------------------------------------------------------
                            ViewGroup.LayoutParams pictrue = rl_pictrue.getLayoutParams();
                            ViewGroup.LayoutParams image = imageView.getLayoutParams();
                            int imageWidth = Integer.parseInt(bean.getVideoWidth());
                            int imageHeight = Integer.parseInt(bean.getVideoHeight());
                            float scaleRatio = (float) imageWidth / imageHeight;
                            int widthWidth = (int) mContext.getResources().getDimension(R.dimen.qb_px_135);
                            int widthHeight = (int) mContext.getResources().getDimension(R.dimen.qb_px_170);
                            if (imageWidth > imageHeight) {
                                pictrue.width = widthWidth;
                                int height = (int) (widthWidth / scaleRatio);
                                pictrue.height = height;
                                image.width = widthWidth;
                                image.height = height;
                            } else {
                                int width = (int) (widthHeight * scaleRatio);
                                pictrue.width = width;
                                pictrue.height = widthHeight;
                                image.width = width;
                                image.height = widthHeight;
                            }
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);//设置图片填充方式
                            imageView.setAdjustViewBounds(true);
                            imageView.setLayoutParams(image);
                            rl_pictrue.setLayoutParams(pictrue);
                            //调整大小-----------------------------------------------------------------
                            GlideUtil.loadRoundNativePicture(thumImageUrl, imageView, 6, new CenterCrop());
                            lengthText.setText(SecToTime.secToTime((int) Double.parseDouble(bean.getVideoTime())));
                        }

                        helper.setGone(R.id.ll_right_bg, false);
                        helper.setGone(R.id.ll_gift_right, false);
                        helper.setGone(R.id.vv_gift_state_right, false);
                        helper.setGone(R.id.tv_right_bottom, false);
                        rl_pictrue.setVisibility(View.VISIBLE);

                        //点击视频进入播放界面
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onItemClickListener != null) {
                                    onItemClickListener.onImageClick(v, helper.getLayoutPosition(), item);
                                }
                            }
                        });

                        //长按视频弹出删除、撤回编辑框
                        helper.setOnLongClickListener(R.id.iv_image, new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_right_chat_pictrue, null);
                                //创建并显示popWindow
                                CustomPopWindow mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                                        .setView(contentView)
                                        .create();

                                mCustomPopWindow.showAsDropDown(rl_pictrue, 0, (int) -(rl_pictrue.getHeight() + mContext.getResources().getDimension(R.dimen.qb_px_40)));

                                contentView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        delete(item.getFriendId(), item.getGid(), item.getMsgId());
                                        mCustomPopWindow.dissmiss();
                                    }
                                });
                                contentView.findViewById(R.id.tv_che).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ToastUtil.showToast("撤回");
                                        mCustomPopWindow.dissmiss();
                                    }
                                });
                                return isLongClick;
                            }
                        });
                        break;
                    // Outgoing gift: ext is not parsed, so the gift URL, name and count must
                    // already be on the item.
                    case 4://礼物
                        helper.setGone(R.id.rl_msg, true);
                        helper.setGone(R.id.ll_gift_right, true);
                        helper.setGone(R.id.ll_right_bg, false);
                        helper.setGone(R.id.tv_right_bottom, false);
                        rl_pictrue.setVisibility(View.GONE);

                        String url = cdn + item.getGiftURL();
                        ImageView imageView1 = helper.getView(R.id.iv_gift_right);
                        ShowImageUtils.showImageView(mContext, R.drawable.pic_bg, url, imageView1);
                        helper.setText(R.id.tv_gift_name_right, item.getGiftName());
                        helper.setText(R.id.tv_gift_num_right, "" + item.getGiftCount());
                        // For group gifts the recipient title prefers the current user's remark
                        // for groupUserId from the nickname table and falls back to groupUserName.
                        // The same numeric user id and single-row rules apply as in the incoming
                        // lookup.
                        if ((item.getExt() != null) && item.getGid() != 0) {
                            NickNameDao nickDao = MyApplication.daoSession.queryBuilder(NickNameDao.class).where(NickNameDaoDao.Properties.Uid.eq(Integer.parseInt(UserDataUtils.getUserId())), NickNameDaoDao.Properties.Fid.eq(item.getGroupUserId())).build().unique();
                            if (nickDao != null) {
                                helper.setText(R.id.tv_gift_title_right, "赠送给" + nickDao.getRemark());
                            } else {
                                helper.setText(R.id.tv_gift_title_right, "赠送给" + item.getGroupUserName());
                            }
                        }
                        final LinearLayout ll_gift_right = helper.getView(R.id.ll_gift_right);
                        helper.setOnLongClickListener(R.id.ll_gift_right, new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_right_chat_gift, null);
                                //创建并显示popWindow
                                CustomPopWindow mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                                        .setView(contentView)
                                        .create();

                                mCustomPopWindow.showAsDropDown(ll_gift_right, 0, (int) -(ll_gift_right.getHeight() + mContext.getResources().getDimension(R.dimen.qb_px_40)));

                                contentView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        delete(item.getFriendId(), item.getGid(), item.getMsgId());
                                        mCustomPopWindow.dissmiss();
                                    }
                                });
                                return true;
                            }
                        });
                        break;
                    //1001:对方已领取礼物
                    case 1001:
                        // The not-friend notice, which the isNoFriend switch above may have just
                        // shown, is hidden for this receipt row.
                        helper.setGone(R.id.rl_msg, false);
                        helper.setGone(R.id.ll_no_friend, false);
                        helper.setGone(R.id.tv_right_bottom, true);
                        helper.setText(R.id.tv_right_bottom, "对方已经领取礼物【" + item.getGiftName() + "】✖" + item.getGiftCount());
                        break;
                }
                break;
            }

        }
    }

    /**
     * Asks the server to open the gift whose id is sendText. On ok "1" it marks the gift claimed,
     * persists it, appends a local receipt, refreshes, scrolls and shows the gift dialog. Any
     * other ok value sets the tapped item's state to 3, which blocks further taps, and shows the
     * server message. A network failure leaves everything unchanged. The response must parse into
     * a non-null CodeResultData with a non-null ok.
     */
    private void openGift(final String sendText, final MessageInfo item) {
        //开启礼物[此处调用接口通知服务器开启礼物]
        HashMap<String, String> params = new HashMap<>();
        // The request names the gift module and its open action, and identifies the user by uid
        // and sn.
        params.put("mod", "gift");
        params.put("act", "open_gift");
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());
        // sendText must be a decimal long, because the success path compares it against giftGlogId
        // with Long.parseLong.
        params.put("_id", sendText);
        params.put("status", "2");
        HttpUtil.getHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String data) {
                String jon = data;
                CodeResultData codeResultData = GsonUtils.parseJson(jon, CodeResultData.class);
                if (codeResultData.getOk().equals("1")) {
                    item.setGiftState(1);
                    //收礼物成功后修改开礼物状态
                    for (int i = 0; i < dataList.size(); i++) {
                        // Compares by value, so every listed message with the same giftGlogId is
                        // marked claimed and written through messageInfoDao, not only the tapped
                        // item. messageInfoDao must be set or this write fails.
                        MessageInfo news = dataList.get(i);
                        if (news.getGiftGlogId() == (Long.parseLong(sendText))) {
                            news.setGiftState(1);
                            messageInfoDao.insertOrReplace(news);
                        }
                    }
                    //接收礼物成功后自己手动插入一条已领取礼物的提示消息
                    MessageInfo messageInfo = new MessageInfo();
                    // The receipt copies the sender fields from the gift item so it renders on the
                    // incoming side with the same avatar and name data.
                    messageInfo.setUserId(item.getUserId());
                    messageInfo.setFriendId(item.getFriendId());
                    messageInfo.setUserStatus(item.getUserStatus());
                    messageInfo.setSendToUserName(item.getSendToUserName());
                    messageInfo.setSendToUserAvatar(item.getSendToUserAvatar());
                    messageInfo.setMsgId(System.currentTimeMillis());//以当前时间作为消息id
                    messageInfo.setType(1);//显示在左侧
                    // convert's incoming switch renders 1001 as a single bottom line. sendState 5
                    // is the settled state, so neither the spinner nor the error icon shows.
                    messageInfo.setMessageType(1001);//已领取礼物
                    messageInfo.setGiftName(item.getGiftName());
                    messageInfo.setGiftCount(item.getGiftCount());
                    messageInfo.setTime(System.currentTimeMillis());
                    messageInfo.setContent("[礼物]");
                    messageInfo.setSendState(5);
                    messageInfoDao.insertOrReplace(messageInfo);
                    // The receipt is appended after it is persisted, so it is the last row, and
                    // the scroll below targets dataList.size() - 1, which is this receipt.
                    dataList.add(messageInfo);
                    notifyDataSetChanged();
                    if (chat_msg_rv != null) {
                        chat_msg_rv.scrollToPosition(dataList.size() - 1);
                    }
                    //显示开启礼物Dialog
                    showGiftDialog(item);
                } else {
                    // State 3 is outside both 0 and 1. The click handler no longer opens the gift,
                    // and the claimed hint stays hidden.
                    item.setGiftState(3);
                    notifyDataSetChanged();
                    ToastUtil.showToast(codeResultData.getMsg());
                }
            }

            @Override
            public void onFailure(ApiException e) {
            }
        });
    }

    //显示开启礼物Dialog
    private void showGiftDialog(MessageInfo messageInfo) {
        // Passes the gift image, count and name to OpenGiftDialog. giftImg is the stored gift URL,
        // without the CDN prefix used for the row image.
        OpenGiftDialog dialog = new OpenGiftDialog();

        dialog.setParent(activity);
        Bundle bundle = new Bundle();
        bundle.putString("giftImg", messageInfo.getGiftURL());
        bundle.putString("giftNum", "" + messageInfo.getGiftCount());
        bundle.putString("giftName", messageInfo.getGiftName());
        if (!TextUtils.isEmpty(messageInfo.getCoins())) {
            // totalCoins is the count times coins. For example, 3 gifts with coins "20" give "60".
            // coins must parse as an int, and the key is omitted when coins is empty.
            bundle.putString("totalCoins", String.valueOf(messageInfo.getGiftCount() * Integer.parseInt(messageInfo.getCoins())));
        }
        dialog.setArguments(bundle);
        // show commits through the activity's support fragment manager with tag "dialog", so the
        // activity must still accept fragment transactions when the server reply arrives.
        dialog.show(activity.getSupportFragmentManager(), "dialog");
    }


    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    public void addItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Must be called before a gift is opened, since openGift writes through this DAO.
     */
    public void setMsgDAO(MessageInfoDao mMessageSql) {
        messageInfoDao = mMessageSql;
    }

    /**
     * Optional; without it, openGift skips scrolling to the receipt.
     */
    public void setRecyView(VerticalRecyclerView recyView) {
        chat_msg_rv = recyView;
    }

    /**
     * Stores both references as given.
     */
    public void setAudioManagerAndMediaPlayer(AudioManager audio, MediaPlayer media) {
        audioManager = audio;
        mediaPlayer = media;
    }

    /**
     * The host implements these callbacks. onHeaderClick fires after the profile screen starts,
     * onImageClick covers picture and video taps, onVoiceClick covers voice taps on both sides,
     * and onRepeatMessageInfo fires when a failed outgoing message's error icon is tapped.
     * Positions are layout positions at tap time.
     */
    public interface onItemClickListener {
        void onHeaderClick(int position);

        void onImageClick(View view, int position, MessageInfo messageInfo);

        void onVoiceClick(ImageView imageView, int position);

        void onRepeatMessageInfo(MessageInfo messageInfo);
    }

    //获取字符串中的第一段数字
    public String getNumbers(String content) {
        // Returns the first run of ASCII digits, or an empty string if there is none. The loop
        // body returns on the first match, so it acts as a single check. For example, "abc12de34"
        // gives "12".
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            return matcher.group(0);
        }
        return "";
    }

    //获取字符串中的第一段非数字
    public String splitNotNumber(String content) {
        // Returns the first run of non-digits, or an empty string if there is none. "abc12de34"
        // gives "abc"; "12abc" also gives "abc" because leading digits are skipped; "123" gives an
        // empty string.
        Pattern pattern = Pattern.compile("\\D+");
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            return matcher.group(0);
        }
        return "";
    }


    //为返回文字中的数字添加颜色
    private Spanned makeHtmlExchange(String before, String exchange) {
        // The result is before, then a space and the number inside a font tag with a fixed colour,
        // then a space and a unit word. An empty gender, or any gender other than "1", takes the
        // same unit word.
        if (TextUtils.isEmpty(UserDataUtils.getUserGender())) {
            return Html.fromHtml(before + "<font color='#C62125'>" + " " + exchange + "</font>" + " " + "礼券");
        }
        // Only gender "1" takes the other unit word. before is inserted without escaping, so a
        // character such as < in it is read as markup by Html.fromHtml.
        if (UserDataUtils.getUserGender().equals("1")) {
            return Html.fromHtml(before + "<font color='#C62125'>" + " " + exchange + "</font>" + " " + "钻石");
        } else {
            return Html.fromHtml(before + "<font color='#C62125'>" + " " + exchange + "</font>" + " " + "礼券");
        }
    }

    //复制文本
    public static void copyText(Context context, CharSequence text) {
        // Versions above API 11 use android.content.ClipboardManager, and older ones use the
        // android.text variant. Both receive the text through setText.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            android.content.ClipboardManager cm = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(text);
        } else {
            android.text.ClipboardManager cm = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(text);
        }
        // The confirmation toast shows on either branch once the text is on the clipboard.
        ToastUtil.showToast("已复制");
    }

    /**
     * 删除消息：从列表中移除该条目，删除本地数据库中的记录，并发送删除消息事件
     */
    public void delete(int fid, int gid, long currentTimeMillis) {
        // Removes entries whose msgId equals the given id, then refreshes the list.
        // currentTimeMillis holds that msgId; locally built messages such as gift receipts use
        // their creation time as the id.
        for (int i = 0; i < dataList.size(); i++) {
            MessageInfo msgItem = dataList.get(i);
            if (msgItem.getMsgId() == currentTimeMillis) {
                dataList.remove(msgItem);
            }
        }
        notifyDataSetChanged();

        // gid 0 means a one-to-one chat, so the row is matched by friend, gid 0, the current user
        // and msgId. Group rows are matched by gid, user and msgId, without the friend filter.
        // Entities already loaded in the session are not detached by this delete.
        if (gid == 0) {
            MyApplication.daoSession.queryBuilder(MessageInfo.class).where(MessageInfoDao.Properties.FriendId.eq(fid), MessageInfoDao.Properties.Gid.eq(0), MessageInfoDao.Properties.UserId.eq(Integer.parseInt(UserDataUtils.getUserId())), MessageInfoDao.Properties.MsgId.eq(currentTimeMillis)).buildDelete().executeDeleteWithoutDetachingEntities();
        } else {
            MyApplication.daoSession.queryBuilder(MessageInfo.class).where(MessageInfoDao.Properties.Gid.eq(gid), MessageInfoDao.Properties.UserId.eq(Integer.parseInt(UserDataUtils.getUserId())), MessageInfoDao.Properties.MsgId.eq(currentTimeMillis)).buildDelete().executeDeleteWithoutDetachingEntities();
        }

        // After the list and database changes, a delete-message event is posted through
        // BaseActivity.sendEventMessage.
        SYHBaseEvent bus = new SYHBaseEvent();
        bus.eventId = SYHBaseEvent.EVENT_ID_DELETE_MESSAGE_INFO;
        BaseActivity.sendEventMessage(bus);
    }
}
