package com.privilio.app.bean;

import java.io.Serializable;

/**
 * Reply of account/android_version.
 */
public class UpdateInfoData implements Serializable {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    /**
     * The newest version ("1.2.0"), where to download it and what changed; the update dialog
     * binds it as item.
     */
    public static class DataDTO implements Serializable {
        private String version;
        private String downloadUrl;
        private String content;

        public String getVersion() {
            return version;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }
}
