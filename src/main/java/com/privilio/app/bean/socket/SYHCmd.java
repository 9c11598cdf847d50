/*
 * Collects socket command codes as strings written in hex notation, with the heartbeat and its
 * reply as separate codes; SVID_ID alone is an int.
 */
package com.privilio.app.bean.socket;

/**
 * Socket 指令
 */
public class SYHCmd {


    public static int SVID_ID=101;
    /**
     * 登录SOCKET
     */
    public static String USER_LOGIN_SOKET="0x101";

    /**
     * 校验 SVID
     */
    public static String OPEN_SVID_CMD="0x01";

    /**
     * 心跳包
     */
    public static String HEARTBEAT_CMD="0x102";

    /**
     * 心跳包返回
     */
    public static String HEARTBEAT_CMD_CALL_BACK="0x202";

    public static String USER_LOGIN_OUT="0x10b";

}
