/*
 * Models a paged list of record entries: the outer object pairs an int ok value with a Data block,
 * Data pairs a count with a list of DataDetail entries, and each DataDetail carries ids, amounts
 * and text fields for one record. Only DataDetail can travel through an Android Parcel. It writes
 * its seventeen fields in one fixed order, and its Parcel constructor reads them back in that same
 * order, so the two must be edited together. The outer classes are plain getter and setter holders
 * with no checks, so any field may be left at null or zero.
 */
package com.privilio.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DiamondGiftRecordData {
    private Data data;
    /**
     * ok is stored as given and nothing in this class checks it, so callers must decide what its
     * values mean before reading data.
     */
    private int ok;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public int getOk() {
        return ok;
    }

    public void setOk(int ok) {
        this.ok = ok;
    }


    /**
     * Data holds count separately from the list, and nothing ties count to data.size(), so code
     * that pages or sizes views should pick one of the two and rely on it consistently.
     */
    public static class Data {

        private int count;

        /**
         * Stays null until set; a list passed to setData is kept by reference, so later changes to
         * that list show through getData.
         */
        private List<DataDetail> data;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<DataDetail> getData() {
            return data;
        }

        public void setData(List<DataDetail> data) {
            this.data = data;
        }
        /**
         * DataDetail is the only Parcelable type here, so a single entry can be put in a Bundle or
         * Intent, while the surrounding Data and its list cannot.
         */
        public static class DataDetail implements Parcelable {
            private int _id;


            private int uid;

            private int wtype;
            private int minus;
            /**
             * num, numNow and the amount fields below are Strings, so they keep the received text
             * exactly, and any arithmetic on them needs parsing first.
             */
            private String num;
            private String numNow;
            private int wmode;
            private int from;

            private String money;
            private String coupon;
            private String coins;
            private String ratio;
            private String ratioCoins;
            private int status;
            private String remark;
            /**
             * time is a long and is parceled with writeLong, the only 64-bit field in the entry.
             */
            private long time;
            private String wlang;

            /**
             * Reads the fields in exactly the order writeToParcel writes them: _id, uid, wtype,
             * minus, num, numNow, wmode, from, remark, time, wlang, coupon, coins, ratio,
             * ratioCoins, money, status. This order differs from the declaration order above.
             * Adding a field means one read here and one write at the same position there, because
             * a mismatch shifts every later value into the wrong field. Being the only constructor
             * and protected, it leaves CREATOR as the way code outside this package and its
             * subclasses obtains instances.
             */
            protected DataDetail(Parcel parcel) {
                _id = parcel.readInt();
                uid = parcel.readInt();
                wtype = parcel.readInt();
                minus = parcel.readInt();
                num = parcel.readString();
                numNow = parcel.readString();
                wmode = parcel.readInt();
                from = parcel.readInt();
                remark = parcel.readString();
                time = parcel.readLong();
                wlang = parcel.readString();
                coupon = parcel.readString();
                coins = parcel.readString();
                ratio = parcel.readString();
                ratioCoins = parcel.readString();
                money = parcel.readString();
                status = parcel.readInt();
            }

            /**
             * CREATOR is the static field Android looks up to rebuild a DataDetail from a Parcel;
             * newArray returns an array of the requested size filled with nulls.
             */
            public static final Creator<DataDetail> CREATOR = new Creator<DataDetail>() {
                @Override
                public DataDetail createFromParcel(Parcel in) {
                    return new DataDetail(in);
                }

                @Override
                public DataDetail[] newArray(int size) {
                    return new DataDetail[size];
                }
            };

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getCoupon() {
                return coupon;
            }

            public void setCoupon(String coupon) {
                this.coupon = coupon;
            }

            public String getCoins() {
                return coins;
            }

            public void setCoins(String coins) {
                this.coins = coins;
            }

            public String getRatio() {
                return ratio;
            }

            public void setRatio(String ratio) {
                this.ratio = ratio;
            }

            public String getRatioCoins() {
                return ratioCoins;
            }

            public void setRatioCoins(String ratioCoins) {
                this.ratioCoins = ratioCoins;
            }

            public int get_id() {
                return _id;
            }

            public void set_id(int _id) {
                this._id = _id;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public int getWtype() {
                return wtype;
            }

            public void setWtype(int wtype) {
                this.wtype = wtype;
            }

            public int getMinus() {
                return minus;
            }

            public void setMinus(int minus) {
                this.minus = minus;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getNumNow() {
                return numNow;
            }

            public void setNumNow(String numNow) {
                this.numNow = numNow;
            }

            public int getWmode() {
                return wmode;
            }

            public void setWmode(int wmode) {
                this.wmode = wmode;
            }

            public int getFrom() {
                return from;
            }

            public void setFrom(int from) {
                this.from = from;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }

            public String getWlang() {
                return wlang;
            }

            public void setWlang(String wlang) {
                this.wlang = wlang;
            }

            @Override
            public int describeContents() {
                // Returns zero because no field holds a file descriptor; all of them are ints,
                // Strings or a long.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes in the same order the Parcel constructor reads. Null Strings are allowed,
                // since writeString and readString carry null through.
                dest.writeInt(_id);
                dest.writeInt(uid);
                dest.writeInt(wtype);
                dest.writeInt(minus);
                dest.writeString(num);
                dest.writeString(numNow);
                dest.writeInt(wmode);
                dest.writeInt(from);
                dest.writeString(remark);
                dest.writeLong(time);
                dest.writeString(wlang);
                dest.writeString(coupon);
                dest.writeString(coins);
                dest.writeString(ratio);
                dest.writeString(ratioCoins);
                dest.writeString(money);
                dest.writeInt(status);
            }
        }
    }
}
