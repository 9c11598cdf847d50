/*
 * Declares the typed view holder for the act_main2 layout. It has one final field for each view
 * with an id: four footer tabs with their icons and labels, a content frame and a message text. It
 * also holds the bindable click listener. Every static inflate and bind overload passes
 * R.layout.act_main2 to ViewDataBinding, which returns the concrete ActMain2BindingImpl.
 * setOnClick is left to that subclass, which applies the listener to the tab views.
 */
package com.privilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privilio.R;

public abstract class ActMain2Binding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout footerHome;

  @NonNull
  public final RelativeLayout footerMes;

  @NonNull
  public final RelativeLayout footerMy;

  @NonNull
  public final RelativeLayout footerSquare;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMes;

  @NonNull
  public final ImageView ivMy;

  @NonNull
  public final ImageView ivSquare;

  @NonNull
  public final ImageView ivSquareHongd;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final TextView tvChatMsg;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMes;

  @NonNull
  public final TextView tvMy;

  @NonNull
  public final TextView tvSquare;

  /**
   * Read here by getOnClick. Only the subclass's setOnClick writes it and marks it for rebinding.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The views arrive in this parameter order, not in layout order. The subclass casts each one
   * from a fixed slot of its bindings array.
   */
  protected ActMain2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout footerHome, RelativeLayout footerMes, RelativeLayout footerMy,
      RelativeLayout footerSquare, ImageView ivHome, ImageView ivMes, ImageView ivMy,
      ImageView ivSquare, ImageView ivSquareHongd, FrameLayout mainContent, TextView tvChatMsg,
      TextView tvHome, TextView tvMes, TextView tvMy, TextView tvSquare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerHome = footerHome;
    this.footerMes = footerMes;
    this.footerMy = footerMy;
    this.footerSquare = footerSquare;
    this.ivHome = ivHome;
    this.ivMes = ivMes;
    this.ivMy = ivMy;
    this.ivSquare = ivSquare;
    this.ivSquareHongd = ivSquareHongd;
    this.mainContent = mainContent;
    this.tvChatMsg = tvChatMsg;
    this.tvHome = tvHome;
    this.tvMes = tvMes;
    this.tvMy = tvMy;
    this.tvSquare = tvSquare;
  }

  /**
   * An implementation must store the listener and schedule a rebind, so the views pick up the new
   * value.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set on DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates act_main2 and returns the binding tied to its root; attachToRoot
    // has the same meaning as in LayoutInflater.
    return ViewDataBinding.<ActMain2Binding>inflateInternal(inflater, R.layout.act_main2, root, attachToRoot, component);
  }

  @NonNull
  public static ActMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, attachToRoot is fixed at false.
    return ViewDataBinding.<ActMain2Binding>inflateInternal(inflater, R.layout.act_main2, null, false, component);
  }

  public static ActMain2Binding bind(@NonNull View view) {
    // The view passed in must be the root of an act_main2 tree, so that the cast in the component
    // overload holds.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActMain2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActMain2Binding)bind(component, view, R.layout.act_main2);
  }
}
