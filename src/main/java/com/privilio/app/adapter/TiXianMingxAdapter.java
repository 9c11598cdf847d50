/*
 * Binds ExtractData withdrawal records as rows with a formatted time, the amount prefixed by a
 * minus sign, and a status label chosen from the status code. Before each status is applied, the
 * label's colour is reset to the colour the view had when first bound. The view keeps that colour
 * in a tag keyed by its own id.
 */
package com.privilio.app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.R;
import com.privilio.app.bean.ExtractData;
import com.privilio.app.bean.RechargeCfgData;
import com.privilio.app.utils.DateUtils;
import com.privilio.jiujian.base.BaseActivity;

public class TiXianMingxAdapter   extends BaseQuickAdapter<ExtractData.DataDeail, BaseViewHolder> {

    Context context;

    public TiXianMingxAdapter(BaseActivity context) {
        super(R.layout.layout_item_jiub_tixian);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtractData.DataDeail item) {

        helper.setText(R.id.tv_time, DateUtils.timedate(item.getTime()+""));
        helper.setText(R.id.tv_money,"-"+item.getMoney());

        // Statuses 0 to 4 map to labels, and other values leave the label unchanged. Only 0, 1 and
        // 3 set a colour, so 2 and 4 keep the layout's colour.
        TextView tvStatus = helper.getView(R.id.tv_status);
        // The first bind of a view stores its layout colours. Later binds leave the tag alone, so
        // the saved value stays the original.
        if (tvStatus.getTag(R.id.tv_status) == null) {
            tvStatus.setTag(R.id.tv_status, tvStatus.getTextColors());
        }
        // Restoring first means a status that sets no colour, such as 2, doesn't show the colour
        // left by another record on a recycled view.
        tvStatus.setTextColor((ColorStateList) tvStatus.getTag(R.id.tv_status));
        if(item.getStatus()==0){
            helper.setText(R.id.tv_status,"已提交");
            helper.setTextColor(R.id.tv_status,context.getResources().getColor(R.color.c_F75C6D));
        } else if(item.getStatus()==1){
            helper.setText(R.id.tv_status,"提现审核中");
            helper.setTextColor(R.id.tv_status,context.getResources().getColor(R.color.c_F75C6D));
        } else if(item.getStatus()==2){
            helper.setText(R.id.tv_status,"提现完成");
        }else if(item.getStatus()==3){
            helper.setText(R.id.tv_status,"提现失败");
            helper.setTextColor(R.id.tv_status,context.getResources().getColor(R.color.c_A8A8A8));
        }
        else if(item.getStatus()==4){
            helper.setText(R.id.tv_status,"已删除");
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
