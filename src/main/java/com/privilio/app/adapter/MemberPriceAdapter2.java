/*
 * Lists membership price plans using the item_member_price2 layout, highlights the plan whose row
 * holds focus and passes it to an OnSelectListener. Binding row 0 requests focus and reports that
 * plan as the default, so the listener should be set before data arrives. Later focus changes
 * restyle the rows gaining and losing focus and report the plan that gained it.
 */
package com.privilio.app.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.R;
import com.privilio.app.bean.MemberPriceData;

public class MemberPriceAdapter2 extends BaseQuickAdapter<MemberPriceData.DataDTO, BaseViewHolder> {

    private OnSelectListener listener;

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public MemberPriceAdapter2() {
        super(R.layout.item_member_price2);
    }


    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row a view type of its own, so recycled holders only
        // go back to the same position index.
        return position;
    }


    @Override
    protected void convert(BaseViewHolder holder, MemberPriceData.DataDTO data) {
        int position = holder.getLayoutPosition();
        TextView tvTextView = holder.getView(R.id.tvDayMoney);
        if (position ==0){
            holder.itemView.requestFocus();
            if (listener!=null){
                listener.onItemClick(data);
            }
            tvTextView.setTextColor(Color.parseColor("#E1A934"));
            tvTextView.setBackgroundResource(R.drawable.shop_soild_f8f0d9_bg_5);
        }
        tvTextView.setText(data.getDayMoney());
        holder.setText(R.id.tvDayCnt, data.getDayCnt()+"天");
        holder.setText(R.id.tvMoney, data.getMoney());
        holder.setText(R.id.tvRemark, data.getRemark());
        // The listener is replaced on each bind so the closure targets this bind's data and text
        // view. Gaining focus uses #E1A934 on shop_soild_f8f0d9_bg_5; losing it uses #888888 on
        // shop_soild_bg_5.
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus){
                    tvTextView.setTextColor(Color.parseColor("#E1A934"));
                    tvTextView.setBackgroundResource(R.drawable.shop_soild_f8f0d9_bg_5);
                    if (listener!=null){
                        listener.onItemClick(data);
                    }
                }else {
                    tvTextView.setTextColor(Color.parseColor("#888888"));
                    tvTextView.setBackgroundResource(R.drawable.shop_soild_bg_5);
                }
            }
        });


    }

    public interface OnSelectListener{
        void onItemClick(MemberPriceData.DataDTO data);
    }
}
