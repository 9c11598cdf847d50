/*
 * Holds the membership benefit list. Each DataDTO is one benefit with a title, a remark and two
 * image strings, icon and image. ok and data are set only by parsing. When data is absent the list
 * is null.
 */
package com.privilio.app.bean;

import java.util.List;

/**
 * Reply of shop/get_notes type 2: the membership benefits.
 */
public class EquitiesData {
    private int ok;
    private List<DataDTO> data;

    public int getOk() {
        return ok;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String title;
        private String remark;
        private String icon;
        private String image;

        public String getTitle() {
            return title;
        }

        public String getRemark() {
            return remark;
        }

        public String getIcon() {
            return icon;
        }

        public String getImage() {
            return image;
        }
    }
}
