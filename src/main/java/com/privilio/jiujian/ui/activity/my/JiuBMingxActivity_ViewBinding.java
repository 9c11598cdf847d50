/*
 * Looks up the four views of JiuBMingxActivity's layout and stores them in the activity's
 * package-visible fields, then clears them on unbind. The single-argument constructor searches the
 * window's decor view, so setContentView must already have run when it is called.
 */
package com.privilio.jiujian.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privilio.R;
import com.privilio.app.view.SYHSmartRefreshLayout;
import com.privilio.app.view.VerticalRecyclerView;

public class JiuBMingxActivity_ViewBinding implements Unbinder {
    private JiuBMingxActivity target;

    public JiuBMingxActivity_ViewBinding(JiuBMingxActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public JiuBMingxActivity_ViewBinding(JiuBMingxActivity target, View source) {
        this.target = target;

        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.sYHSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sYHSmartRefreshLayout, "field 'sYHSmartRefreshLayout'", SYHSmartRefreshLayout.class);
        target.verticalRecyclerView = Utils.findRequiredViewAsType(source, R.id.verticalRecyclerView, "field 'verticalRecyclerView'", VerticalRecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled first, so unbind works once and
        // a second call reaches the null check and throws instead of silently doing nothing.
        JiuBMingxActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_title = null;
        target.sYHSmartRefreshLayout = null;
        target.verticalRecyclerView = null;
    }
}
