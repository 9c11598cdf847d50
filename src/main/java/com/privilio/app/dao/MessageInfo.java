/*
 * Carries one chat message from the input bar to the chat screen and then into the message list.
 * The input bar fills only content and messageType for typed text or a hello phrase, or
 * messageType, filepath and voiceTime for a recording, and posts the object on EventBus for the
 * rest to be set. In the list it serves as an item, with getItemType returning type so the adapter
 * picks a layout. Every field is a plain value with a getter and setter and no checks; the full
 * constructor sets all of them in declaration order.
 */
package com.privilio.app.dao;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One chat message (table MESSAGE_INFO, see MessageInfoDao). type is 1 received / 2 sent;
 * messageType is the content kind (0 text, 1 image, 2 voice, 3 video, 4 gift, 6/7 notices).
 */
public class MessageInfo implements MultiItemEntity {
    /**
     * Boxed, so it can be null, unlike msgId below, a primitive long that reads 0 until set.
     */
    private Long id;
    private long msgId;
    /**
     * Fed to getItemType unchanged. The input bar never sets it, so the messages it posts carry 0
     * here until the receiver sets it.
     */
    private int type;
    /**
     * The input bar only ever posts 0, for typed text and hello phrases, and 2, for recordings.
     */
    private int messageType;
    /**
     * Holds typed text exactly as entered: the send button only checks that the trimmed text is
     * non-empty, so "  hi " is stored with its spaces.
     */
    private String content;
    private int sendState;
    private long time;
    private String imageUrl;
    /**
     * For a recording, the absolute path of the AAC file the recorder wrote into the app's cache
     * directory, named voice_ followed by the start time in milliseconds.
     */
    private String filepath;
    private String videoPath;
    private int userId;
    private String name;
    private String header;
    /**
     * Read through getIsShowTime rather than the usual boolean isX form, so bean tools expecting
     * that form will not find it.
     */
    private boolean isShowTime;
    /**
     * Whole seconds, truncated from the recorded milliseconds: a 2900 ms recording gives 2, and
     * one under 1000 ms gives 0 and is dropped before any MessageInfo is made.
     */
    private long voiceTime;
    /**
     * Text, unlike the numeric voiceTime; no conversion between the two happens in this class.
     */
    private String videoTime;
    /**
     * An int flag rather than a boolean, like isListen and isNoFriend; nothing here limits it to 0
     * or 1.
     */
    private int isRead;
    /**
     * Nothing here keeps unReadCount and unReadCountTotal consistent; each is stored as given.
     */
    private int unReadCount;
    private int unReadCountTotal;
    private int friendId;
    /**
     * Numeric here, whereas the gift sheet receives the group id as a String; 0 is also what an
     * unset field holds, so it cannot tell a missing group from a group numbered 0.
     */
    private int gid;
    private String gidAvatar;
    private String gidName;
    private int sendToUserId;
    private String sendToUserName;
    private String sendToUserAvatar;
    private int gender;
    /**
     * A gift send reply carries its content as giftId-count-glogId, matching these fields by name,
     * but no parsing of that string happens in this class; giftGlogId is a long while giftId and
     * giftCount are ints.
     */
    private int giftId;
    private String giftName;
    private int giftCount;
    private String giftURL;
    private int giftState;
    private long giftGlogId;
    /**
     * Text, so amounts are not added or compared numerically here.
     */
    private String coins;
    private String ext;
    private int isListen;
    private int vip;
    private int isNoFriend;
    private int uid;
    private String status;
    private int userStatus;
    private String groupUserName;
    /**
     * A String, whereas userId and uid are ints, so comparing them needs a conversion.
     */
    private String groupUserId;
    private int identity;
    private String cmdMsg;

