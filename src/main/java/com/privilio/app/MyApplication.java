package com.privilio.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.baidu.location.BDLocation;
import com.privilio.DaoMaster;
import com.privilio.DaoSession;
import com.privilio.app.baseData.EBShareData;
import com.privilio.app.download.DownloadServer;
import com.umeng.commonsdk.UMConfigure;
import com.zhouyou.http.EasyHttp;

/**
 * The app's start: the server address for EasyHttp, the chat database and the shared state the
 * screens read (device id, last location fix, playback and gift flags).
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    public static Context context;

    //设备id，登录时作为imei上传
    public static String ANDROID_ID;

    public static DaoSession daoSession;

    //最近一次定位结果，首页和发布页写入
    public static BDLocation location;

    //语音消息用扬声器(true)还是听筒(false)播放
    public static boolean speakerphoneOn = true;

    //为true时收到的礼物记为已领取；收到的礼物都要能打开领取，故为false
    public static boolean isFristGift = false;

    //定位是否可用，资料设置页按定位权限改写
    private boolean locationOpen = true;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        ANDROID_ID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        Api.HOST = Api.host();
        EasyHttp.init(this);
        EasyHttp.getInstance().setBaseUrl(Api.HOST);

        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "jiujian.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();

        // Analytics only starts once the user has agreed to the privacy policy (LoginOneActivity
        // saves that); before that the SDK is only pre-initialised, which collects nothing.
        UMConfigure.preInit(this, Api.UM_APPKEY, "jiujian");
        if (EBShareData.getUMInit()) {
            UMConfigure.init(this, Api.UM_APPKEY, "jiujian", UMConfigure.DEVICE_TYPE_PHONE, "");
        }
    }

    public boolean isLocationOpen() {
        return locationOpen;
    }

    public void setLocationOpen(boolean locationOpen) {
        this.locationOpen = locationOpen;
    }

    /**
     * Called by the APK download service once it has handed the file to the installer.
     */
    public void stopDownloadServer() {
        stopService(new Intent(this, DownloadServer.class));
    }
}
