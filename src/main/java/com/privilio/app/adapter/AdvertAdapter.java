/*
 * Binds a list of advert entries to a banner carousel, one page per entry, each page inflating
 * item_advert and loading the entry's image into its single ImageView. The image address is the
 * CDN prefix from ConfigDataUtils joined with the entry's url, and pic_bg is passed as the
 * placeholder.
 */
package com.privilio.app.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privilio.R;
import com.privilio.app.bean.AdvertEntity;
import com.privilio.app.utils.ConfigDataUtils;
import com.privilio.app.utils.ShowImageUtils;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class AdvertAdapter extends BannerAdapter<AdvertEntity.DataDTO.DataDTo, AdvertAdapter.Holder> {

    public AdvertAdapter(List<AdvertEntity.DataDTO.DataDTo> datas) {
        super(datas);
    }

    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        return new Holder(BannerUtils.getView(parent, R.layout.item_advert));
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindView(AdvertAdapter.Holder holder, AdvertEntity.DataDTO.DataDTo data, int position, int size) {
        // The url is appended straight after getCdn(), so it is expected to be a path relative to
        // the CDN prefix. The position and size arguments are not used.
        ShowImageUtils.showImageView(holder.ivHead.getContext(), R.drawable.pic_bg, ConfigDataUtils.getCdn() + data.getUrl(), holder.ivHead);
    }

    static class Holder extends RecyclerView.ViewHolder {
        public ImageView ivHead;

        public Holder(@NonNull View view) {
            super(view);
            // ivHead holds the view with id ivMember, found once per holder and reused each time
            // the banner rebinds this page.
            ivHead = view.findViewById(R.id.ivMember);
        }
    }
}
