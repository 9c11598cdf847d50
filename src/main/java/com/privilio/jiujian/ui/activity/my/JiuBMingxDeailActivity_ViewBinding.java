/*
 * Finds the thirteen views of the entry detail layout by id, checks each against its expected
 * widget type, and stores it in the matching field of JiuBMingxDeailActivity; unbind nulls them
 * all. The single-argument constructor searches the window's decor view, so it works only after
 * the layout has been set. The activity does this by calling setContentView before
 * ButterKnife.bind.
 */
package com.privilio.jiujian.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privilio.R;

public class JiuBMingxDeailActivity_ViewBinding implements Unbinder {
    private JiuBMingxDeailActivity target;

    public JiuBMingxDeailActivity_ViewBinding(JiuBMingxDeailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws an exception naming the field when the id is missing from source or the
     * view has another type. A layout edit that drops or retypes one of these ids therefore fails
     * at screen start-up rather than leaving a null field.
     */
    public JiuBMingxDeailActivity_ViewBinding(JiuBMingxDeailActivity target, View source) {
        this.target = target;

        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_jiubi = Utils.findRequiredViewAsType(source, R.id.tv_jiubi, "field 'tv_jiubi'", TextView.class);
        target.tv_wlang = Utils.findRequiredViewAsType(source, R.id.tv_wlang, "field 'tv_wlang'", TextView.class);
        target.tv_hdz_val = Utils.findRequiredViewAsType(source, R.id.tv_hdz_val, "field 'tv_hdz_val'", TextView.class);
        target.tv_lwmc_val = Utils.findRequiredViewAsType(source, R.id.tv_lwmc_val, "field 'tv_lwmc_val'", TextView.class);
        target.tv_lwsl_val = Utils.findRequiredViewAsType(source, R.id.tv_lwsl_val, "field 'tv_lwsl_val'", TextView.class);
        target.tv_beizhu_val = Utils.findRequiredViewAsType(source, R.id.tv_beizhu_val, "field 'tv_beizhu_val'", TextView.class);
        target.tv_time_val = Utils.findRequiredViewAsType(source, R.id.tv_time_val, "field 'tv_time_val'", TextView.class);
        target.rl_hdz = Utils.findRequiredViewAsType(source, R.id.rl_hdz, "field 'rl_hdz'", RelativeLayout.class);
        target.rl_lwmc = Utils.findRequiredViewAsType(source, R.id.rl_lwmc, "field 'rl_lwmc'", RelativeLayout.class);
        target.rl_lwsl = Utils.findRequiredViewAsType(source, R.id.rl_lwsl, "field 'rl_lwsl'", RelativeLayout.class);
        target.rl_beizhu = Utils.findRequiredViewAsType(source, R.id.rl_beizhu, "field 'rl_beizhu'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Unbinding is one-shot: the target reference is cleared before the fields, so a second
        // call hits the null check and throws.
        JiuBMingxDeailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's references to the view hierarchy. Any code in
        // the activity that uses these fields after unbind would see null.
        target.iv_back = null;
        target.tv_title = null;
        target.tv_jiubi = null;
        target.tv_wlang = null;
        target.tv_hdz_val = null;
        target.tv_lwmc_val = null;
        target.tv_lwsl_val = null;
        target.tv_beizhu_val = null;
        target.tv_time_val = null;
        target.rl_hdz = null;
        target.rl_lwmc = null;
        target.rl_lwsl = null;
        target.rl_beizhu = null;
    }
}
