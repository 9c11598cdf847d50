/*
 * Shows membership benefit rows, each with a title, the remark text and a circular icon. The icon
 * loads from the CDN prefix joined to the item's icon path, with pic_bg as the placeholder.
 */
package com.privilio.app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.R;
import com.privilio.app.bean.EquitiesData;
import com.privilio.app.utils.ConfigDataUtils;
import com.privilio.app.utils.ShowImageUtils;

public class EquitiesAdapter  extends BaseQuickAdapter<EquitiesData.DataDTO, BaseViewHolder> {
    public EquitiesAdapter() {
        super(R.layout.item_member_equities);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, EquitiesData.DataDTO dataDTO) {
        baseViewHolder.setText(R.id.tvQxtitle,dataDTO.getTitle());
        baseViewHolder.setText(R.id.tvQxContent,dataDTO.getRemark());
        baseViewHolder.setText(R.id.tvQxtitle,dataDTO.getTitle());
        ImageView ivMember =  baseViewHolder.getView(R.id.ivMember);
        // The icon path is appended straight after the CDN prefix, with nothing added between
        // them.
        ShowImageUtils.showImageViewToCircle(mContext, R.drawable.pic_bg, ConfigDataUtils.getCdn()+dataDTO.getIcon(), ivMember);

    }
}
