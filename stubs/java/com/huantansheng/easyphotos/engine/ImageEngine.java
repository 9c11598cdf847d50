// Stand-in for EasyPhotos (a fork with crop options; not served by any registry): only the members
// this app calls.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/** How the album loads pictures; the app hands in its Glide-based one. */
public interface ImageEngine {

    void loadPhoto(Context context, String photoPath, ImageView imageView);

    void loadGifAsBitmap(Context context, String gifPath, ImageView imageView);

    void loadGif(Context context, String gifPath, ImageView imageView);

    Bitmap getCacheBitmap(Context context, String imagePath, int maxWidth, int maxHeight)
            throws Exception;
}
