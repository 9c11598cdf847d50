package com.privilio.app.dao;

/**
 * Entity of table DA_SHAN_DAO. It is only registered in DaoSession, so it holds just its key.
 */
public class DaShanDao {
    private Long id;

    public DaShanDao(Long id) {
        this.id = id;
    }

    public DaShanDao() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
