/*
 * Holds one gift record as plain mutable fields: a nullable Long id, int giftId and num, and
 * strings for everything else. Values are set through the full constructor or one by one with
 * setters, read back with getters, and never checked.
 */
package com.privilio.app.dao;

public class ChatGiftInfo {
    /**
     * Boxed so it can be null. In contrast, giftId and num are primitives and read as 0 after the
     * no-argument constructor.
     */
    private Long id;
    private int giftId;
    /**
     * diamond and coins are strings, so a caller doing arithmetic must parse them;
     * Integer.parseInt would throw on non-numeric text.
     */
    private String diamond;
    private String gname;
    private String gtype;
    private String image;
    private String coupon;
    private String coins;
    private int num;

    /**
     * Several neighbouring parameters are Strings, so passing them in the wrong order compiles and
     * silently stores values in the wrong fields.
     */
    public ChatGiftInfo(Long id, int giftId, String diamond, String gname, String gtype, String image, String coupon, String coins, int num) {
        this.id = id;
        this.giftId = giftId;
        this.diamond = diamond;
        this.gname = gname;
        this.gtype = gtype;
        this.image = image;
        this.coupon = coupon;
        this.coins = coins;
        this.num = num;
    }

    /**
     * Leaves id and every String field null until setters run.
     */
    public ChatGiftInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String getGtype() {
        return gtype;
    }

    public void setGtype(String gtype) {
        this.gtype = gtype;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getCoins() {
        return coins;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
