/*
 * Fills the detail activity's view fields from a layout tree and clears them again. The
 * one-argument constructor searches the activity's window; the two-argument one looks up each id
 * in the given view and casts it to the field's type. unbind sets every field to null and can run
 * only once.
 */
package com.privilio.jiujian.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privilio.R;

public class ShouYMingxDeailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which clears it and uses the null to detect a second call.
     */
    private ShouYMingxDeailActivity target;

    public ShouYMingxDeailActivity_ViewBinding(ShouYMingxDeailActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set, as
        // onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    public ShouYMingxDeailActivity_ViewBinding(ShouYMingxDeailActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is absent from the tree
        // or the view has another type, so the layout must contain all sixteen ids.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_jiubi = Utils.findRequiredViewAsType(source, R.id.tv_jiubi, "field 'tv_jiubi'", TextView.class);
        target.tv_wlang = Utils.findRequiredViewAsType(source, R.id.tv_wlang, "field 'tv_wlang'", TextView.class);
        target.tv_hdz_val = Utils.findRequiredViewAsType(source, R.id.tv_hdz_val, "field 'tv_hdz_val'", TextView.class);
        target.tv_lwmc_val = Utils.findRequiredViewAsType(source, R.id.tv_lwmc_val, "field 'tv_lwmc_val'", TextView.class);
        target.tv_lwjz_val = Utils.findRequiredViewAsType(source, R.id.tv_lwjz_val, "field 'tv_lwjz_val'", TextView.class);
        target.tv_jsbl_val = Utils.findRequiredViewAsType(source, R.id.tv_jsbl_val, "field 'tv_jsbl_val'", TextView.class);
        target.tv_beizhu_val = Utils.findRequiredViewAsType(source, R.id.tv_beizhu_val, "field 'tv_beizhu_val'", TextView.class);
        target.tv_time_val = Utils.findRequiredViewAsType(source, R.id.tv_time_val, "field 'tv_time_val'", TextView.class);
        target.rl_hdz = Utils.findRequiredViewAsType(source, R.id.rl_hdz, "field 'rl_hdz'", RelativeLayout.class);
        target.rl_lwmc = Utils.findRequiredViewAsType(source, R.id.rl_lwmc, "field 'rl_lwmc'", RelativeLayout.class);
        target.rl_lwjz = Utils.findRequiredViewAsType(source, R.id.rl_lwjz, "field 'rl_lwjz'", RelativeLayout.class);
        target.rl_beizhu = Utils.findRequiredViewAsType(source, R.id.rl_beizhu, "field 'rl_beizhu'", RelativeLayout.class);
        target.rl_jsbl = Utils.findRequiredViewAsType(source, R.id.rl_jsbl, "field 'rl_jsbl'", RelativeLayout.class);
        target.iv_lwjz = Utils.findRequiredViewAsType(source, R.id.iv_lwjz, "field 'iv_lwjz'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShouYMingxDeailActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so a later unbind call is caught
        // by the check above.
        this.target = null;

        target.iv_back = null;
        target.tv_title = null;
        target.tv_jiubi = null;
        target.tv_wlang = null;
        target.tv_hdz_val = null;
        target.tv_lwmc_val = null;
        target.tv_lwjz_val = null;
        target.tv_jsbl_val = null;
        target.tv_beizhu_val = null;
        target.tv_time_val = null;
        target.rl_hdz = null;
        target.rl_lwmc = null;
        target.rl_lwjz = null;
        target.rl_beizhu = null;
        target.rl_jsbl = null;
        target.iv_lwjz = null;
    }
}
