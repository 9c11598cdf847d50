package com.privilio.app.bean;

/**
 * The plain reply of most calls: ok "1" on success, else code (e.g. "-31", "-58") and a msg.
 * The server sends ok and code as numbers; Gson reads them as text.
 */
public class CodeResultData {
    private String ok;
    private String code;
    private String msg;

    public String getOk() {
        return ok;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
