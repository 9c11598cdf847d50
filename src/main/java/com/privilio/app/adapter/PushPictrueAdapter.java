/*
 * Binds the grid of photos picked for a post: a Photo with a path shows as a rounded thumbnail,
 * and a Photo with an empty path is a placeholder that shows the add button instead. The delete,
 * picture and add views are registered as child click targets, so the owning screen handles them
 * through the base adapter's child-click listener.
 */
package com.privilio.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.R;
import com.privilio.app.utils.FileUtil;
import com.privilio.app.utils.ShowImageUtils;
import com.huantansheng.easyphotos.models.album.entity.Photo;

public class PushPictrueAdapter extends BaseQuickAdapter<Photo, BaseViewHolder> {

    public PushPictrueAdapter(Context mContext) {
        super(R.layout.picture_push);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, Photo dataDetail) {

        ImageView ivPicture = helper.getView(R.id.iv_pic);

        // Index 9 is the tenth slot, so at most nine pictures or the placeholder are ever visible.
        if (helper.getLayoutPosition() == 9) {
            //已有9张，第10项图片和添加按钮都不显示
            helper.setGone(R.id.rl_pic, false);
            helper.setGone(R.id.iv_add, false);
        } else {
            //在9张以内
            if (TextUtils.isEmpty(dataDetail.path)) {
                //如果是占位的图片就显示添加按钮
                helper.setGone(R.id.rl_pic, false);
                helper.setGone(R.id.iv_add, true);
            } else {
                //如果是真实图片
                helper.setGone(R.id.rl_pic, true);
                helper.setGone(R.id.iv_add, false);
                // The photo's path is resolved to a real file path before loading, and it is drawn
                // with corner radius 8.
                ShowImageUtils.loadRoundImageNative(mContext, FileUtil.getRealPathFromUri(ivPicture.getContext(), dataDetail.path), 8, ivPicture);
            }
        }

        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.iv_pic);
        helper.addOnClickListener(R.id.iv_add);
    }
}
