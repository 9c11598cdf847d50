/*
 * Static helpers that load images into ImageViews. Four of them pass the source, the view and a
 * fallback picture, a corner radius or a center crop on to GlideUtil, while displayImage calls
 * Glide itself, prefixing the path with the configured CDN base and cropping the image to a
 * circle.
 */
package com.privilio.app.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public class ShowImageUtils {

    public ShowImageUtils() {
    }

    //    展示图片 不传值用默认图
    public static void showImageView(Context context, int defaultPic, String loadValue, ImageView imageView) {
        GlideUtil.loadPicture(context, loadValue, imageView, defaultPic);
    }

    /**
     * @param radius    圆角值
     */
    public static void loadRoundImage(String loadValue, int radius, ImageView imageView) {
        // The center crop goes to GlideUtil together with the radius.
        GlideUtil.loadRoundPicture(loadValue, imageView, radius, new CenterCrop());
    }

    public static void loadRoundImageNative(Context context, String loadValue, int radius, ImageView imageView) {
        GlideUtil.loadRoundNativePicture(loadValue, imageView, radius, new CenterCrop());
    }

    //    展示圆形头像
    public static void showImageViewToCircle(Context context, int defaultPic, String loadValue, ImageView imageView) {
        GlideUtil.loadAvatarPicture(loadValue, imageView, defaultPic);
    }

    public static void displayImage(ImageView imageView, String url) {
        // The url is appended to the CDN base by plain string concatenation, so it must be a path
        // relative to that base; a null url becomes the text "null".
        String cdn = ConfigDataUtils.getCdn();
        // The request takes its context from the view itself, not from a caller-supplied one.
        Glide.with(imageView.getContext())
                .load(cdn + url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
    }

}
