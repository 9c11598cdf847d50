/*
 * Shows the blocked-users list: each row binds a friend's circular avatar and nickname from the
 * entry's finfo. It also registers tv_relation_set as a child view, whose clicks the hosting
 * screen receives through the base adapter's child-click listener.
 */
package com.privilio.app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.R;
import com.privilio.app.bean.RelationGetData;
import com.privilio.app.utils.ConfigDataUtils;
import com.privilio.app.utils.ShowImageUtils;
import com.privilio.jiujian.base.BaseActivity;

public class BlackListAdapter extends BaseQuickAdapter<RelationGetData.Data.DataDetail, BaseViewHolder> {

    public BlackListAdapter(BaseActivity mContext) {
        super(R.layout.layout_item_blacklist);
        // mContext is the base adapter's own context field; setting it here makes the activity
        // available to convert, which passes it to the image loader.
        this.mContext = mContext;
    }


    /**
     * 实现本方法，并且在里面实现布局元素与数据的绑定
     */
    @Override
    protected void convert(BaseViewHolder helper, RelationGetData.Data.DataDetail datas) {
        // Entries without friend info show the placeholder avatar and an empty nickname.
        if (datas.getFinfo() == null) {
            helper.setImageResource(R.id.iv_tx, R.drawable.pic_bg);
            helper.setText(R.id.tv_unick, "");
            return;
        }
        ImageView img = (ImageView) helper.getView(R.id.iv_tx);
        // The avatar path is the CDN prefix plus the friend's avatar value, shown cropped to a
        // circle with pic_bg as the placeholder.
        ShowImageUtils.showImageViewToCircle(mContext, R.drawable.pic_bg, ConfigDataUtils.getCdn() + datas.getFinfo().getAvater(), img);
        //黑名单列表
        helper.setText(R.id.tv_unick, datas.getFinfo().getUnick());
        // Only rows that have friend info reach this line, so placeholder rows register no child
        // click here.
        helper.addOnClickListener(R.id.tv_relation_set);
    }
}
