/*
 * Looks up the back and publish image views by id under a root view and assigns them to the
 * activity's fields. unbind nulls both fields and throws if it is called a second time.
 */
package com.privilio.jiujian.ui.activity.my;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privilio.R;

public class MyFriendCircleActivity_ViewBinding implements Unbinder {
  private MyFriendCircleActivity target;

  public MyFriendCircleActivity_ViewBinding(MyFriendCircleActivity target) {
    // With no root view given, it searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyFriendCircleActivity_ViewBinding(MyFriendCircleActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_push_circle = Utils.findRequiredViewAsType(source, R.id.iv_push_circle, "field 'iv_push_circle'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyFriendCircleActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.iv_push_circle = null;
  }
}
