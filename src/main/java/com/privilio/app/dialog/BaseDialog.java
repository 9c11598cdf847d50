package com.privilio.app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.privilio.R;
import com.privilio.jiujian.base.BaseActivity;

/**
 * Base of the app's dialog fragments. A subclass builds its Dialog in onCreateDialog and stores the
 * inflated layout in viewGroup, so that findViewById and setEmpty work on it.
 */
public class BaseDialog extends DialogFragment {
    public View viewGroup;
    /** The hosting activity; dialogs built in onCreateDialog get it from setParent. */
    public BaseActivity parent;

    /**
     * Looks the id up in viewGroup; null until viewGroup is set. The cast is unchecked, so a wrong T
     * fails at the caller.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        if (viewGroup != null) {
            return (T) viewGroup.findViewById(id);
        }
        return null;
    }

    /** Called when the retry button of the empty view is tapped. */
    public void onRefreshAgain() {
    }

    /**
     * Shows or hides the layout's empty view (emptyView with emptyText, emptyIcon, tv_refresh).
     * Does nothing when the layout has none. A null messg keeps the current text; isNet shows the
     * retry button, which calls onRefreshAgain.
     */
    public void setEmpty(boolean state, int icon, String messg, int color, boolean isNet) {
        View emptyView = findViewById(R.id.emptyView);
        if (emptyView == null) {
            return;
        }
        emptyView.setVisibility(state ? View.VISIBLE : View.GONE);
        TextView tx = findViewById(R.id.emptyText);
        tx.setTextColor(color);
        if (messg != null) {
            tx.setText(messg);
        }
        ImageView img = findViewById(R.id.emptyIcon);
        img.setImageResource(icon);

        //尝试重新加载
        TextView tvRefresh = findViewById(R.id.tv_refresh);
        if (isNet) {
            tvRefresh.setVisibility(View.VISIBLE);
            tvRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRefreshAgain();
                }
            });
        } else {
            tvRefresh.setVisibility(View.GONE);
        }
    }
}
