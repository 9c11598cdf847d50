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

    public void setData(DataDTO data) {
        this.data = data;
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

        public void setVersion(String version) {
            this.version = version;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
