/*
 * Reads individual settings out of the app configuration cached as JSON by EBShareData. Each
 * getter fetches the cached string again and parses it into ConfigData with Gson on every call, so
 * a value is never cached here and always reflects the latest stored JSON. A string getter returns
 * "" and the numeric one returns 0 when the cached JSON is empty or its data section is missing.
 * Otherwise it returns whatever the parsed data holds for that field. Callers that need several
 * values should expect one parse per call.
 */
package com.privilio.app.utils;

import android.text.TextUtils;

import com.privilio.app.baseData.EBShareData;
import com.privilio.app.bean.ConfigData;

public class ConfigDataUtils {

    /**
     * Returns the cdn field of the data section. If the cache holds text that Gson cannot map, the
     * result of parseJson decides what happens next.
     */
    public static String getCdn() {
        String cacheData = EBShareData.getConfigJson();
        String cdn = "";
        if (!TextUtils.isEmpty(cacheData)) {
            ConfigData configData = GsonUtils.parseJson(cacheData, ConfigData.class);
            if (configData.getData() != null) {
                cdn = configData.getData().getCdn();
            }
        }
        return cdn;
    }

    public static String getBaseApi() {
        String cacheData = EBShareData.getConfigJson();
        String cdn = "";
        if (!TextUtils.isEmpty(cacheData)) {
            ConfigData configData = GsonUtils.parseJson(cacheData, ConfigData.class);
            if (configData.getData() != null) {
                cdn = configData.getData().getBaseApi();
            }
        }
        return cdn;
    }

    public static String getBaseUrl() {
        String cacheData = EBShareData.getConfigJson();
        String cdn = "";
        if (!TextUtils.isEmpty(cacheData)) {
            ConfigData configData = GsonUtils.parseJson(cacheData, ConfigData.class);
            if (configData.getData() != null) {
                cdn = configData.getData().getBaseUrl();
            }
        }
        return cdn;
    }

    public static String getWsUrl() {
        String cacheData = EBShareData.getConfigJson();
        String cdn = "";
        if (!TextUtils.isEmpty(cacheData)) {
            ConfigData configData = GsonUtils.parseJson(cacheData, ConfigData.class);
            if (configData.getData() != null) {
                cdn = configData.getData().getWs();
            }
        }
        return cdn;
    }

    public static String getWssUrl() {
        String cacheData = EBShareData.getConfigJson();
        String cdn = "";
        if (!TextUtils.isEmpty(cacheData)) {
            ConfigData configData = GsonUtils.parseJson(cacheData, ConfigData.class);
            if (configData.getData() != null) {
                cdn = configData.getData().getWss();
            }
        }
        return cdn;
    }

    /**
     * Returns an int, so the fallback is 0 rather than "". A caller cannot tell a missing
     * configuration from a stored value of 0.
     */
    public static int getWsSvidUrl() {
        String cacheData = EBShareData.getConfigJson();
        int cdn = 0;
        if (!TextUtils.isEmpty(cacheData)) {
            ConfigData configData = GsonUtils.parseJson(cacheData, ConfigData.class);
            if (configData.getData() != null) {
                cdn = configData.getData().getWsSvid();
            }
        }
        return cdn;
    }

    public static String getUseragreement() {
        String cacheData = EBShareData.getConfigJson();
        String cdn = "";
        if (!TextUtils.isEmpty(cacheData)) {
            ConfigData configData = GsonUtils.parseJson(cacheData, ConfigData.class);
            if (configData.getData() != null) {
                cdn = configData.getData().getUseragreement();
            }
        }
        return cdn;
    }

    public static String getPrivacyagreement() {
        String cacheData = EBShareData.getConfigJson();
        String cdn = "";
        if (!TextUtils.isEmpty(cacheData)) {
            ConfigData configData = GsonUtils.parseJson(cacheData, ConfigData.class);
            if (configData.getData() != null) {
                cdn = configData.getData().getPrivacyagreement();
            }
        }
        return cdn;
    }

    /**
     * Unlike the other getters, this one reads from the nested system config. It also checks that
     * section for null, and if it is absent the method returns "".
     */
    public static String getTopupAgreement() {
        String cacheData = EBShareData.getConfigJson();
        String cdn = "";
        if (!TextUtils.isEmpty(cacheData)) {
            ConfigData configData = GsonUtils.parseJson(cacheData, ConfigData.class);
            if (configData.getData() != null && configData.getData().getSystemCfg() != null) {
                cdn = configData.getData().getSystemCfg().getTopupAgreement();
            }
        }
        return cdn;
    }

}
