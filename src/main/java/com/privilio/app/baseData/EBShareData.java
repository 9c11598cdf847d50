/*
 * Persists small app flags and cached JSON strings in Android SharedPreferences, giving each
 * setting its own preference file. Each setting uses a pair of constants: the first names the
 * preference file and the second names the single entry inside it. Every save/get pair must use
 * the same two constants, or reads will miss the stored value. Writers store with commit(), so the
 * value is on disk when the call returns. Readers fall back to false or an empty string when
 * nothing was saved, and all access goes through makeSharedPreferences.
 */
package com.privilio.app.baseData;

import android.content.SharedPreferences;

import com.privilio.app.MyApplication;

public class EBShareData {

    /**
     * Constants come in pairs: the plain name is passed to getSharedPreferences as the file name,
     * and the _DES name is the key of the one entry in that file. Changing the text of either
     * makes values saved under the old text unreachable, because nothing here migrates them.
     */
    private static final String KEY_UNMENG_INIT = "KEY_UNMENG_INIT";
    private static final String KEY_UNMENG_INIT_DES = "KEY_UNMENG_INIT_DES";

    private static final String KEY_FIRST_GUIDE = "KEY_FIRST_GUIDE";
    private static final String KEY_FIRST_GUIDE_DES = "KEY_FIRST_GUIDE_DES";

    private static final String KEY_CONFIG_DATA = "KEY_CONFIG_DATA";
    private static final String KEY_CONFIG_DATA_DES = "KEY_CONFIG_DATA";

    private static final String KEY_GIFT_CONFIG="KEY_GIFT_CONFIG";
    private static final String KEY_GIFT_CONFIG_DES="KEY_GIFT_CONFIG_DES";

    private static final String KEY_CONFIG_PRIVATY = "KEY_CONFIG_PRIVATY";
    private static final String KEY_CONFIG_PRIVATY_DES = "KEY_CONFIG_PRIVATY_DES";

    private static final String KEY_SHOW_LIKE = "KEY_SHOW_LIKE";
    private static final String KEY_SHOW_LIKE_DES = "KEY_SHOW_LIKE_DES";

    private static final String KEY_SHOW_HOME_GUIDE = "KEY_SHOW_HOME_GUIDE";
    private static final String KEY_SHOW_HOME_GUIDE_DES = "KEY_SHOW_HOME_GUIDE_DES";

    private static final String KEY_USER_DATA = "KEY_USER_DATA";
    private static final String KEY_USER_DATA_DES = "KEY_USER_DATA_DES";

    /**
     * The underscore after KEY in this identifier and in both string values is the full-width
     * character, not the ASCII one. The file and key names on disk contain it too, so any lookup
     * by literal text must match it exactly.
     */
    private static final String KEY＿CDN_TOKEN_DATA = "KEY＿CDN_TOKEN_DATA";
    private static final String KEY＿CDN_TOKEN_DATA_DES = "KEY＿CDN_TOKEN_DATA_DES";

    private static final String KEY_USER_INFO = "KEY_USER_INFO";
    private static final String KEY_USER_INFO_DES = "KEY_USER_INFO_DES";



    /**
     * The stored file and entry names are the KEY_SYSTEM_CONFIG texts, not KEY_REGISTER_HEAD, so
     * data from saveRegisterHead sits under those names on disk.
     */
    private static final String KEY_REGISTER_HEAD="KEY_SYSTEM_CONFIG";
    private static final String KEY_REGISTER_HEAD_DES="KEY_SYSTEM_CONFIG_DES";

    private static final String KEY_JIU_CONFIG="KEY_JIU_CONFIG";
    private static final String KEY_JIU_CONFIG_DES="KEY_JIU_CONFIG_DES";

    private static final String KEY_TO_MAIN="KEY_TO_MAIN";
    private static final String KEY_TO_MAIN_DES="KEY_TO_MAIN_DES";

