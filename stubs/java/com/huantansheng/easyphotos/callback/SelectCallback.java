// Stand-in for EasyPhotos (a fork with crop options; not served by any registry): only the members
// this app calls.
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class SelectCallback {

    /** The picked photos, their paths (same order) and whether originals were asked for. */
    public abstract void onResult(ArrayList<Photo> photos, ArrayList<String> paths,
            boolean isOriginal);

    /** Nothing was picked. */
    public void onCancel() {
    }
}
