package com.privilio.app.dao;

/**
 * Entity of table CHAT_MESSAGE. It is only registered in DaoSession, so it holds just its key.
 */
public class ChatMessage {
    private Long id;

    public ChatMessage(Long id) {
        this.id = id;
    }

    public ChatMessage() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
