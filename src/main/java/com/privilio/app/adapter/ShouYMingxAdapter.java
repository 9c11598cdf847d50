/*
 * Binds MLogGetData entries as ledger rows with a description text, a formatted time and an
 * amount. A minus value of 0 shows the amount with a plus sign in one colour. Any other value
 * shows it with a minus sign in another colour.
 */
package com.privilio.app.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.R;
import com.privilio.app.bean.MLogGetData;
import com.privilio.app.bean.RechargeCfgData;
import com.privilio.app.utils.DateUtils;
import com.privilio.jiujian.base.BaseActivity;

public class ShouYMingxAdapter  extends BaseQuickAdapter<MLogGetData.DataDeail, BaseViewHolder> {

    /**
     * Kept separately from the base adapter's context and used for the colour lookups.
     */
    Context context;

    public ShouYMingxAdapter(BaseActivity context) {
        super(R.layout.layout_item_jiub_mx);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MLogGetData.DataDeail item) {

        helper.setText(R.id.tv_wlan,item.getWlang());
        // The numeric time is turned into a string before DateUtils.timedate formats it.
        helper.setText(R.id.tv_time,DateUtils.timedate(item.getTime()+""));


        if(item.getMinus()==0){
            helper.setTextColor(R.id.tv_num,context.getResources().getColor(R.color.c_F75C6D));
            helper.setText(R.id.tv_num,"+"+item.getNum());
        }else{
            helper.setTextColor(R.id.tv_num,context.getResources().getColor(R.color.color_43C33C));
            helper.setText(R.id.tv_num,"-"+item.getNum());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Header, footer, loading and empty rows keep their own types; data rows share one type.
        return super.getItemViewType(position);
    }

    public interface CallBack {
        void onItem(RechargeCfgData.Data item);
    }
}
