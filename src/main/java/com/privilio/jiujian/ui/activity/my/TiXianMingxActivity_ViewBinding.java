/*
 * Fills the extract list activity's four view fields from a layout tree and nulls them in unbind.
 * The one-argument constructor searches the activity's window, so the content view must be set
 * first. A missing id or a wrong view type makes the lookup throw with the field's name, and a
 * second unbind throws.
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

public class TiXianMingxActivity_ViewBinding implements Unbinder {
    private TiXianMingxActivity target;

    public TiXianMingxActivity_ViewBinding(TiXianMingxActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TiXianMingxActivity_ViewBinding(TiXianMingxActivity target, View source) {
        this.target = target;

        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.sYHSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sYHSmartRefreshLayout, "field 'sYHSmartRefreshLayout'", SYHSmartRefreshLayout.class);
        target.verticalRecyclerView = Utils.findRequiredViewAsType(source, R.id.verticalRecyclerView, "field 'verticalRecyclerView'", VerticalRecyclerView.class);
    }

    @Override
    public void unbind() {
        TiXianMingxActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first lets a repeated unbind hit the check above.
        this.target = null;

        target.iv_back = null;
        target.tv_title = null;
        target.sYHSmartRefreshLayout = null;
        target.verticalRecyclerView = null;
    }
}
