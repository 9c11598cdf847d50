package com.privilio.jiujian.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privilio.R;
import com.privilio.databinding.ActMain2Binding;
import com.privilio.jiujian.base.BaseActivity2;

/**
 * Main screen: a content container over a footer of four tabs (home, square, messages, my), with
 * an unread badge on messages and a red dot on square. Tapping a tab marks it selected.
 */
public class MainActivity2 extends BaseActivity2<ActMain2Binding> implements View.OnClickListener {
    private static final int COLOR_SELECTED = 0xFFF9536C;
    private static final int COLOR_NORMAL = 0xFF999999;

    @Override
    protected int getContentViewId() {
        return R.layout.act_main2;
    }

    @Override
    protected void setListener() {
        binding.setOnClick(this);
    }

    @Override
    protected void processLogic() {
        selectTab(0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.footer_home) {
            selectTab(0);
        } else if (id == R.id.footer_square) {
            selectTab(1);
        } else if (id == R.id.footer_mes) {
            selectTab(2);
        } else if (id == R.id.footer_my) {
            selectTab(3);
        }
    }

    /**
     * Tab 0..3 = home, square, messages, my. The selected tab's icon and label are highlighted.
     */
    private void selectTab(int tab) {
        ImageView[] icons = {binding.ivHome, binding.ivSquare, binding.ivMes, binding.ivMy};
        TextView[] labels = {binding.tvHome, binding.tvSquare, binding.tvMes, binding.tvMy};
        for (int i = 0; i < icons.length; i++) {
            icons[i].setSelected(i == tab);
            icons[i].setAlpha(i == tab ? 1f : 0.4f);
            labels[i].setSelected(i == tab);
            labels[i].setTextColor(i == tab ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    /**
     * Unread messages on the messages tab; 0 hides the badge, more than 99 shows "99+".
     */
    public void setMesCount(int count) {
        binding.tvChatMsg.setText(count > 99 ? "99+" : String.valueOf(count));
        binding.tvChatMsg.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The red dot on the square tab, shown while the feed has something new.
     */
    public void showSquareRed(boolean show) {
        binding.ivSquareHongd.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
