/*
 * Shows each option's name and round picture with a checkbox, and remembers which options are
 * checked so the choice survives row recycling.
 */
package com.privilio.app.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.R;
import com.privilio.app.bean.LikeJiuConfigData;

import de.hdodenhof.circleimageview.CircleImageView;

public class LikeJiuAdapter extends BaseQuickAdapter<LikeJiuConfigData.Data, BaseViewHolder> {
    /**
     * The set is keyed by object identity rather than equals, so two distinct items with equal
     * fields are selected separately.
     */
    private final Set<LikeJiuConfigData.Data> mSelected =
            Collections.newSetFromMap(new IdentityHashMap<LikeJiuConfigData.Data, Boolean>());
    public LikeJiuAdapter() {
        super(R.layout.item_like_jiu);
    }

    @Override
    protected void convert(BaseViewHolder holder, LikeJiuConfigData.Data item) {
        holder.setText(R.id.tvJiuName, item.getName());
        CircleImageView ivPic = holder.getView(R.id.ivJiuPic);

        CheckBox cbSelect = holder.getView(R.id.cbSelect);
        // Checking enlarges the picture 1.1× and adds a 2px border; the checked state is kept per
        // item in the adapter. Each bind replaces the previous listener, so it always targets
        // this row's picture.
        cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                if (isCheck) mSelected.add(item); else mSelected.remove(item);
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
        // This runs after the listener is attached, so a state change here also applies the scale
        // and border. setChecked notifies only on a change, and the picture always follows this
        // same checkbox, so an unchanged state already matches it.
        cbSelect.setChecked(mSelected.contains(item));
    }
}
