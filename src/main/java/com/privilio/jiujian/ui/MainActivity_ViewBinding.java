/*
 * Connects a MainActivity's view fields to the views in its layout and later releases them. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root. Each lookup is by id, cast to the field's type. unbind may run only
 * once: it drops the held activity first, then nulls every bound field.
 */
package com.privilio.jiujian.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privilio.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Uses the whole window hierarchy as the root, so the activity's content view must already be
   * set or the required lookups below fail.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent from source or the view is not
    // of the given class. A layout change that drops or retypes any of these fourteen views breaks
    // construction.
    target.footerHome = Utils.findRequiredViewAsType(source, R.id.footer_home, "field 'footerHome'", RelativeLayout.class);
    target.footerSquare = Utils.findRequiredViewAsType(source, R.id.footer_square, "field 'footerSquare'", RelativeLayout.class);
    target.footerMes = Utils.findRequiredViewAsType(source, R.id.footer_mes, "field 'footerMes'", RelativeLayout.class);
    target.footerMy = Utils.findRequiredViewAsType(source, R.id.footer_my, "field 'footerMy'", RelativeLayout.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.ivSquare = Utils.findRequiredViewAsType(source, R.id.iv_square, "field 'ivSquare'", ImageView.class);
    target.ivMes = Utils.findRequiredViewAsType(source, R.id.iv_mes, "field 'ivMes'", ImageView.class);
    target.ivMy = Utils.findRequiredViewAsType(source, R.id.iv_my, "field 'ivMy'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.tvSquare = Utils.findRequiredViewAsType(source, R.id.tv_square, "field 'tvSquare'", TextView.class);
    target.tvMes = Utils.findRequiredViewAsType(source, R.id.tv_mes, "field 'tvMes'", TextView.class);
    target.tvMy = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tvMy'", TextView.class);
    target.tv_chat_msg = Utils.findRequiredViewAsType(source, R.id.tv_chat_msg, "field 'tv_chat_msg'", TextView.class);
    target.iv_square_hongd = Utils.findRequiredViewAsType(source, R.id.iv_square_hongd, "field 'iv_square_hongd'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A null target means unbind already ran, so a second call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footerHome = null;
    target.footerSquare = null;
    target.footerMes = null;
    target.footerMy = null;
    target.ivHome = null;
    target.ivSquare = null;
    target.ivMes = null;
    target.ivMy = null;
    target.tvHome = null;
    target.tvSquare = null;
    target.tvMes = null;
    target.tvMy = null;
    target.tv_chat_msg = null;
    target.iv_square_hongd = null;
  }
}
