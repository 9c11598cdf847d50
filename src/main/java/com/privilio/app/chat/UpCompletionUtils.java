/*
 * Uploads a chat message's media file to Qiniu cloud storage, sends chat messages to the server
 * over HTTP, and records each outcome on the message. uploadFile picks the local file by message
 * type and names the stored object after the file's content hash plus an extension. On success it
 * stores that key as the message content and hands the message to SendMessageUtils; on failure it
 * marks the message failed. sendMessage posts the message and sets its id, time, send state and,
 * for gifts, gift details from the reply. Every outcome handled here, except a successful upload,
 * ends the same way: refresh the chat adapter, insert or replace the row through the
 * MessageInfoDao that uploadFile sets up, and post an EventBus event carrying the message.
 */
package com.privilio.app.chat;

import android.text.TextUtils;
import android.util.Log;

import com.privilio.ChatGiftInfoDao;
import com.privilio.MessageInfoDao;
import com.privilio.app.MyApplication;
import com.privilio.app.bean.socket.SYHBaseEvent;
import com.privilio.app.chat.adapter.ChatAdapter;
import com.privilio.app.dao.ChatGiftInfo;
import com.privilio.app.dao.MessageIdData;
import com.privilio.app.dao.MessageInfo;
import com.privilio.app.dao.SoundData;
import com.privilio.app.utils.ConfigDataUtils;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.LogJsonUtils;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.app.utils.qiniu.QiNiuInitialize;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.utils.Etag;
import com.zhouyou.http.exception.ApiException;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Lazily created singleton, so its fields, including the listener, are shared by every caller of
 * getInstance.
 */
public class UpCompletionUtils {

    /**
     * Rebuilt on each uploadFile call; an upload already started keeps the handler and options
     * objects it was given, so replacing these fields does not redirect it.
     */
    private UpCompletionHandler upCompletionHandler;
    private UploadOptions uploadOptions;
    /**
     * Assigned only by uploadFile, yet also used by sendMessage's callbacks, so uploadFile must
     * have run on this instance before those callbacks fire.
     */
    private MessageInfoDao messageInfoDao;
    private static UpCompletionUtils instance;

