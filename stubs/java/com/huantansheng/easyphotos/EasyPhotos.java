// Stand-in for EasyPhotos (a fork with crop options; not served by any registry): only the members
// this app calls.
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * Opens the album or the camera. This stand-in has no album or camera screen: see AlbumBuilder
 * for where the picked files come from.
 */
public final class EasyPhotos {

    private EasyPhotos() {
    }

    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera,
            ImageEngine imageEngine) {
        return new AlbumBuilder(false);
    }

    public static AlbumBuilder createCamera(Activity activity) {
        return new AlbumBuilder(true);
    }
}
