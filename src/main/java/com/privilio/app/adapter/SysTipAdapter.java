/*
 * Binds SysTipData notices. The type picks a label and an icon, the message and a formatted time
 * are always shown, and a non-empty title appears as an extra line with a fixed prefix.
 */
package com.privilio.app.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.R;
import com.privilio.app.bean.SysTipData;
import com.privilio.app.utils.DateUtils;

public class SysTipAdapter   extends BaseQuickAdapter<SysTipData.Data, BaseViewHolder> {

    public SysTipAdapter() {
        super(R.layout.layout_item_systip);
    }

    @Override
    protected void convert(BaseViewHolder helper, SysTipData.Data item) {


        // Types 0 to 3 are mapped, with 2 and 3 sharing one icon. Any other type sets neither
        // label nor icon, so a recycled row keeps its old ones.
        if(item.getType()==0){
            helper.setText(R.id.tv_type,"系统消息");
            helper.setImageResource(R.id.iv_type,R.mipmap.icon_sys_msg);
        }else  if(item.getType()==1){
            helper.setText(R.id.tv_type,"酒局消息");
            helper.setImageResource(R.id.iv_type,R.mipmap.icon_jiuju_msg);
        }else  if(item.getType()==2){
            helper.setText(R.id.tv_type,"钱包通知");
            helper.setImageResource(R.id.iv_type,R.mipmap.icon_tixian_msg);
        }else  if(item.getType()==3){
            helper.setText(R.id.tv_type,"充值消息");
            helper.setImageResource(R.id.iv_type,R.mipmap.icon_tixian_msg);
        }

        helper.setText(R.id.tv_mes,item.getMsg());
        // A null or empty title hides the line, so recycled rows don't keep an old title.
        if(!TextUtils.isEmpty(item.getTitle())){
            helper.setGone(R.id.tvJiujuName,true);
            helper.setText(R.id.tvJiujuName,"【酒局】"+item.getTitle());
        }else{
            helper.setGone(R.id.tvJiujuName,false);
        }
        helper.setText(R.id.tv_time, DateUtils.getStandardDate2(item.getTm()));
    }
}
