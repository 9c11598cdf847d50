/*
 * Binds each phrase option to a row holding a checkbox and the phrase text.
 */
package com.privilio.app.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.R;
import com.privilio.app.bean.JiuyuData;
import com.privilio.jiujian.base.BaseActivity;

public class JiuyuAdapter extends BaseQuickAdapter<JiuyuData, BaseViewHolder> {

    public JiuyuAdapter(BaseActivity context) {
        super(R.layout.layout_item_jiuyu);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, JiuyuData data) {
        // The checkbox only mirrors isCheck on each bind, which also resets a recycled row;
        // nothing here writes taps back to the data.
        holder.setChecked(R.id.cb_checkBox,data.isCheck());
        // A non-empty phrase is written to tv_jiuyu; otherwise tv_jiuyu is cleared.
        if (!TextUtils.isEmpty(data.getJiuyu())){
            holder.setText(R.id.tv_jiuyu,data.getJiuyu());
        } else {
            holder.setText(R.id.tv_jiuyu, "");
        }

    }


}
