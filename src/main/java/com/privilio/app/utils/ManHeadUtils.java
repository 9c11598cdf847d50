/*
 * Loads a user's avatar into an ImageView. A non-empty avatar path is prefixed with the CDN base;
 * otherwise the icon stored in the local greenDAO MemberDao table for from_user_id is used, and
 * with no such row an empty path is loaded. The three methods share this lookup and differ only in
 * how the image is drawn: a Glide transformation, a circle with a placeholder, or a home-screen
 * load that drives a ProgressBar.
 */
package com.privilio.app.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.privilio.MemberDaoDao;
import com.privilio.R;
import com.privilio.app.MyApplication;
import com.privilio.app.dao.MemberDao;
import com.privilio.jiujian.base.BaseActivity;

public class ManHeadUtils {


    /**
     * The context argument is not used in this method; loading goes through GlideUtil with the
     * ImageView alone.
     */
    public static void setAvaterImg(String vAvater, Context context, ImageView imageView,int from_user_id) {

        if (!TextUtils.isEmpty(vAvater)) {

            String HeadImg = ConfigDataUtils.getCdn()+vAvater;
            GlideUtil.loadAvatarPictureTransformation(HeadImg,imageView);

        } else {

            // Falls back to the locally cached member record, matched on MemberId, when the caller
            // has no avatar path. unique() returns null when no row matches.
            MemberDao memberDao = MyApplication.daoSession.queryBuilder(MemberDao.class).where(MemberDaoDao.Properties.MemberId.eq(from_user_id)).build().unique();

            if (memberDao != null) {

                String vicon = memberDao.getVicon();

                String HeadImg = ConfigDataUtils.getCdn()+vicon;

                GlideUtil.loadAvatarPictureTransformation(HeadImg,imageView);

            } else {
                // With no path and no cached member, an empty URL is passed, so GlideUtil's own
                // handling of an empty source decides what is shown.
                GlideUtil.loadAvatarPictureTransformation("",imageView);
            }

        }

    }


    /**
     * Same lookup as setAvaterImg, but draws the image as a circle with R.drawable.pic_bg as the
     * placeholder, including when no source is found.
     */
    public static void setAvaterImgCircle(String vAvater, Context context, ImageView imageView,int from_user_id) {

        if (!TextUtils.isEmpty(vAvater)) {

            String HeadImg = ConfigDataUtils.getCdn()+vAvater;
            ShowImageUtils.showImageViewToCircle(context, R.drawable.pic_bg,
                    HeadImg, imageView);

        } else {

            MemberDao memberDao = MyApplication.daoSession.queryBuilder(MemberDao.class).where(MemberDaoDao.Properties.MemberId.eq(from_user_id)).build().unique();

            if (memberDao != null ) {

                String vicon = memberDao.getVicon();

                String HeadImg = ConfigDataUtils.getCdn()+vicon;

                ShowImageUtils.showImageViewToCircle(context, R.drawable.pic_bg,
                        HeadImg, imageView);
            } else {
                ShowImageUtils.showImageViewToCircle(context, R.drawable.pic_bg,
                        "", imageView);
            }

        }

    }


    /**
     * Same lookup again; pbLoading and the activity are passed to GlideUtil so it can show loading
     * state while the home avatar loads.
     */
    public static void setAvaterImgHome(String vAvater, BaseActivity context, ImageView imageView,int from_user_id,ProgressBar pbLoading) {

        if (!TextUtils.isEmpty(vAvater)) {

            String HeadImg = ConfigDataUtils.getCdn()+vAvater;
            GlideUtil.loadAvatarPictureTransformationHome(HeadImg,imageView,context,pbLoading);

        } else {

            MemberDao memberDao = MyApplication.daoSession.queryBuilder(MemberDao.class).where(MemberDaoDao.Properties.MemberId.eq(from_user_id)).build().unique();

            if (memberDao != null) {

                String vicon = memberDao.getVicon();

                String HeadImg = ConfigDataUtils.getCdn()+vicon;

                GlideUtil.loadAvatarPictureTransformationHome(HeadImg,imageView,context,pbLoading);

            } else {
                GlideUtil.loadAvatarPictureTransformationHome("",imageView,context,pbLoading);
            }

        }

    }

}
