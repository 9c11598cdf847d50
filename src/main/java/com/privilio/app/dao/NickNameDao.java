/*
 * Holds one nickname record: the remark that user uid gave to user fid, keyed by indexId. It is a
 * plain bean with a full and an empty constructor and one getter and setter per field. Nothing
 * here checks that indexId agrees with uid and fid.
 */
package com.privilio.app.dao;

/**
 * A remark (local nickname) that user uid gave to user fid. indexId is "uid-fid".
 */
public class NickNameDao {
    /**
     * Boxed, so unlike uid and fid it may be null.
     */
    private Long id;
    private String indexId;
    private int uid;
    private int fid;
    private String remark;

    public NickNameDao(Long id, String indexId, int uid, int fid, String remark) {
        this.id = id;
        this.indexId = indexId;
        this.uid = uid;
        this.fid = fid;
        this.remark = remark;
    }

    public NickNameDao() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIndexId() {
        return indexId;
    }

    public void setIndexId(String indexId) {
        this.indexId = indexId;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
