package com.privilio.jiujian.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privilio.R;

/**
 * Connects YijianActivity's iv_back, tv_title and tv_sure fields to their views and clears them
 * later. ButterKnife.bind(activity) creates this binder, which finds each required id and casts
 * it, throwing when a view is missing. After unbind the fields are null, and a second call is
 * rejected.
 */
public class YijianActivity_ViewBinding implements Unbinder {
    private YijianActivity target;

    public YijianActivity_ViewBinding(YijianActivity target) {
        // The decor view is the search root, so any id in the window's content can be found.
        this(target, target.getWindow().getDecorView());
    }

    public YijianActivity_ViewBinding(YijianActivity target, View source) {
        this.target = target;

        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    }

    @Override
    public void unbind() {
        YijianActivity target = this.target;
        // The check stops a repeated unbind, since target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_title = null;
        target.tv_sure = null;
    }
}
