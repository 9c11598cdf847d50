/*
 * Models a response with an integer ok field and a list of Data entries, each carrying text, gift
 * and image fields plus open and selected flags. Only Data is Parcelable, so single entries or
 * arrays of them can travel through a Parcel, while the outer wrapper cannot. Data's Parcel
 * constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.privilio.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

//预约配置
public class AppointmentConfigData {
    private int ok;
    /**
     * Stays null until setData is called. getData returns this same list object, so changes made
     * through it are visible here.
     */
    private List<Data> data;

    public int getOk() {
        return ok;
    }

    public void setOk(int ok) {
        this.ok = ok;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data implements Parcelable{
        private int _id;
        private String dname;
        private String dinto;
        private int gid;
        private boolean isOpen;
        private int gnum;
        private String giftImg;
        private String coupon;
        private String diamond;
        private String gname;
        private String gtype;
        private String image;
        /**
         * isSelect is written to the Parcel like every other field, so selection state survives a
         * round trip.
         */
        private boolean isSelect;

        public int get_id() {
            return _id;
        }

        public void set_id(int _id) {
            this._id = _id;
        }

        public String getDname() {
            return dname;
        }

        public void setDname(String dname) {
            this.dname = dname;
        }

        public String getDinto() {
            return dinto;
        }

        public void setDinto(String dinto) {
            this.dinto = dinto;
        }

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public boolean isOpen() {
            return isOpen;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

        public int getGnum() {
            return gnum;
        }

        public void setGnum(int gnum) {
            this.gnum = gnum;
        }

        public String getGiftImg() {
            return giftImg;
        }

        public void setGiftImg(String giftImg) {
            this.giftImg = giftImg;
        }

        public String getCoupon() {
            return coupon;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public String getDiamond() {
            return diamond;
        }

        public void setDiamond(String diamond) {
            this.diamond = diamond;
        }

        public String getGname() {
            return gname;
        }

        public void setGname(String gname) {
            this.gname = gname;
        }

        public String getGtype() {
            return gtype;
        }

        public void setGtype(String gtype) {
            this.gtype = gtype;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * Returns the same instance as the public CREATOR field.
         */
        public static Parcelable.Creator<Data> getCREATOR() {
            return CREATOR;
        }

        public Data() {
        }


        /**
         * Reads fields in the same order writeToParcel writes them. Adding, removing or reordering
         * a field in one method without the other shifts every later read and yields wrong values.
         * Each boolean comes back from one byte, and any non-zero byte means true.
         */
        protected Data(Parcel in) {
            _id = in.readInt();
            dname = in.readString();
            dinto = in.readString();
            gid = in.readInt();
            isOpen = in.readByte() != 0;
            gnum = in.readInt();
            giftImg = in.readString();
            coupon = in.readString();
            diamond = in.readString();
            gname = in.readString();
            gtype = in.readString();
            image = in.readString();
            isSelect = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(_id);
            // writeString accepts null, and readString in the constructor returns null for it, so
            // null strings round-trip unchanged.
            dest.writeString(dname);
            dest.writeString(dinto);
            dest.writeInt(gid);
            // Booleans are packed into one byte each: isOpen true is written as 1, and the
            // constructor reads 1 != 0 back as true.
            dest.writeByte((byte) (isOpen ? 1 : 0));
            dest.writeInt(gnum);
            dest.writeString(giftImg);
            dest.writeString(coupon);
            dest.writeString(diamond);
            dest.writeString(gname);
            dest.writeString(gtype);
            dest.writeString(image);
            dest.writeByte((byte) (isSelect ? 1 : 0));
        }

        @Override
        public int describeContents() {
            // Returning 0 declares that the Parcel carries no file descriptors.
            return 0;
        }

        /**
         * Android finds this public static CREATOR field to rebuild Data objects. createFromParcel
         * delegates to the Parcel constructor, and newArray only allocates an array of nulls.
         */
        public static final Parcelable.Creator<Data> CREATOR = new Parcelable.Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }
}
