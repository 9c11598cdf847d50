/*
 * Renders a timeline of likes and comments on the user's posts. Each entry binds the actor's
 * avatar and a nickname that prefers a locally stored remark. It also binds the time, a gender
 * icon, a state line chosen by the entry type, and a thumbnail of the post's first image. Taps on
 * the avatar, and on the row for comment entries, reach the host through the base adapter's
 * child-click listener.
 */
package com.privilio.app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.NickNameDaoDao;
import com.privilio.R;
import com.privilio.app.MyApplication;
import com.privilio.app.bean.LinetimeData;
import com.privilio.app.dao.NickNameDao;
import com.privilio.app.utils.ConfigDataUtils;
import com.privilio.app.utils.DateUtils;
import com.privilio.app.utils.ManHeadUtils;
import com.privilio.app.utils.ShowImageUtils;
import com.privilio.app.utils.UserDataUtils;

public class CommentsLineTimeAdapter extends BaseQuickAdapter<LinetimeData.LineData, BaseViewHolder> {

    public CommentsLineTimeAdapter() {
        super(R.layout.layout_comments_linetime_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, LinetimeData.LineData resultsBean) {
        ImageView ivHead = helper.getView(R.id.iv_head);
        helper.addOnClickListener(R.id.iv_head);
        // The avatar helper receives the actor's id along with the avatar path.
        ManHeadUtils.setAvaterImgCircle(resultsBean.getUinfo().getAvater(), mContext, ivHead, resultsBean.getUinfo().get_id());
        // Runs a database query on every bind, looking up the remark the current user saved for
        // this actor. The stored user id must parse as an integer, or parseInt throws. greenDAO's
        // unique() returns null when no row matches.
        NickNameDao nickNameDao = MyApplication.daoSession.queryBuilder(NickNameDao.class).where(NickNameDaoDao.Properties.Uid.eq(Integer.parseInt(UserDataUtils.getUserId())), NickNameDaoDao.Properties.Fid.eq(resultsBean.getUinfo().get_id())).build().unique();
        if (nickNameDao != null) {
            helper.setText(R.id.tv_unick, nickNameDao.getRemark());
        } else {
            helper.setText(R.id.tv_unick, resultsBean.getUinfo().getUnick());
        }
        helper.setText(R.id.tv_time, DateUtils.getStandardDate3(resultsBean.getTypeData().getTime()));
        int yourgender=resultsBean.getUinfo().getGender();
        // A gender other than 1 or 2 sets no icon, so the view keeps whatever it showed before.
        if (yourgender == 1) {
            helper.setImageResource(R.id.iv_gander, R.drawable.nan_yuan);
        } else if (yourgender == 2) {
            helper.setImageResource(R.id.iv_gander, R.drawable.nv_yuan);
        }

        // Type 0 is treated as a like and hides the content line; every other type is treated as a
        // comment and shows its text.
        if (resultsBean.getTypeData().getType() == 0) {
            helper.setText(R.id.tv_state, "点赞了你的动态");
            helper.setGone(R.id.tv_content,false);
        } else {
            helper.setText(R.id.tv_state, "评论了你");
            helper.setGone(R.id.tv_content,true);
            String content = resultsBean.getComments().getContent();
            // Long comments keep their first 20 characters plus "...". A 25-character comment
            // shows 20 characters and the dots; one of exactly 20 characters is shown unchanged.
            content = content.length() > 20 ? content.substring(0, 20) + "..." : content;
            helper.setText(R.id.tv_content, content);
        }

        // The thumbnail is shown only when the post exists and has at least one image. Otherwise
        // the view is hidden so a recycled row does not show an earlier picture.
        if(resultsBean.getCircles()!=null && resultsBean.getCircles().getImages()!= null && resultsBean.getCircles().getImages().size()!=0){
            helper.setGone(R.id.iv_content,true);
            ImageView imageView = helper.getView(R.id.iv_content);
            ShowImageUtils.showImageView(imageView.getContext(), R.drawable.pic_bg, ConfigDataUtils.getCdn() + resultsBean.getCircles().getImages().get(0).getImageUrl(), imageView);
        }else{
            helper.setGone(R.id.iv_content,false);
        }

        if(resultsBean.getTypeData().getType() != 0){
            helper.addOnClickListener(R.id.item_bg);
        } else {
            // Like entries clear the row listener, so a recycled row that earlier held a comment
            // stops reporting row clicks.
            helper.getView(R.id.item_bg).setOnClickListener(null);
        }

    }

    /**
     * Uses the base adapter's view types, so holders are recycled across positions.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