    private static final String KEY_SHAIXUAN_TAG= "KEY_SHAIXUAN_TAG";
    private static final String KEY_SHAIXUAN_TAG_DES= "KEY_SHAIXUAN_TAG_DES";


    private static final String KEY_SHAIXUAN_NEAR= "KEY_SHAIXUAN_NEAR";
    private static final String KEY_SHAIXUAN_NEAR_DES= "KEY_SHAIXUAN_NEAR_DES";


    /**
     * Mode 0 is Context.MODE_PRIVATE, so the file belongs to this app alone. Android caches one
     * instance per name, so the repeated calls from every getter and setter reuse the same object
     * instead of reloading the file. MyApplication.context must already be set before any method
     * here is first used.
     */
    public static SharedPreferences makeSharedPreferences(String preferenceName) {
        return MyApplication.context.getSharedPreferences(preferenceName, 0);
    }

    /**
     * 保存是否引导过用户
     *
     * @param isShow
     */
    public static void saveGuideStatus(boolean isShow) {
        // commit() writes synchronously on the calling thread. Its boolean result is discarded, so
        // callers get no signal about whether the write reached disk.
        SharedPreferences preferences = makeSharedPreferences(KEY_FIRST_GUIDE);
        preferences.edit().putBoolean(KEY_FIRST_GUIDE_DES, isShow).commit();
    }

    /**
     * 得到是否引导过用户
     *
     * @return
     */
    public static boolean getGuideStatus() {
        SharedPreferences preferences = makeSharedPreferences(KEY_FIRST_GUIDE);
        // Returns false both when nothing was ever saved and when false was saved, so the two
        // cases cannot be told apart.
        return preferences.getBoolean(KEY_FIRST_GUIDE_DES, false);
    }

    /**
     * 保存配置信息的json串
     *
     * @param configJson
     */
    public static void saveConfigJson(String configJson) {
        SharedPreferences preferences = makeSharedPreferences(KEY_CONFIG_DATA);
        // Android treats putString with null as a removal, so after saveConfigJson(null),
        // getConfigJson returns "" again.
        preferences.edit().putString(KEY_CONFIG_DATA_DES, configJson).commit();
    }

    /**
     * 得到配置信息的json串
     *
     * @return
     */
    public static String getConfigJson() {
        SharedPreferences preferences = makeSharedPreferences(KEY_CONFIG_DATA);
        // An empty string means nothing is stored, either because it was never saved or because
        // null was saved. Callers need to check for it before treating the result as JSON.
        return preferences.getString(KEY_CONFIG_DATA_DES, "");
    }

    /**
     * 保存登录用户信息的json串
     *
     * @param userJson
     */
    public static void saveUserJson(String userJson) {
        SharedPreferences preferences = makeSharedPreferences(KEY_USER_DATA);
        // The whole previous string is replaced; nothing here merges the new value with the stored
        // one.
        preferences.edit().putString(KEY_USER_DATA_DES, userJson).commit();
    }

    /**
     * 得到登录用户信息的json串
     *
     * @return
     */
    public static String getUserJson() {
        SharedPreferences preferences = makeSharedPreferences(KEY_USER_DATA);
        // Reads only the KEY_USER_DATA file; the string saved by saveUserInfoJson lives in a
        // separate file and is not returned here.
        return preferences.getString(KEY_USER_DATA_DES, "");
    }

    /**
     * 保存CDN token的json串
     *
     * @param userJson
     */
    public static void saveCdnTokenJson(String userJson) {
        // The parameter is named userJson, but the value is written to the CDN token file,
        // separate from the data stored by saveUserJson.
        SharedPreferences preferences = makeSharedPreferences(KEY＿CDN_TOKEN_DATA);
        preferences.edit().putString(KEY＿CDN_TOKEN_DATA_DES, userJson).commit();
    }

