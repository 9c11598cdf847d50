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

    public void setOk(int ok) {
        this.ok = ok;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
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

        public void set_id(long _id) {
            this._id = _id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
