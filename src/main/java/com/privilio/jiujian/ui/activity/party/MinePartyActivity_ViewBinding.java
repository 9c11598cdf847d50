/*
 * Fills MinePartyActivity's view fields by looking up each id under a root view, and unbind clears
 * those fields again. The one-argument constructor uses the activity window's decor view as that
 * root.
 */
package com.privilio.jiujian.ui.activity.party;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privilio.R;

public class MinePartyActivity_ViewBinding implements Unbinder {
  private MinePartyActivity target;

  public MinePartyActivity_ViewBinding(MinePartyActivity target) {
    // The decor view is the top of the window's hierarchy, so every id in the content layout can
    // be found below it.
    this(target, target.getWindow().getDecorView());
  }

  public MinePartyActivity_ViewBinding(MinePartyActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.rl_wofabu = Utils.findRequiredViewAsType(source, R.id.rl_wofabu, "field 'rl_wofabu'", LinearLayout.class);
    target.tv_wofabu = Utils.findRequiredViewAsType(source, R.id.tv_wofabu, "field 'tv_wofabu'", TextView.class);
    // The underline fields are declared as plain View, so they are looked up without a type check.
    target.lin_wofabu = Utils.findRequiredView(source, R.id.lin_wofabu, "field 'lin_wofabu'");
    target.rl_yicanyu = Utils.findRequiredViewAsType(source, R.id.rl_yicanyu, "field 'rl_yicanyu'", LinearLayout.class);
    target.tv_yicanyu = Utils.findRequiredViewAsType(source, R.id.tv_yicanyu, "field 'tv_yicanyu'", TextView.class);
    target.lin_yicanyu = Utils.findRequiredView(source, R.id.lin_yicanyu, "field 'lin_yicanyu'");
  }

  @Override
  public void unbind() {
    MinePartyActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.ll_all = null;
    target.rl_wofabu = null;
    target.tv_wofabu = null;
    target.lin_wofabu = null;
    target.rl_yicanyu = null;
    target.tv_yicanyu = null;
    target.lin_yicanyu = null;
  }
}
