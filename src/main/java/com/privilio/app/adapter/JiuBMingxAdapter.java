/*
 * Binds each entry of a balance detail list to a row showing a label, a formatted time, and an
 * amount whose sign and colour depend on the entry's minus flag; the library inflates
 * layout_item_jiub_mx and calls convert on every bind.
 */
package com.privilio.app.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.R;
import com.privilio.app.bean.MoneyJiuBData;
import com.privilio.app.bean.RechargeCfgData;
import com.privilio.app.utils.DateUtils;
import com.privilio.jiujian.base.BaseActivity;

public class JiuBMingxAdapter extends BaseQuickAdapter<MoneyJiuBData.DataDeail, BaseViewHolder> {

    Context context;
    public JiuBMingxAdapter(BaseActivity context) {
        super(R.layout.layout_item_jiub_mx);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MoneyJiuBData.DataDeail item) {
        holder.setText(R.id.tv_wlan,item.getWlang());
        // The numeric time is turned into a string before DateUtils formats it.
        holder.setText(R.id.tv_time, DateUtils.timedate(item.getTime()+""));
        // A minus value of 0 means the amount was added: 5 shows as "+5" in c_F75C6D, while any
        // other minus value shows "-5" in color_43C33C.
        if(item.getMinus() == 0){
            holder.setTextColor(R.id.tv_num,context.getResources().getColor(R.color.c_F75C6D));
            holder.setText(R.id.tv_num,"+"+item.getNum());
        }else {
            holder.setTextColor(R.id.tv_num,context.getResources().getColor(R.color.color_43C33C));
            holder.setText(R.id.tv_num,"-"+item.getNum());
        }

    }

    public interface CallBack{
        void onItem(RechargeCfgData.Data data);
    }

    @Override
    public int getItemViewType(int position) {
        // Header, footer, loading and empty rows keep their own types; data rows share one type.
        return super.getItemViewType(position);
    }
}
