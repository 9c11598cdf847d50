/*
 * Looks up eight views by id under a root view and assigns them to the wallet activity's fields.
 * unbind nulls every field and throws if it is called twice.
 */
package com.privilio.jiujian.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privilio.R;

public class MywalletActivity_ViewBinding implements Unbinder {
  private MywalletActivity target;

  public MywalletActivity_ViewBinding(MywalletActivity target) {
    // With no root view given, it uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public MywalletActivity_ViewBinding(MywalletActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_mx = Utils.findRequiredViewAsType(source, R.id.tv_mx, "field 'tv_mx'", TextView.class);
    target.ll_jiub = Utils.findRequiredViewAsType(source, R.id.ll_jiub, "field 'll_jiub'", LinearLayout.class);
    target.ll_shouy = Utils.findRequiredViewAsType(source, R.id.ll_shouy, "field 'll_shouy'", LinearLayout.class);
    target.tv_jiub = Utils.findRequiredViewAsType(source, R.id.tv_jiub, "field 'tv_jiub'", TextView.class);
    target.tv_shouy = Utils.findRequiredViewAsType(source, R.id.tv_shouy, "field 'tv_shouy'", TextView.class);
    // The two indicator fields are plain Views, so they are found without a type check.
    target.v_jiub = Utils.findRequiredView(source, R.id.v_jiub, "field 'v_jiub'");
    target.v_shouy = Utils.findRequiredView(source, R.id.v_shouy, "field 'v_shouy'");
  }

  @Override
  public void unbind() {
    MywalletActivity target = this.target;
    // Clearing target first makes any later unbind call throw rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views.
    target.iv_back = null;
    target.tv_mx = null;
    target.ll_jiub = null;
    target.ll_shouy = null;
    target.tv_jiub = null;
    target.tv_shouy = null;
    target.v_jiub = null;
    target.v_shouy = null;
  }
}
