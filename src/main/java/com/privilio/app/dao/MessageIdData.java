package com.privilio.app.dao;

/**
 * Reply of chat/send_msg: ok 1 sent, ok 0 refused (code "-57": greeting quota used up).
 */
public class MessageIdData {
    private int ok;
    private String code;
    private String msg;
    private Data data;

    public int getOk() {
        return ok;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    /**
     * _id is the message id; for a gift content is "giftId-count-glogId".
     */
    public static class Data {
        private long _id;
        private String content;

        public long get_id() {
            return _id;
        }

        public String getContent() {
            return content;
        }
    }
}
