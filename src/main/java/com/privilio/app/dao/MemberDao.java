/*
 * Holds one member record as mutable fields and implements Parcelable so instances can be passed
 * inside Android Bundles or Intents. writeToParcel and the protected Parcel constructor must
 * handle the fields in exactly the same order and encoding; CREATOR links that constructor to the
 * framework. The id gets a leading presence byte so a null id survives the round trip, and
 * isSelect is stored as a single byte.
 */
package com.privilio.app.dao;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberDao implements Parcelable {
    private Long id;
    private int memberId;
    private String vbg;
    private String vdiamond;
    private String vexplain;
    private String vicon;
    private String vmoney;
    private String vname;
    /**
     * isSelect is written to the parcel too, so a copy rebuilt from a parcel keeps the selection
     * state it had when written.
     */
    private boolean isSelect;
    private String vtag;

    public MemberDao(Long id, int memberId, String vbg, String vdiamond, String vexplain, String vicon, String vmoney, String vname, boolean isSelect, String vtag) {
        this.id = id;
        this.memberId = memberId;
        this.vbg = vbg;
        this.vdiamond = vdiamond;
        this.vexplain = vexplain;
        this.vicon = vicon;
        this.vmoney = vmoney;
        this.vname = vname;
        this.isSelect = isSelect;
        this.vtag = vtag;
    }

    public MemberDao() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getVbg() {
        return vbg;
    }

    public void setVbg(String vbg) {
        this.vbg = vbg;
    }

    public String getVdiamond() {
        return vdiamond;
    }

    public void setVdiamond(String vdiamond) {
        this.vdiamond = vdiamond;
    }

    public String getVexplain() {
        return vexplain;
    }

    public void setVexplain(String vexplain) {
        this.vexplain = vexplain;
    }

    public String getVicon() {
        return vicon;
    }

    public void setVicon(String vicon) {
        this.vicon = vicon;
    }

    public String getVmoney() {
        return vmoney;
    }

    public void setVmoney(String vmoney) {
        this.vmoney = vmoney;
    }

    public String getVname() {
        return vname;
    }

    public void setVname(String vname) {
        this.vname = vname;
    }

    /**
     * The getter is named getIsSelect rather than isSelect, so code looking for the usual boolean
     * accessor name must call this one.
     */
    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getVtag() {
        return vtag;
    }

    public void setVtag(String vtag) {
        this.vtag = vtag;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null id writes a single 0 byte. Otherwise a 1 byte is followed by the long: id 42
        // becomes byte 1 then long 42.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeInt(memberId);
        dest.writeString(vbg);
        dest.writeString(vdiamond);
        dest.writeString(vexplain);
        dest.writeString(vicon);
        dest.writeString(vmoney);
        dest.writeString(vname);
        // true becomes byte 1 and false byte 0, matching the != 0 test when read back.
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeString(vtag);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A new field must go at the same
     * position in both methods, or every later field is read from the wrong offset.
     */
    protected MemberDao(Parcel in) {
        // Any nonzero marker counts as present, and only then is the long read.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        memberId = in.readInt();
        vbg = in.readString();
        vdiamond = in.readString();
        vexplain = in.readString();
        vicon = in.readString();
        vmoney = in.readString();
        vname = in.readString();
        isSelect = in.readByte() != 0;
        vtag = in.readString();
    }

    /**
     * createFromParcel delegates to the protected constructor; newArray returns an array of the
     * given size filled with nulls.
     */
    public static final Creator<MemberDao> CREATOR = new Creator<MemberDao>() {
        @Override
        public MemberDao createFromParcel(Parcel in) {
            return new MemberDao(in);
        }

        @Override
        public MemberDao[] newArray(int size) {
            return new MemberDao[size];
        }
    };
}
