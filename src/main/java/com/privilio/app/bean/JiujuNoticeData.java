/*
 * Models a list response: an ok status wraps a DataDTO whose count sits beside a list of items,
 * and each item has a title and a numeric _id. Every field is boxed, so a key missing from the
 * input leaves it null rather than 0, and callers must null-check before unboxing.
 */
package com.privilio.app.bean;

import java.util.List;

public class JiujuNoticeData {

    private DataDTO data;
    private Integer ok;

    public DataDTO getData() {
        return data;
    }

    public Integer getOk() {
        return ok;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setOk(Integer ok) {
        this.ok = ok;
    }

    public static class DataDTO {

        private Integer count;
        /**
         * Nothing here ties count to the size of this list, because each is set on its own.
         */
        private List<DataDTOItem> data;

        public Integer getCount() {
            return count;
        }

        public List<DataDTOItem> getData() {
            return data;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setData(List<DataDTOItem> data) {
            this.data = data;
        }

        public static class DataDTOItem {

            private String title;
            private Integer _id;

            public String getTitle() {
                return title;
            }

            public Integer get_id() {
                return _id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void set_id(Integer _id) {
                this._id = _id;
            }
        }
    }
}
