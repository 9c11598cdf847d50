/*
 * Lays out the images of one friend-circle post, loading each one from the CDN into an
 * ImageFilterView. Each image's height depends on how many images the list holds. Touching any
 * image notifies an optional CallBack. setNewData keeps its own reference to the list so that
 * convert can read the count.
 */
package com.privilio.app.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.R;
import com.privilio.app.bean.CircleData;
import com.privilio.app.utils.ConfigDataUtils;
import com.privilio.app.utils.GlideUtil;

import java.util.List;

/**
 * 好友动态
 */
public class CirclePictureAdapter extends BaseQuickAdapter<CircleData.Data.DataDetail.Images, BaseViewHolder> {

    /**
     * Optional; while null, touches on the images are not reported.
     */
    CallBack callBack;
    public void setCallBack(CallBack callBack){
        this.callBack = callBack;
    }

    public CirclePictureAdapter(Context mContext) {
        super(R.layout.item_fri_circle);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleData.Data.DataDetail.Images resultsBean) {
        //动态
        ImageFilterView imageView = (ImageFilterView) helper.getView(R.id.iv_pictrue);
        // data is the list last passed to setNewData, so that must be called before rows bind. One
        // image gets 1.3 times the base height, any other count gets the base qb_px_107. Example:
        // if qb_px_107 resolves to 107 px, a single image is (int)(107 * 1.3) = 139 px tall, while
        // two or more are 107 px each.
        if (data.size() != 1) {
            ((LinearLayout.LayoutParams) imageView.getLayoutParams()).height = (int) mContext.getResources().getDimension(R.dimen.qb_px_107);
        } else {
            ((LinearLayout.LayoutParams) imageView.getLayoutParams()).height = (int) ((int) mContext.getResources().getDimension(R.dimen.qb_px_107) * 1.3f);
        }
        GlideUtil.loadPicture2(ConfigDataUtils.getCdn() + resultsBean.getImageUrl(), imageView);
        // Returning false leaves the touch unconsumed, so the view's own handling still runs; the
        // callback fires on every touch event, not only the first press.
        imageView.setOnTouchListener((v, event) -> {
            if (callBack != null) {
                callBack.OnTouch();
            }
            return false;
        });
    }

    List<CircleData.Data.DataDetail.Images> data;

    @Override
    public void setNewData(@Nullable List<CircleData.Data.DataDetail.Images> data) {
        super.setNewData(data);
        // Stored next to the base list because convert reads its size.
        this.data = data;
        notifyDataSetChanged();
    }

    public interface CallBack {
        void OnTouch();
    }
}
