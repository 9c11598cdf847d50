/*
 * Holds a sign count and a list of per-user entries next to an int ok value; each entry has an
 * _id, an avater String and an int money. All members are plain accessors with no checks.
 */
package com.privilio.app.bean;

import java.util.List;

public class SignInfoData {

    private DataDTO data;
    private int ok;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public int getOk() {
        return ok;
    }

    public void setOk(int ok) {
        this.ok = ok;
    }

    public static class DataDTO {

        /**
         * signCount is stored apart from uinfos, so it need not match the list's size, and uinfos
         * stays null until set.
         */
        private int signCount;
        private List<UinfosDTO> uinfos;

        public List<UinfosDTO> getUinfos() {
            return uinfos;
        }

        public void setUinfos(List<UinfosDTO> uinfos) {
            this.uinfos = uinfos;
        }

        public int getSignCount() {
            return signCount;
        }

        public void setSignCount(int signCount) {
            this.signCount = signCount;
        }

        public static class UinfosDTO {

            private int _id;
            private String avater;
            /**
             * money is an int here, unlike the String money fields in other classes of this
             * package.
             */
            private int money;

            public int get_id() {
                return _id;
            }

            public void set_id(int _id) {
                this._id = _id;
            }

            public String getAvater() {
                return avater;
            }

            public void setAvater(String avater) {
                this.avater = avater;
            }

            public int getMoney() {
                return money;
            }

            public void setMoney(int money) {
                this.money = money;
            }
        }
    }
}