    private UpCompletionUtils() {
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized UpCompletionUtils getInstance() {
        if (instance == null) {
            instance = new UpCompletionUtils();
        }
        return instance;
    }

    /**
     * Starts an upload for an image (type 1), voice (type 2) or video (type 3) message; fid and
     * gid are not used here but passed on unchanged to SendMessageUtils once the upload succeeds.
     */
    public void uploadFile(final MessageInfo messageInfo, final int fid, final int gid, final List<MessageInfo> finalList, final ChatAdapter chatAdapter) {
        messageInfoDao = MyApplication.daoSession.getMessageInfoDao();
        upCompletionHandler = new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {//上传回调接口
                //res包含hash、key等信息，具体字段取决于上传策略的设置。
                if (upCompletionLisner != null) {
                    // The listener hears every completion, success or failure, before the message
                    // itself is updated.
                    upCompletionLisner.complete(key, info, res, messageInfo);
                }


                // On success the content becomes the bare storage key, not the CDN URL that is
                // only logged; sending continues in SendMessageUtils, a different sendMessage from
                // the one in this class.
                if (info.isOK()) {
                    Log.i("qiniu", "Upload Success");
                    LogJsonUtils.printJson("文件地址", ConfigDataUtils.getCdn() + key, "");
                    messageInfo.setContent(key);
                    SendMessageUtils.getInstance().sendMessage(messageInfo, fid, gid, finalList, chatAdapter);//发送信息数据接口
                } else {
                    Log.i("qiniu", "Upload Fail");
                    markUploadFailed(messageInfo, chatAdapter);
                }
                Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
            }
        };
        // No extra params and no MIME type, CRC checking on; each progress step is forwarded to
        // the listener together with this message.
        uploadOptions = new UploadOptions(null, null, true, new UpProgressHandler() {
            public void progress(String key, double percent) {
                if (upCompletionLisner != null) {
                    upCompletionLisner.progress(key, percent, messageInfo);
                }
                LogJsonUtils.printJson("当前进度", percent + "", "");
            }
        }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                // Never signals cancellation, so an upload runs until it completes or fails.
                return false;
            }
        });
        // An exception here, such as an unreadable file in Etag.file, is logged. The completion
        // handler is not invoked, so the message is marked failed, stored and broadcast here.
        try {
            LogJsonUtils.printJson("上传Token", UserDataUtils.getUserCdnToken(), "");
            String path = "";
            String key = "";
            // The key is the Qiniu etag of the file contents plus an extension, so identical files
            // map to the same key; other message types leave path and key at their initial values.
            switch (messageInfo.getMessageType()) {
                case 1:
                    path = messageInfo.getImageUrl();
                    key = Etag.file(path) + ".jpg";
                    break;
                case 2:
                    path = messageInfo.getFilepath();
                    key = Etag.file(path) + ".AAC";
                    break;
                case 3:
                    path = messageInfo.getFilepath();
                    key = Etag.file(path) + ".mp4";
                    break;
            }

            // Results come back through upCompletionHandler, and progress through uploadOptions.
            QiNiuInitialize.getSingleton().put(path, key, UserDataUtils.getUserCdnToken(), upCompletionHandler, uploadOptions); //设置上传策略
        } catch (Exception e) {
            e.printStackTrace();
            markUploadFailed(messageInfo, chatAdapter);
        }
    }

    /** Marks the message failed (send state 4, a millisecond id), stores and broadcasts it. */
    private void markUploadFailed(MessageInfo messageInfo, ChatAdapter chatAdapter) {
        // A failed message gets a local millisecond id instead of a server id, and is marked read
        // so it raises no unread count; the adapter is refreshed before the row is stored.
        messageInfo.setMsgId(System.currentTimeMillis());
        messageInfo.setSendState(4);
        messageInfo.setIsRead(1);
        chatAdapter.notifyDataSetChanged();
        messageInfoDao.insertOrReplace(messageInfo);
        SYHBaseEvent mEvent = new SYHBaseEvent();
        mEvent.eventId = SYHBaseEvent.EVENT_ID_MESSAGE_INFO;
        mEvent.extra = messageInfo;
        sendEventMessage(mEvent);
    }

    /**
     * Single listener slot: setting a new one replaces the old, and null turns the notifications
     * off.
     */
    private UpCompletionLisner upCompletionLisner;

    //监听上传状态
    public interface UpCompletionLisner {
        void complete(String key, ResponseInfo info, JSONObject res, MessageInfo messageInfo);

        void progress(String key, double percent, MessageInfo messageInfo);
    }

    public void setUpCompletionLisner(UpCompletionLisner upCompletionLisner) {
        this.upCompletionLisner = upCompletionLisner;
    }

    /**
     * Sends the message through the chat send_msg request with the current user's id and sn; fid
     * here is a string, unlike the int fid in uploadFile.
     */
    public void sendMessage(final MessageInfo messageInfo, final String fid, final List<MessageInfo> finalList, final ChatAdapter chatAdapter) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("mod", "chat");
        maps.put("act", "send_msg");
        maps.put("uid", UserDataUtils.getUserId());
        maps.put("sn", UserDataUtils.getUserSn());
        maps.put("fid", fid);

        // Voice messages send their duration as SoundData JSON in ext, images send their stored
        // ext as is, and other types send no ext.
        if (messageInfo.getMessageType() == 2) {
            SoundData soundData = new SoundData();
            soundData.setSoundTime(messageInfo.getVoiceTime() + "");
            maps.put("ext", new Gson().toJson(soundData));
            maps.put("content", messageInfo.getContent());
        } else if (messageInfo.getMessageType() == 1) {
            maps.put("ext", messageInfo.getExt());
            maps.put("content", messageInfo.getContent());
        } else {
            maps.put("content", messageInfo.getContent());
        }

        maps.put("type", String.valueOf(messageInfo.getMessageType()));

        HttpUtil.getHttp(maps, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String data) {
                MessageIdData idData = GsonUtils.parseJson(data, MessageIdData.class);
                // ok equal to 1 means the server accepted the message; its returned _id becomes
                // the message id, with the current time in milliseconds as a fallback when the id
                // is 0.
                if (idData.getOk() == 1) {
                    MessageIdData.Data _id = idData.getData();
                    long id = _id.get_id();
                    if (id != 0) {
                        messageInfo.setMsgId(id);
                    } else {
                        messageInfo.setMsgId(System.currentTimeMillis());
                    }

                    messageInfo.setTime(System.currentTimeMillis());
                    // A message not previously failed becomes sent (5) and read; state 4 marks an
                    // earlier failed attempt and is handled in the else branch.
                    if (messageInfo.getSendState() != 4) {
                        messageInfo.setSendState(5);
                        messageInfo.setIsRead(1);

                        // Gift content is "giftId-count-glogId", e.g. "12-3-98765" gives gift 12,
                        // count 3, log 98765. Only exactly three parts are applied; name, image
                        // and coins come from the local gift table when it holds the gift.
                        if (messageInfo.getMessageType() == 4) {
                            // Gift details are taken from the reply's content, not from the
                            // content that was sent.
                            String content = _id.getContent();
                            if (!TextUtils.isEmpty(content) && content.contains("-")) {
                                String[] strings = content.split("-");
                                if (strings.length == 3) {
                                    String gift_id = strings[0];
                                    String gift_count = strings[1];
                                    String glog_id = strings[2];
                                    // unique() yields null when the local table has no such gift,
                                    // which leaves the name, image and coins unchanged.
                                    ChatGiftInfo chatGiftInfo = MyApplication.daoSession.queryBuilder(ChatGiftInfo.class)
                                            .where(ChatGiftInfoDao.Properties.GiftId.eq(Integer.parseInt(gift_id)))
                                            .build()
                                            .unique();
                                    messageInfo.setGiftId(Integer.parseInt(gift_id));
                                    messageInfo.setGiftCount(Integer.parseInt(gift_count));
                                    messageInfo.setGiftState(0);
                                    messageInfo.setGiftGlogId(Long.parseLong(glog_id));
                                    if (chatGiftInfo != null) {
                                        messageInfo.setGiftName(chatGiftInfo.getGname());
                                        messageInfo.setGiftURL(chatGiftInfo.getImage());
                                        messageInfo.setCoins(chatGiftInfo.getCoins());
                                    }
                                }
                            }
                        }
                    } else {
                        // A retry of a failed message is marked sent (5) but given a fresh
                        // millisecond id in place of the server id, and a not-friend flag of 2 is
                        // reset to 1.
                        if (messageInfo.getIsNoFriend() == 2) {
                            messageInfo.setIsNoFriend(1);
                        }
                        messageInfo.setMsgId(System.currentTimeMillis());
                        messageInfo.setSendState(5);
                        messageInfo.setIsRead(1);
                    }

                } else {
                    // A rejection is recorded as failed (4) with the not-friend flag set to 2,
                    // which a later successful retry resets to 1.
                    messageInfo.setIsNoFriend(2);
                    messageInfo.setMsgId(System.currentTimeMillis());
                    messageInfo.setSendState(4);
                    messageInfo.setIsRead(1);
                }
                LogJsonUtils.printJson("发出去的聊天数据", new Gson().toJson(messageInfo), "");
                // Sorts the caller's list by time compared as decimal strings; for times with
                // equal digit counts, e.g. 1700000000001 before 1700000000002, this matches
                // numeric order.
                Collections.sort(finalList, new Comparator<MessageInfo>() {
                    @Override
                    public int compare(MessageInfo t1, MessageInfo t2) {
                        return ("" + t1.getTime()).compareTo("" + t2.getTime());
                    }
                });
                chatAdapter.notifyDataSetChanged();
                // Stored after the adapter refresh; the event lets other listeners pick up the
                // updated message.
                messageInfoDao.insertOrReplace(messageInfo);
                SYHBaseEvent mEvent = new SYHBaseEvent();
                mEvent.eventId = SYHBaseEvent.EVENT_ID_MESSAGE_INFO;
                mEvent.extra = messageInfo;
                sendEventMessage(mEvent);

            }

            @Override
            public void onFailure(ApiException error) {
                // Transport failure: the message is marked failed with the current time. Time and
                // id are read in separate calls, so they can differ by a millisecond.
                messageInfo.setTime(System.currentTimeMillis());
                messageInfo.setMsgId(System.currentTimeMillis());
                messageInfo.setSendState(4);
                messageInfo.setIsRead(1);
                Collections.sort(finalList, new Comparator<MessageInfo>() {
                    @Override
                    public int compare(MessageInfo t1, MessageInfo t2) {
                        return ("" + t1.getTime()).compareTo("" + t2.getTime());
                    }
                });
                chatAdapter.notifyDataSetChanged();
                messageInfoDao.insertOrReplace(messageInfo);


                SYHBaseEvent mEvent = new SYHBaseEvent();
                mEvent.eventId = SYHBaseEvent.EVENT_ID_MESSAGE_INFO;
                mEvent.extra = messageInfo;
                sendEventMessage(mEvent);
            }

        });

    }

    /**
     * Posts to the default EventBus; it is public and static, so other classes can broadcast the
     * same way.
     */
    public static void sendEventMessage(SYHBaseEvent event) {
        EventBus.getDefault().post(event);
    }
}
