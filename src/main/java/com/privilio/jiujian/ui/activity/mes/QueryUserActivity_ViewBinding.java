/*
 * Fills QueryUserActivity's five view fields by id and clears them again on unbind. Each lookup is
 * required, so a missing view or a view of the wrong type throws. unbind works once; a second call
 * throws IllegalStateException.
 */
package com.privilio.jiujian.ui.activity.mes;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privilio.R;

public class QueryUserActivity_ViewBinding implements Unbinder {
  private QueryUserActivity target;

  public QueryUserActivity_ViewBinding(QueryUserActivity target) {
    // Searches the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public QueryUserActivity_ViewBinding(QueryUserActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_id = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'et_id'", EditText.class);
    target.tv_query = Utils.findRequiredViewAsType(source, R.id.tv_query, "field 'tv_query'", TextView.class);
    target.tv_myid = Utils.findRequiredViewAsType(source, R.id.tv_myid, "field 'tv_myid'", TextView.class);
  }

  @Override
  public void unbind() {
    QueryUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails the null check above.
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.et_id = null;
    target.tv_query = null;
    target.tv_myid = null;
  }
}
