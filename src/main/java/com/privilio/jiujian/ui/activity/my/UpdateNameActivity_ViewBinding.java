/*
 * Fills the name editor's back icon, title and save button from a layout tree and nulls them in
 * unbind. The text field and clear icon are not set here; the activity finds those itself. A
 * second unbind throws, and a missing id fails the lookup with the field's name.
 */
package com.privilio.jiujian.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privilio.R;

public class UpdateNameActivity_ViewBinding implements Unbinder {
    private UpdateNameActivity target;

    public UpdateNameActivity_ViewBinding(UpdateNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpdateNameActivity_ViewBinding(UpdateNameActivity target, View source) {
        this.target = target;

        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    }

    @Override
    public void unbind() {
        UpdateNameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a repeated unbind fail the check above.
        this.target = null;

        target.iv_back = null;
        target.tv_title = null;
        target.tv_sure = null;
    }
}
