/*
 * Shows one present (gift) cell with its icon, name and diamond text, and highlights it when it is
 * checked. initView caches the child views and the item view, and onBind fills them for each item
 * using the cached references.
 */
package com.privilio.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privilio.R;
import com.privilio.app.bean.PresentData;
import com.privilio.app.transformerslayout.holder.Holder;
import com.privilio.app.utils.ConfigDataUtils;
import com.privilio.app.utils.ShowImageUtils;

import java.util.List;

public class NavAdapterViewHolder extends Holder<PresentData.Data.DataDetail> {
    private View itemView;
    private ImageView icon;
    private TextView name;
    private TextView text;

    public NavAdapterViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        // itemView is kept so onBind can change this cell's background.
        this.itemView = itemView;
        icon = (ImageView) itemView.findViewById(R.id.iv_menu_icon);
        name =(TextView) itemView.findViewById(R.id.tv_name);
        text = (TextView) itemView.findViewById(R.id.tv_menu_text);


    }

    @Override
    public void onBind(Context context, List<PresentData.Data.DataDetail> data, PresentData.Data.DataDetail item, int position) {
        // A null item leaves the cell as it is.
        if (null == item) {
            return;
        }
        // Both branches set the background, so a recycled cell drops an earlier highlight when its
        // new item is not checked.
        if (item.isCheck()) {
            itemView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shop_f9526c_stoke_20_selector));
        } else {
            itemView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }

        text.setText(item.getDiamond());
        name.setText(item.getGname());


        // The icon URL is the CDN base plus the item's image path, and pic_bg is passed along with
        // it.
        ShowImageUtils.showImageView(context,R.drawable.pic_bg,ConfigDataUtils.getCdn()+item.getImage(),icon);
    }
}
