/*
 * Binds ShouYMingxActivity's four view fields to views found under a root view, and clears them
 * again on unbind.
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

public class ShouYMingxActivity_ViewBinding implements Unbinder {
  private ShouYMingxActivity target;

  public ShouYMingxActivity_ViewBinding(ShouYMingxActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShouYMingxActivity_ViewBinding(ShouYMingxActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field name goes into
    // the error message when it does not.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.sYHSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sYHSmartRefreshLayout, "field 'sYHSmartRefreshLayout'", SYHSmartRefreshLayout.class);
    target.verticalRecyclerView = Utils.findRequiredViewAsType(source, R.id.verticalRecyclerView, "field 'verticalRecyclerView'", VerticalRecyclerView.class);
  }

  @Override
  public void unbind() {
    ShouYMingxActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to these views.
    target.iv_back = null;
    target.tv_title = null;
    target.sYHSmartRefreshLayout = null;
    target.verticalRecyclerView = null;
  }
}
