/*
 * Each method starts one Glide request into an ImageView, choosing a crop or round transform and
 * the placeholder and error images. Methods without a defaultPic use the two ids that init stores,
 * so init has to run before them; until then both ids hold the int default 0.
 * loadAvatarPictureTransformationHome also shows and hides a progress bar around its request
 * through a RequestListener.
 */
package com.privilio.app.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.privilio.jiujian.base.BaseActivity;

import java.io.File;

/**
 * Image loading through Glide. init gives the placeholder and error images of the loads that
 * take none; each load uses the context of its ImageView.
 */
public class GlideUtil {

    /**
     * Shared by every load below that takes no defaultPic; written only by init.
     */
    private static int placeholderRes;
    private static int errorRes;

    public static void init(Context context, int placeholder, int error) {
        placeholderRes = placeholder;
        errorRes = error;
    }

    public static void loadPicture(Context context, String url, ImageView imageView, int defaultPic) {
        // Binds the request to the given context rather than to the ImageView, and shows
        // defaultPic both while loading and on failure.
        Glide.with(context).load(url).placeholder(defaultPic).error(defaultPic).into(imageView);
    }

    //动态图片，裁剪铺满
    public static void loadPicture2(String url, ImageView imageView) {
        Glide.with(imageView).load(url).centerCrop().placeholder(placeholderRes).error(errorRes).into(imageView);
    }

    //空白格：没有占位图，加载不到就留空
    public static void loadPicture3(String url, ImageView imageView) {
        Glide.with(imageView).load(url).centerCrop().into(imageView);
    }

    public static void loadRoundPicture(String url, ImageView imageView, int radius, BitmapTransformation transformation) {
        // The caller's transformation runs first, then the rounded corners; RoundedCorners rejects
        // a radius below 1, so 0 or -5 becomes 1.
        Glide.with(imageView).load(url).transform(transformation, new RoundedCorners(Math.max(radius, 1)))
                .placeholder(placeholderRes).error(errorRes).into(imageView);
    }

    //本地文件（还没上传的图片、视频封面）
    public static void loadRoundNativePicture(String path, ImageView imageView, int radius, BitmapTransformation transformation) {
        // A path starting with "/", e.g. "/sdcard/a.jpg", is loaded as a File; anything else, null
        // included, goes to Glide as the string itself.
        Object model = path != null && path.startsWith("/") ? new File(path) : path;
        Glide.with(imageView).load(model).transform(transformation, new RoundedCorners(Math.max(radius, 1)))
                .placeholder(placeholderRes).error(errorRes).into(imageView);
    }

    public static void loadAvatarPicture(String url, ImageView imageView, int defaultPic) {
        Glide.with(imageView).load(url).transform(new CircleCrop()).placeholder(defaultPic).error(defaultPic).into(imageView);
    }

    public static void loadAvatarPictureTransformation(String url, ImageView imageView) {
        Glide.with(imageView).load(url).transform(new CircleCrop()).placeholder(placeholderRes).error(errorRes).into(imageView);
    }

    /**
     * Shows pbLoading until the avatar has loaded or failed.
     */
    public static void loadAvatarPictureTransformationHome(String url, ImageView imageView, BaseActivity activity, final ProgressBar pbLoading) {
        // Glide.with throws for a destroyed activity, so a finishing or destroyed screen gets no
        // request and the progress bar is left as it was.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (pbLoading != null) {
            pbLoading.setVisibility(View.VISIBLE);
        }
        // This request follows the activity's lifecycle, not the ImageView's.
        Glide.with(activity).load(url).transform(new CircleCrop()).placeholder(placeholderRes).error(errorRes)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (pbLoading != null) {
                            pbLoading.setVisibility(View.GONE);
                        }
                        // Returning false lets Glide still put the error image into the ImageView.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (pbLoading != null) {
                            pbLoading.setVisibility(View.GONE);
                        }
                        // false lets Glide set the loaded avatar into the ImageView as usual.
                        return false;
                    }
                })
                .into(imageView);
    }
}
