/*
 * Supplies benefit items to a banner carousel, one page per item. Each page inflates
 * item_equities_dialog, and Holder finds its three views once. onBindView then only sets the
 * title, the remark and a circular picture. That picture loads from the CDN prefix plus the item's
 * image field, not its icon field, with pic_bg as the placeholder.
 */
package com.privilio.app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privilio.R;
import com.privilio.app.bean.EquitiesData;
import com.privilio.app.utils.ConfigDataUtils;
import com.privilio.app.utils.ShowImageUtils;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class EquitiesDialogAdapter extends BannerAdapter<EquitiesData.DataDTO, EquitiesDialogAdapter.Holder> {
    //构造方法中传入数据
    public EquitiesDialogAdapter(List<EquitiesData.DataDTO> mDatas) {
        super(mDatas);
    }
    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        //返回自定义的ViewHolder
        return new Holder(BannerUtils.getView(parent, R.layout.item_equities_dialog));
    }
    @Override
    public void onBindView(Holder holder, final EquitiesData.DataDTO data, int position, int size) {
        holder.tvTitle.setText(data.getTitle());
        holder.tvContent.setText(data.getRemark());
        // The context comes from the bound view, because this adapter keeps no context of its own.
        ShowImageUtils.showImageViewToCircle(holder.ivHead.getContext(), R.drawable.pic_bg, ConfigDataUtils.getCdn()+data.getImage(), holder.ivHead);
    }
    /**
     * Finds the views once when the holder is created, so binding a page does no findViewById
     * lookups.
     */
    static class Holder extends RecyclerView.ViewHolder {
        public ImageView ivHead;
        public TextView tvTitle;
        public TextView tvContent;
        public Holder(View view) {
            super(view);
            ivHead = (ImageView) view.findViewById(R.id.ivHead);
            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            tvContent = (TextView) view.findViewById(R.id.tvContent);
        }
    }
}
