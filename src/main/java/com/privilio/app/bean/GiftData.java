/*
 * Carries a gift message's ext values as strings, set one by one when a message is built and read
 * back when it is shown. giftId, giftImg and groupUserId have setters but no getters, so this
 * class cannot read them back. giftCount is text and must be parsed before any arithmetic.
 */
package com.privilio.app.bean;

/**
 * ext of a gift message; groupUserId/groupUserName name the receiver in a group.
 */
public class GiftData {
    private String giftId;
    private String giftImg;
    private String giftName;
    private String giftCount;
    private String giftURL;
    /**
     * groupUserId and groupUserName stay null unless set, so code reading getGroupUserName must
     * allow for null.
     */
    private String groupUserId;
    private String groupUserName;

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(String giftCount) {
        this.giftCount = giftCount;
    }

    public String getGiftURL() {
        return giftURL;
    }

    public void setGiftURL(String giftURL) {
        this.giftURL = giftURL;
    }

    public void setGroupUserId(String groupUserId) {
        this.groupUserId = groupUserId;
    }

    public String getGroupUserName() {
        return groupUserName;
    }

    public void setGroupUserName(String groupUserName) {
        this.groupUserName = groupUserName;
    }
}
