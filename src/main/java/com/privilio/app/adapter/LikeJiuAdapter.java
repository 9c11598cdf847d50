package com.privilio.app.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.R;
import com.privilio.app.bean.LikeJiuConfigData;

import de.hdodenhof.circleimageview.CircleImageView;

public class LikeJiuAdapter extends BaseQuickAdapter<LikeJiuConfigData.Data, BaseViewHolder> {
    public LikeJiuAdapter() {
        super(R.layout.item_like_jiu);
    }

    @Override
    protected void convert(BaseViewHolder holder, LikeJiuConfigData.Data item) {
        holder.setText(R.id.tvJiuName, item.getName());
        CircleImageView ivPic = holder.getView(R.id.ivJiuPic);

        CheckBox cbSelect = holder.getView(R.id.cbSelect);
        // Checking only enlarges the picture 1.1× and adds a 2px border; the checked state is not
        // written back to the item. Each bind replaces the previous listener, so it always targets
        // this row's picture.
        cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                if (isCheck){
                    ivPic.setScaleX(1.1F);
                    ivPic.setScaleY(1.1F);
                    ivPic.setBorderWidth(2);
                }else {
                    ivPic.setScaleX(1F);
                    ivPic.setScaleY(1F);
                    ivPic.setBorderWidth(0);
                }
            }
        });
    }
}
