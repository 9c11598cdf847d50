/*
 * Each getter parses the stored login json again through GsonUtils.parseJson and reads one field,
 * with no parsed copy kept between calls. A missing field, a missing data object or unreadable
 * json all give "".
 */
package com.privilio.app.utils;

import com.privilio.app.baseData.EBShareData;
import com.privilio.app.bean.SystemTokenData;
import com.privilio.app.bean.UserData;

/**
 * The logged-in user, read from the login reply that EBShareData keeps (saveUserJson). Every
 * getter returns "" when nobody is logged in.
 */
public class UserDataUtils {

    private static UserData.Data getData() {
        UserData userData = GsonUtils.parseJson(EBShareData.getUserJson(), UserData.class);
        // parseJson gives null for empty or malformed json, which covers the logged-out case; a
        // reply without data gives null too.
        return userData == null ? null : userData.getData();
    }

    private static String text(Object value) {
        // String.valueOf turns a non-string value, e.g. the number 42, into "42"; null becomes ""
        // rather than "null".
        return value == null ? "" : String.valueOf(value);
    }

    public static String getUserId() {
        UserData.Data data = getData();
        return data == null ? "" : text(data.get_id());
    }

    //会话凭证，每个请求都带上
    public static String getUserSn() {
        UserData.Data data = getData();
        return data == null ? "" : text(data.getSn());
    }

    //自动登录用的token
    public static String getUserToken() {
        UserData.Data data = getData();
        return data == null ? "" : text(data.getToken());
    }

    public static String getUserAvater() {
        UserData.Data data = getData();
        return data == null ? "" : text(data.getAvater());
    }

    //"1"男 "2"女
    public static String getUserGender() {
        UserData.Data data = getData();
        return data == null ? "" : text(data.getGender());
    }

    public static String getUserPhone() {
        UserData.Data data = getData();
        return data == null ? "" : text(data.getUphone());
    }

    /**
     * The Qiniu upload token from the last system/get_token reply (saveCdnTokenJson).
     */
    public static String getUserCdnToken() {
        SystemTokenData tokenData = GsonUtils.parseJson(EBShareData.getCdnTokenJson(), SystemTokenData.class);
        // Reads the separately stored token json; both a missing reply and a reply without data
        // give "".
        if (tokenData == null || tokenData.getData() == null) {
            return "";
        }
        return text(tokenData.getData().getToken());
    }
}
