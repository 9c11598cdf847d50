/*
 * Carries one EventBus event: eventId picks the kind of event, and extra or fValue carry its
 * payload. Senders such as SendMessageUtils fill eventId and extra, then post the object through
 * EventBus, and subscribers compare eventId against the constants below. The ids are plain ints
 * with gaps between groups and are not listed in numeric order, so check the whole class before
 * choosing a new number.
 */
package com.privilio.app.bean.socket;

/**
 * EventBus数据载体基类
 */
public class SYHBaseEvent {

    /**
     * Receivers compare this with the constants below; it defaults to 0, which none of them uses.
     */
    public int eventId;

    public float fValue;

    /**
     * For EVENT_ID_MESSAGE_INFO and SEND_DASHAN_TIP, SendMessageUtils puts the MessageInfo here,
     * so receivers cast it back to that type.
     */
    public Object extra;

    /**
     * 去登录
     */
    public static int EVENT_ID_TO_LOGIN = 1;
    /**
     * 消息
     */
    public static int EVENT_ID_MESSAGE_INFO = 2;
    /**
     * 退出群
     */
    public static int EVENT_ID_OUT_OF_CHAT = 3;
    /**
     * 申请好友列表
     */
    public static int EVENT_ID_APPLY_FRIEND_INFO = 4;
    /**
     * 通讯录好友列表
     */
    public static int EVENT_ID_ADDRESSS_FRIEND_INFO = 5;
    /**
     * 日常
     */
    public static int EVENT_ID_NEW_DATING = 6;
    /**
     * 回到首页
     */
    public static int EVENT_ID_GO_HOME = 7;
    /**
     * 进入不过滤的摄像头界面
     */
    public static int EVENT_ID_NOFILTER_VIDEO = 8;

    /**
     * 挤线
     */
    public static final int EVENT_IM_EXTRUSION_LINE = 9;

    public static int EVENT_ID_DELETE_MESSAGE_INFO = 17;

    public static final int EVENT_ID_PUSH_CIRCLE = 16;

    public static int EVENT_ID_DELETE_FRIEND = 20;

    public static final int EVENT_ACCOUNT_ERROR = 18;

    /**
     * 收到新消息的事件( 刷新session )
     */
    public static final int EVENT_IM_RECEIVE_MESSAGE = 19;

    /**
     * 收到新消息的事件( 刷新session )
     */
    public static final int EVENT_IM_PUSH_MESSAGE = 21;

    /**
     * 开启播放背景音乐的通知;
     */
    public static final int PLAY_BG_MUSIC = 22;

    /**
     * 首页签到
     */
    public static final int SIGN_SUCCESS = 23;
    /**
     * 修改昵称
     */
    public static final int UPDATE_NICKNAME = 24;
    /**
     * 修改用户信息
     */
    public static final int UPDATE_MY_USERINFO = 25;

    /**
     * 发送打赏消息
     */
    public static final int SEND_DASHAN_TIP = 32;

    /**
     * 屏蔽列表
     */
    public static final int PING_BI_TIP = 33;

    /**
     * 收到新消息的事件( 刷新好友列表 )
     */
    public static final int CLICK_NEW_MSG = 34;
    /**
     * 收到消息是否更新 头部消息提示
     */
    public static final int CLICK_NEW_EXIT_MSG = 35;
    /**
     * 地址刷新
     */
    public static final int LOCATION_OPEN_UPDATE= 36;

    //-------------------------------------------DownLoadModeul----------------------------------------------------
    public static int EVENT_DOWNLOAD_PROGRESS= 2305;

}
