/*
 * Shows the images attached to an appointment entry, loading each one from the CDN into the
 * ImageFilterView of item_yy_images.
 */
package com.privilio.app.adapter;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.R;
import com.privilio.app.bean.AppointListEntity;
import com.privilio.app.utils.ConfigDataUtils;
import com.privilio.app.utils.GlideUtil;

/**
 * 预约
 */
public class CirclePictureAdapter2 extends BaseQuickAdapter<AppointListEntity.DataDTO.ImagesDTO, BaseViewHolder> {

    public CirclePictureAdapter2() {
        super(R.layout.item_yy_images);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointListEntity.DataDTO.ImagesDTO resultsBean) {
        //动态
        ImageFilterView imageView = (ImageFilterView) helper.getView(R.id.iv_pictrue);
        if(resultsBean!=null){
            // A present entry loads the CDN prefix plus its image path through loadPicture2.
            GlideUtil.loadPicture2(ConfigDataUtils.getCdn() + resultsBean.getImageUrl(), imageView);
        }else{
            // A null slot in the list loads the bare CDN prefix through loadPicture3, so that cell
            // still issues a load request.
            GlideUtil.loadPicture3(""+ConfigDataUtils.getCdn(), imageView);
        }
    }


}
