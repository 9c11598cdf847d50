/*
 * Adapts EasyPhotos' ImageEngine to Glide, so every image the picker shows is loaded through
 * Glide. Photos and animated GIFs fade in, a GIF can be shown as a still bitmap, and
 * getCacheBitmap fetches a sized bitmap synchronously. A single shared instance is exposed through
 * getInstance, and the private constructor prevents others.
 */
package com.privilio.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * [Glide加载引擎]
 *
 */
public class GlideEngine implements ImageEngine {
    private GlideEngine() {}

    private static GlideEngine instance = null;

    /**
     * This is double-checked locking: the lock is taken only while no instance exists yet, so
     * later calls just return the stored one.
     */
    public static GlideEngine getInstance() {
        if (null == instance) {
            synchronized (GlideEngine.class) {
                if (null == instance) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadPhoto(Context context, String photoPath, ImageView imageView) {
        Glide.with(context)
                .load(photoPath)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    @Override
    public void loadGifAsBitmap(Context context, String gifPath, ImageView imageView) {
        // asBitmap decodes only a still frame, so an animated GIF is shown without animation.
        Glide.with(context)
                .asBitmap()
                .load(gifPath)
                .into(imageView);
    }

    @Override
    public void loadGif(Context context, String gifPath, ImageView imageView) {
        Glide.with(context)
                .asGif()
                .load(gifPath)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }
    @Override
    public Bitmap getCacheBitmap(Context context, String imagePath, int maxWidth, int maxHeight) throws Exception {
        // get() blocks the calling thread until Glide finishes loading at maxWidth by maxHeight. A
        // failed load surfaces as an exception thrown from get().
        return Glide.with(context).asBitmap().load(imagePath).submit(maxWidth, maxHeight).get();
    }

}
