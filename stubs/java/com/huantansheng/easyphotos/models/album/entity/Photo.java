// Stand-in for EasyPhotos (a fork with crop options; not served by any registry): only the members
// this app calls.
package com.huantansheng.easyphotos.models.album.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** A picked picture or video: path is the file's absolute path, type its MIME type. */
public class Photo implements Parcelable {

    public String name;
    public String path;
    public String type;
    public int width;
    public int height;
    public long size;
    /** Length of a video in ms. */
    public long duration;

    public Photo(String name, String path, String type) {
        this.name = name;
        this.path = path;
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        dest.writeString(type);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(size);
        dest.writeLong(duration);
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            Photo p = new Photo(in.readString(), in.readString(), in.readString());
            p.width = in.readInt();
            p.height = in.readInt();
            p.size = in.readLong();
            p.duration = in.readLong();
            return p;
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