    /**
     * 得到CDN token的json串
     *
     * @return
     */
    public static String getCdnTokenJson() {
        SharedPreferences preferences = makeSharedPreferences(KEY＿CDN_TOKEN_DATA);
        return preferences.getString(KEY＿CDN_TOKEN_DATA_DES, "");
    }

    /**
     * 保存登录跳转状态
     *
     * @param isMain
     */
    public static void saveMainState(boolean isMain) {
        SharedPreferences preferences = makeSharedPreferences(KEY_TO_MAIN);
        // getMainState returns false until this has been called with true, and it keeps returning
        // the last saved value across app restarts.
        preferences.edit().putBoolean(KEY_TO_MAIN_DES, isMain).commit();
    }

    /**
     * 得到登录跳转状态
     *
     * @return
     */
    public static boolean getMainState() {
        SharedPreferences preferences = makeSharedPreferences(KEY_TO_MAIN);
        return preferences.getBoolean(KEY_TO_MAIN_DES, false);
    }


    /**
     * 保存礼物配置信息的json串
     *
     * @param giftJson
     */
    public static void saveGiftConfigJson(String giftJson) {
        SharedPreferences preferences = makeSharedPreferences(KEY_GIFT_CONFIG);
        // Each call overwrites the single string entry in the KEY_GIFT_CONFIG file.
        preferences.edit().putString(KEY_GIFT_CONFIG_DES, giftJson).commit();
    }

    /**
     * 得到礼物配置信息的json串
     *
     * @return
     */
    public static String getGiftConfigJson() {
        SharedPreferences preferences = makeSharedPreferences(KEY_GIFT_CONFIG);
        return preferences.getString(KEY_GIFT_CONFIG_DES, "");
    }

    /**
     * 保存隐私显示还是隐藏
     *
     * @param showPrivate
     */
    public static void saveShowPrivate(boolean showPrivate) {
        SharedPreferences preferences = makeSharedPreferences(KEY_CONFIG_PRIVATY);
        // Because the getter defaults to false, an unset value and an explicitly saved false read
        // the same way.
        preferences.edit().putBoolean(KEY_CONFIG_PRIVATY_DES, showPrivate).commit();
    }

    /**
     * 得到隐私显示还是隐藏
     *
     * @return
     */
    public static boolean getShowPrivate() {
        SharedPreferences preferences = makeSharedPreferences(KEY_CONFIG_PRIVATY);
        return preferences.getBoolean(KEY_CONFIG_PRIVATY_DES, false);
    }
    /**
     * 点赞功能是否显示
     *
     * @param show
     */
    public static void saveShowLike(boolean show) {
        SharedPreferences preferences = makeSharedPreferences(KEY_SHOW_LIKE);
        preferences.edit().putBoolean(KEY_SHOW_LIKE_DES, show).commit();
    }

    /**
     * 得点赞功能是否显示
     *
     * @return
     */
    public static boolean getShowLike() {
        SharedPreferences preferences = makeSharedPreferences(KEY_SHOW_LIKE);
        return preferences.getBoolean(KEY_SHOW_LIKE_DES, false);
    }

    /**
     * 保存首页引导是否显示
     *
     * @param show
     */
    public static void saveShowHomeGuide(boolean show) {
        SharedPreferences preferences = makeSharedPreferences(KEY_SHOW_HOME_GUIDE);
        // getShowHomeGuide returns false until true has been saved here.
        preferences.edit().putBoolean(KEY_SHOW_HOME_GUIDE_DES, show).commit();
    }

    /**
     * 得到首页引导是否显示
     *
     * @return
     */
    public static boolean getShowHomeGuide() {
        SharedPreferences preferences = makeSharedPreferences(KEY_SHOW_HOME_GUIDE);
        return preferences.getBoolean(KEY_SHOW_HOME_GUIDE_DES, false);
    }



