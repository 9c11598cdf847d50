/*
 * Lists recharge packages, each with a diamond amount, a price followed by 元, and an optional
 * remark. It keeps one highlighted selection. The first row ever bound is highlighted and passed
 * to the callback as the default choice. A tap resets the previously highlighted view to the plain
 * border, highlights the tapped row and passes its item to the callback.
 */
package com.privilio.app.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.R;
import com.privilio.app.bean.RechargeCfgData;
import com.privilio.jiujian.base.BaseActivity;

public class JiuBListAdapter extends BaseQuickAdapter<RechargeCfgData.Data, BaseViewHolder> {
    public interface CallBack {
        void onItem(RechargeCfgData.Data data);
    }

    /**
     * Starts at -1 so the first convert call brings it to 0. Only that single call selects a row
     * automatically, because the count keeps rising after it.
     */
    int bindCount = -1;
    /**
     * The view that now has the highlighted background; it is reset when another row is chosen.
     */
    View clickView;
    CallBack callBack;

    public JiuBListAdapter(BaseActivity mContext, CallBack callBack) {
        super(R.layout.layout_item_jiub);
        this.mContext = mContext;
        this.callBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeCfgData.Data item) {
        bindCount++;
        if (bindCount == 0) {
            if (clickView != null) {
                clickView.setBackgroundResource(R.drawable.shop_efefef_stoke_8);
            }
            clickView = helper.itemView;

            helper.itemView.setBackgroundResource(R.drawable.shop_f9526c_fff7e5_stoke_8);
            callBack.onItem(item);
        }
        // The remark label is shown only when the remark text is not empty.
        if (!TextUtils.isEmpty(item.getRemark())) {
            helper.setGone(R.id.tv_jbzs, true);
            helper.setText(R.id.tv_jbzs, item.getRemark());
        } else {
            helper.setGone(R.id.tv_jbzs, false);
        }
        helper.setText(R.id.tv_jiubi, item.getDiamond() + "");
        // The price shows as the money value followed by 元.
        helper.setText(R.id.tv_jine, item.getMoney() + "元");
        // The view reset here is the earlier clickView, and the tapped row then becomes the new
        // clickView.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickView != null) {
                    clickView.setBackgroundResource(R.drawable.shop_efefef_stoke_8);
                }
                clickView = view;

                helper.itemView.setBackgroundResource(R.drawable.shop_f9526c_fff7e5_stoke_8);
                callBack.onItem(item);
            }
        });
    }

    /**
     * Each position gets its own view type, so a holder, and the clickView that points at it,
     * stays tied to one position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
