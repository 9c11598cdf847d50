// Stand-in for EasyPhotos (a fork with crop options; not served by any registry): only the members
// this app calls.
package com.huantansheng.easyphotos.constant;

/** Media kinds an album may offer; a Photo's type (a MIME type) starts with one of them. */
public final class Type {

    public static final String IMAGE = "image";
    public static final String VIDEO = "video";

    private Type() {
    }

    public static String[] all() {
        return new String[]{IMAGE, VIDEO};
    }
}