    /**
     * 保存用户资料的json串
     *
     * @param userInfoJson
     */
    public static void saveUserInfoJson(String userInfoJson) {
        SharedPreferences preferences = makeSharedPreferences(KEY_USER_INFO);
        // Stored separately from saveUserJson, so the two strings can be updated and read
        // independently.
        preferences.edit().putString(KEY_USER_INFO_DES, userInfoJson).commit();
    }

    /**
     * 得到用户资料的json串
     *
     * @return
     */
    public static String getUserInfoJson() {
        SharedPreferences preferences = makeSharedPreferences(KEY_USER_INFO);
        return preferences.getString(KEY_USER_INFO_DES, "");
    }


    /**
     * 保存匹配配置信息
     *
     * @param giftJson
     */
    public static void savejiuConfig(String giftJson) {
        SharedPreferences preferences = makeSharedPreferences(KEY_JIU_CONFIG);
        // The parameter is named giftJson, but the value goes to the KEY_JIU_CONFIG file, not to
        // the gift configuration file used by saveGiftConfigJson.
        preferences.edit().putString(KEY_JIU_CONFIG_DES, giftJson).commit();
    }

    /**
     * 得到匹配配置信息的json串
     *
     * @return
     */
    public static String getjiuConfig() {
        SharedPreferences preferences = makeSharedPreferences(KEY_JIU_CONFIG);
        return preferences.getString(KEY_JIU_CONFIG_DES, "");
    }


    /**
     * 存储注册信息内容
     *
     * @param json
     */
    public static void saveRegisterHead(String json) {
        SharedPreferences preferences = makeSharedPreferences(KEY_REGISTER_HEAD);
        preferences.edit().putString(KEY_REGISTER_HEAD_DES, json).commit();
    }

    /**
     * Counterpart of saveRegisterHead: it reads the same file and key, and returns "" when nothing
     * has been saved.
     */
    public static String getRegisterHeadg() {
        SharedPreferences preferences = makeSharedPreferences(KEY_REGISTER_HEAD);
        return preferences.getString(KEY_REGISTER_HEAD_DES, "");
    }

    /**
     * 保存友盟初始化
     * @param isum
     */
    public static void saveUMInit(boolean isum){
        SharedPreferences preferences = makeSharedPreferences(KEY_UNMENG_INIT);
        // getUMInit returns false until true has been stored here, and the saved value persists
        // across restarts.
        preferences.edit().putBoolean(KEY_UNMENG_INIT_DES, isum).commit();
    }
    /**
     * 得到是否成功
     * @return
     */
    public static boolean getUMInit(){
        SharedPreferences preferences = makeSharedPreferences(KEY_UNMENG_INIT);
        return preferences.getBoolean(KEY_UNMENG_INIT_DES,false);
    }

    /**
     * 保存筛选信息
     * @param json
     */
    public static void saveShaiXuan(String json){
        // saveShaiXuan and saveNearShaiXuan use different files, so saving one filter string never
        // changes the other.
        SharedPreferences preferences = makeSharedPreferences(KEY_SHAIXUAN_TAG);
        preferences.edit().putString(KEY_SHAIXUAN_TAG_DES, json).commit();
    }
    /**
     * 得到筛选信息内容
     * @return
     */
    public static String getShaiXuan(){
        SharedPreferences preferences = makeSharedPreferences(KEY_SHAIXUAN_TAG);
        return preferences.getString(KEY_SHAIXUAN_TAG_DES,"");
    }


    /**
     * 保存附近的人筛选信息
     * @param json
     */
    public static void saveNearShaiXuan(String json){
        SharedPreferences preferences = makeSharedPreferences(KEY_SHAIXUAN_NEAR);
        preferences.edit().putString(KEY_SHAIXUAN_NEAR_DES, json).commit();
    }
    /**
     * 得到附近的人筛选信息内容
     * @return
     */
    public static String getNearShaiXuan(){
        SharedPreferences preferences = makeSharedPreferences(KEY_SHAIXUAN_NEAR);
        return preferences.getString(KEY_SHAIXUAN_NEAR_DES,"");
    }
}
