/*
 * Lists complaint reasons with one checkbox each and behaves as a single-choice group. The adapter
 * remembers the checkbox that last changed and unchecks it when another box changes. It then
 * reports the chosen entry, or null, through OnItem.
 */
package com.privilio.app.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.R;
import com.privilio.app.bean.ComplainData;

public class ComplainAdapter extends BaseQuickAdapter<ComplainData.Data, BaseViewHolder> {

    public ComplainAdapter() {
        super(R.layout.layout_complain_item);
    }


    /**
     * Checkbox of the row whose state last changed, shared by all rows; null until the first
     * change.
     */
    CheckBox cb_content;

    /**
     * 实现本方法，并且在里面实现布局元素与数据的绑定
     */
    @Override
    protected void convert(BaseViewHolder helper, ComplainData.Data items) {
        helper.setText(R.id.tv_content, items.getContent());
        // Unchecking the earlier box runs that box's listener too. So onItem is called with null
        // for the earlier box first, then with this item; an unchecked box reports null.
        helper.setOnCheckedChangeListener(R.id.cb_content, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(cb_content!=null){
                    cb_content.setChecked(false);
                }
                // Assigned only after the earlier box has been unchecked, so the nested callback
                // from that uncheck still operates on the earlier box.
                cb_content = helper.getView(R.id.cb_content);
                helper.setChecked(R.id.cb_content,isChecked);
                if(onItem!=null){
                    onItem.onClick(isChecked ? items : null);
                }
            }
        });
    }


    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so holders are not shared between rows and each
        // checkbox keeps its own row's listener.
        return position;
    }
    OnItem onItem;

    /**
     * Optional; without it, checkbox changes only update the checked state.
     */
    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    public interface OnItem{
        void onClick(ComplainData.Data items);
    }
}
