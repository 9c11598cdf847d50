/*
 * Sends one chat message to the server over HTTP and records the outcome on the same MessageInfo
 * object. sendMessage builds the request parameters, choosing fid or gid and an ext JSON by
 * message type, then posts them through HttpUtil. Whether the server accepts it, refuses it or the
 * request fails, a callback sets msgId, sendState and isRead, sorts the caller's list by time,
 * refreshes the adapter, saves the message with insertOrReplace and posts an EVENT_ID_MESSAGE_INFO
 * event. The class is a lazily created singleton, and messageInfoDao is fetched again on every
 * send.
 */
package com.privilio.app.chat;

import android.text.TextUtils;

import com.privilio.ChatGiftInfoDao;
import com.privilio.MessageInfoDao;
import com.privilio.app.MyApplication;
import com.privilio.app.bean.ContentData;
import com.privilio.app.bean.GiftData;
import com.privilio.app.bean.ImageData;
import com.privilio.app.bean.SedVideoData;
import com.privilio.app.bean.socket.SYHBaseEvent;
import com.privilio.app.chat.adapter.ChatAdapter;
import com.privilio.app.dao.ChatGiftInfo;
import com.privilio.app.dao.MessageIdData;
import com.privilio.app.dao.MessageInfo;
import com.privilio.app.dao.SoundData;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.LogJsonUtils;
import com.privilio.app.utils.UserDataUtils;
import com.google.gson.Gson;
import com.zhouyou.http.exception.ApiException;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SendMessageUtils {

    /**
     * Created on the first getInstance call and then shared by all callers.
     */
    private static SendMessageUtils instance;
    private MessageInfoDao messageInfoDao;

    private SendMessageUtils() {
    }

    /**
     * Synchronized so that two threads making the first call at once still share one instance.
     */
    public static synchronized SendMessageUtils getInstance() {
        if (instance == null) {
            instance = new SendMessageUtils();
        }
        return instance;
    }

    /**
     * @param messageInfo  聊天数据
     * @param fid          好友ID
     * @param gid          群ID
     * @param messageInfos 聊天数据集合
     * @param chatAdapter  适配器
     *                     发送聊天信息
     */
    public void sendMessage(final MessageInfo messageInfo, final int fid, final int gid, final List<MessageInfo> messageInfos,
                            final ChatAdapter chatAdapter) {
        // Fetched on every call because both callbacks below save through this field.
        messageInfoDao = MyApplication.daoSession.getMessageInfoDao();
        HashMap params = new HashMap<>();
        params.put("mod", "chat");
        params.put("act", "send_msg");
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());
        // gid 0 means a private message to fid; any other gid sends to the group, and fid is then
        // left out of the request.
        if (gid == 0) {
            params.put("fid", fid + "");
        } else {
            params.put("gid", gid + "");
        }
        // 消息类型: 1 图片, 2 语音, 3 视频, 4 礼物, 其他按文字处理
        if (messageInfo.getMessageType() == 1) {
            // The image ext is parsed from the stored ext and written out again, so only the
            // fields ImageData declares reach the server.
            ImageData keyword = GsonUtils.parseJson(messageInfo.getExt(), ImageData.class);
            params.put("ext", new Gson().toJson(keyword));
            params.put("content", messageInfo.getContent());
        } else if (messageInfo.getMessageType() == 2) {
            SoundData voiceData = new SoundData();
            // The voice duration travels as a string inside ext; voiceTime 7 becomes soundTime
            // "7".
            voiceData.setSoundTime(messageInfo.getVoiceTime() + "");
            params.put("ext", new Gson().toJson(voiceData));
            params.put("content", messageInfo.getContent());
        } else if (messageInfo.getMessageType() == 3) {
            SedVideoData mediaData = GsonUtils.parseJson(messageInfo.getExt(), SedVideoData.class);
            // The video ext comes from the stored ext, with videoTime overwritten by the message's
            // own value.
            mediaData.setVideoTime(messageInfo.getVideoTime());
            params.put("ext", new Gson().toJson(mediaData));
            params.put("content", messageInfo.getContent());
        } else if (messageInfo.getMessageType() == 4) {
            GiftData giftData = new GiftData();
            giftData.setGiftId(String.valueOf(messageInfo.getGiftId()));
            giftData.setGiftImg(messageInfo.getGiftURL());
            giftData.setGiftName(messageInfo.getGiftName());
            giftData.setGiftCount(String.valueOf(messageInfo.getGiftCount()));
            giftData.setGiftURL(messageInfo.getGiftURL());
            // The group sender fields are copied only when a group user name is set.
            if (messageInfo.getGroupUserName() != null) {
                giftData.setGroupUserId(messageInfo.getGroupUserId());
                giftData.setGroupUserName(messageInfo.getGroupUserName());
            }
            params.put("ext", new Gson().toJson(giftData));
            params.put("content", messageInfo.getContent());
            // The gift JSON is also written back into the message's ext, so the saved row carries
            // it.
            messageInfo.setExt(new Gson().toJson(giftData));
        } else {
            ContentData contentData = new ContentData();
            // Text and any other unlisted type still send an ext, the JSON of a new ContentData
            // with nothing set here.
            params.put("ext", new Gson().toJson(contentData));
            params.put("content", messageInfo.getContent());
        }
        // type always equals the message type that chose the ext branch above.
        params.put("type", String.valueOf(messageInfo.getMessageType()));
        HttpUtil.postHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response) {

                MessageIdData messageIdData = GsonUtils.parseJson(response, MessageIdData.class);
                // ok 1 is success, and ok 0 is a refusal carrying a code. Any other value is
                // treated as failed with isNoFriend 2.
                if (messageIdData.getOk() == 1) {
                    MessageIdData.Data msg = messageIdData.getData();
                    long msgId = msg.get_id();
                    // A server id of 0 falls back to the current time in milliseconds, so the
                    // message still gets a nonzero id.
                    if (msgId != 0) {
                        messageInfo.setMsgId(msgId);
                    } else {
                        messageInfo.setMsgId(System.currentTimeMillis());
                    }
                    messageInfo.setTime(System.currentTimeMillis());

                    // 发送状态: 4 失败, 5 成功
                    if (messageInfo.getSendState() != 4) {
                        messageInfo.setSendState(5);
                        messageInfo.setIsRead(1);
                        if (messageInfo.getMessageType() == 4) {
                            String content = msg.getContent();
                            // Gift content is split on "-" into giftId, giftCount and giftGlogId;
                            // for example "12-3-9001" gives 12, 3 and 9001. Any other part count
                            // leaves the gift fields as sent, and a non-numeric part makes
                            // parseInt or parseLong throw.
                            if (!TextUtils.isEmpty(content) && content.contains("-")) {
                                String[] temp = content.split("-");
                                if (temp.length == 3) {
                                    // Name, image and coins come from the local gift table, and
                                    // stay as they are when it does not hold this id.
                                    ChatGiftInfo giftInfo = MyApplication.daoSession.queryBuilder(ChatGiftInfo.class).where(ChatGiftInfoDao.Properties.GiftId.eq(Integer.parseInt(temp[0]))).build().unique();
                                    messageInfo.setGiftId(Integer.parseInt(temp[0]));
                                    messageInfo.setGiftCount(Integer.parseInt(temp[1]));
                                    messageInfo.setGiftState(0);
                                    messageInfo.setGiftGlogId(Long.parseLong(temp[2]));
                                    if (giftInfo != null) {
                                        messageInfo.setGiftName(giftInfo.getGname());
                                        messageInfo.setGiftURL(giftInfo.getImage());
                                        messageInfo.setCoins(giftInfo.getCoins());
                                    }
                                }
                            }
                        }
                    } else {
                        // A message already in state 4 skips the gift parsing: its server id is
                        // replaced by the current time, it is marked sent, and isNoFriend 2
                        // becomes 1.
                        if (messageInfo.getIsNoFriend() == 2) {
                            messageInfo.setIsNoFriend(1);
                        }
                        messageInfo.setMsgId(System.currentTimeMillis());
                        messageInfo.setSendState(5);
                        messageInfo.setIsRead(1);
                    }
                } else if (messageIdData.getOk() == 0) {
                    // For code -57, the message is marked failed with isNoFriend 3. Besides the
                    // general event posted below, SEND_DASHAN_TIP is posted carrying this message.
                    if (String.valueOf(messageIdData.getCode()).equals("-57")) {
                        messageInfo.setMsgId(System.currentTimeMillis());
                        messageInfo.setSendState(4);
                        messageInfo.setIsRead(1);
                        messageInfo.setIsNoFriend(3);//需要再次确认
                        messageInfo.setCmdMsg(messageIdData.getMsg());
                        SYHBaseEvent event = new SYHBaseEvent();
                        event.eventId = SYHBaseEvent.SEND_DASHAN_TIP;
                        event.extra = messageInfo;
                        sendEventMessage(event);
                    } else {
                        // Any other refusal code gives isNoFriend 4, and the server's msg text is
                        // kept in cmdMsg.
                        messageInfo.setMsgId(System.currentTimeMillis());
                        messageInfo.setSendState(4);
                        messageInfo.setIsRead(1);
                        messageInfo.setIsNoFriend(4);
                        messageInfo.setCmdMsg(messageIdData.getMsg());
                    }
                } else {
                    // Neither refusal nor this branch updates time, so the message keeps its
                    // earlier time in the sort below.
                    messageInfo.setIsNoFriend(2);
                    messageInfo.setMsgId(System.currentTimeMillis());
                    messageInfo.setSendState(4);
                    messageInfo.setIsRead(1);
                }
                LogJsonUtils.printJson("已发送成功的聊天数据", new Gson().toJson(messageInfo), "");
                Collections.sort(messageInfos, new Comparator<MessageInfo>() {
                    @Override
                    public int compare(MessageInfo e1, MessageInfo e2) {
                        // Times are compared as text, which matches numeric order only for times
                        // with the same number of digits; for example "999" sorts after "1000".
                        return ("" + e1.getTime()).compareTo("" + e2.getTime());
                    }
                });
                // The list is never added to here, so the caller's list must already hold
                // messageInfo for its new state to appear after this refresh.
                chatAdapter.notifyDataSetChanged();
                // Saved after every server reply, accepted or refused, with the fields just set.
                messageInfoDao.insertOrReplace(messageInfo);
                SYHBaseEvent event = new SYHBaseEvent();
                event.eventId = SYHBaseEvent.EVENT_ID_MESSAGE_INFO;
                event.extra = messageInfo;
                sendEventMessage(event);

            }

            @Override
            public void onFailure(ApiException e) {
                // On a request failure, time and msgId both become the current time, so the failed
                // message sorts after older ones and is stored with state 4.
                messageInfo.setTime(System.currentTimeMillis());
                messageInfo.setMsgId(System.currentTimeMillis());
                messageInfo.setSendState(4);
                messageInfo.setIsRead(1);
                Collections.sort(messageInfos, new Comparator<MessageInfo>() {
                    @Override
                    public int compare(MessageInfo e1, MessageInfo e2) {
                        return ("" + e1.getTime()).compareTo("" + e2.getTime());
                    }
                });
                chatAdapter.notifyDataSetChanged();
                messageInfoDao.insertOrReplace(messageInfo);
                SYHBaseEvent event = new SYHBaseEvent();
                event.eventId = SYHBaseEvent.EVENT_ID_MESSAGE_INFO;
                event.extra = messageInfo;
                sendEventMessage(event);
            }
        });

    }


    /**
     * Posts to the default EventBus; each subscriber is called on the thread its own thread mode
     * picks.
     */
    public static void sendEventMessage(SYHBaseEvent syhBaseEvent) {
        EventBus.getDefault().post(syhBaseEvent);
    }

}