    /**
     * Takes all 45 fields in declaration order by position only; swapping two of the same type,
     * such as unReadCount and unReadCountTotal, still compiles and stores them in the wrong
     * fields.
     */
    public MessageInfo(Long id, long msgId, int type, int messageType, String content, int sendState,
            long time, String imageUrl, String filepath, String videoPath, int userId, String name,
            String header, boolean isShowTime, long voiceTime, String videoTime, int isRead, int unReadCount,
            int unReadCountTotal, int friendId, int gid, String gidAvatar, String gidName, int sendToUserId,
            String sendToUserName, String sendToUserAvatar, int gender, int giftId, String giftName,
            int giftCount, String giftURL, int giftState, long giftGlogId, String coins, String ext,
            int isListen, int vip, int isNoFriend, int uid, String status, int userStatus,
            String groupUserName, String groupUserId, int identity, String cmdMsg) {
        this.id = id;
        this.msgId = msgId;
        this.type = type;
        this.messageType = messageType;
        this.content = content;
        this.sendState = sendState;
        this.time = time;
        this.imageUrl = imageUrl;
        this.filepath = filepath;
        this.videoPath = videoPath;
        this.userId = userId;
        this.name = name;
        this.header = header;
        this.isShowTime = isShowTime;
        this.voiceTime = voiceTime;
        this.videoTime = videoTime;
        this.isRead = isRead;
        this.unReadCount = unReadCount;
        this.unReadCountTotal = unReadCountTotal;
        this.friendId = friendId;
        this.gid = gid;
        this.gidAvatar = gidAvatar;
        this.gidName = gidName;
        this.sendToUserId = sendToUserId;
        this.sendToUserName = sendToUserName;
        this.sendToUserAvatar = sendToUserAvatar;
        this.gender = gender;
        this.giftId = giftId;
        this.giftName = giftName;
        this.giftCount = giftCount;
        this.giftURL = giftURL;
        this.giftState = giftState;
        this.giftGlogId = giftGlogId;
        this.coins = coins;
        this.ext = ext;
        this.isListen = isListen;
        this.vip = vip;
        this.isNoFriend = isNoFriend;
        this.uid = uid;
        this.status = status;
        this.userStatus = userStatus;
        this.groupUserName = groupUserName;
        this.groupUserId = groupUserId;
        this.identity = identity;
        this.cmdMsg = cmdMsg;
    }

    /**
     * The input bar builds its messages with this, leaving every field it does not set at null, 0
     * or false.
     */
    public MessageInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public boolean getIsShowTime() {
        return isShowTime;
    }

    public void setIsShowTime(boolean isShowTime) {
        this.isShowTime = isShowTime;
    }

    public long getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(long voiceTime) {
        this.voiceTime = voiceTime;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public int getUnReadCountTotal() {
        return unReadCountTotal;
    }

    public void setUnReadCountTotal(int unReadCountTotal) {
        this.unReadCountTotal = unReadCountTotal;
    }

    public int getFriendId() {
        return friendId;
    }

    public void setFriendId(int friendId) {
        this.friendId = friendId;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public String getGidAvatar() {
        return gidAvatar;
    }

    public void setGidAvatar(String gidAvatar) {
        this.gidAvatar = gidAvatar;
    }

    public String getGidName() {
        return gidName;
    }

    public void setGidName(String gidName) {
        this.gidName = gidName;
    }

    public int getSendToUserId() {
        return sendToUserId;
    }

    public void setSendToUserId(int sendToUserId) {
        this.sendToUserId = sendToUserId;
    }

    public String getSendToUserName() {
        return sendToUserName;
    }

    public void setSendToUserName(String sendToUserName) {
        this.sendToUserName = sendToUserName;
    }

    public String getSendToUserAvatar() {
        return sendToUserAvatar;
    }

    public void setSendToUserAvatar(String sendToUserAvatar) {
        this.sendToUserAvatar = sendToUserAvatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public String getGiftURL() {
        return giftURL;
    }

    public void setGiftURL(String giftURL) {
        this.giftURL = giftURL;
    }

    public int getGiftState() {
        return giftState;
    }

    public void setGiftState(int giftState) {
        this.giftState = giftState;
    }

    public long getGiftGlogId() {
        return giftGlogId;
    }

    public void setGiftGlogId(long giftGlogId) {
        this.giftGlogId = giftGlogId;
    }

    public String getCoins() {
        return coins;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public int getIsListen() {
        return isListen;
    }

    public void setIsListen(int isListen) {
        this.isListen = isListen;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getIsNoFriend() {
        return isNoFriend;
    }

    public void setIsNoFriend(int isNoFriend) {
        this.isNoFriend = isNoFriend;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public String getGroupUserName() {
        return groupUserName;
    }

    public void setGroupUserName(String groupUserName) {
        this.groupUserName = groupUserName;
    }

    public String getGroupUserId() {
        return groupUserId;
    }

    public void setGroupUserId(String groupUserId) {
        this.groupUserId = groupUserId;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public String getCmdMsg() {
        return cmdMsg;
    }

    public void setCmdMsg(String cmdMsg) {
        this.cmdMsg = cmdMsg;
    }

    /**
     * ChatAdapter registers one layout per item type: 1 received, 2 sent.
     */
    @Override
    public int getItemType() {
        // Returns type unchanged, so a message still holding the default 0 reports item type 0.
        return type;
    }

}
