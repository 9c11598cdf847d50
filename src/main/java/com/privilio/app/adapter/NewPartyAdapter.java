/*
 * Shows each string as a rounded CDN image in layout_item_newparty and styles only the first row.
 * That row gets a red-stroke background while flag is false and turns transparent once
 * setFlag(true) is called. setFlag rebinds every row so the first item picks up the change.
 */
package com.privilio.app.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.R;
import com.privilio.app.chat.utils.Utils;
import com.privilio.app.utils.ConfigDataUtils;
import com.privilio.app.utils.ShowImageUtils;

public class NewPartyAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {

    private boolean flag;
    public NewPartyAdapter()
    {
        super(R.layout.layout_item_newparty);

    }

    @Override
    protected void convert(BaseViewHolder holder, String str) {

        int position = holder.getAdapterPosition();
        ImageView img = holder.getView(R.id.iv_item);
        // Only position 0 has its background set here.
        if (position == 0) {

            if(!flag)
            {
                holder.itemView.setBackgroundResource(R.drawable.shop_f81c1c_stoke_4);
            }else
            {
                holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            }
        }
        ShowImageUtils.loadRoundImage(ConfigDataUtils.getCdn()+str,
                Utils.dp2px(img.getContext(), 5),img);
    }

    public void setFlag(boolean flag){
        this.flag=flag;
        notifyDataSetChanged();

    }


}
