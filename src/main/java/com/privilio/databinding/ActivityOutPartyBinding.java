/*
 * Declares the typed view holder for the activity_out_party layout, with image views, text views
 * and LinearLayouts as final fields, plus a bindable click listener whose setter the subclass
 * implements. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * that one layout id. The shorter overloads supply DataBindingUtil.getDefaultComponent().
 */
package com.privilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privilio.R;

public abstract class ActivityOutPartyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQiangzhi;

  /**
   * Typed as TextView despite its prefix; the subclass gives it the same listener as the image
   * views.
   */
  @NonNull
  public final TextView ivSub;

  @NonNull
  public final ImageView ivXieyi;

  @NonNull
  public final LinearLayout lQiangzhi;

  @NonNull
  public final LinearLayout lXieyi;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read by getOnClick and set only through the subclass setter, which also requests the rebind
   * that applies it.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount is how many observable fields the base tracks; the subclass passes 0.
   */
  protected ActivityOutPartyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivQiangzhi, TextView ivSub, ImageView ivXieyi,
      LinearLayout lQiangzhi, LinearLayout lXieyi, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivQiangzhi = ivQiangzhi;
    this.ivSub = ivSub;
    this.ivXieyi = ivXieyi;
    this.lQiangzhi = lQiangzhi;
    this.lXieyi = lXieyi;
    this.tvTitle = tvTitle;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityOutPartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOutPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityOutPartyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_out_party, null, false, component);
  }

  @NonNull
  public static ActivityOutPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOutPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return (ActivityOutPartyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_out_party, root, attachToRoot, component);
  }

  public static ActivityOutPartyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOutPartyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of activity_out_party for the cast to hold.
    return (ActivityOutPartyBinding)bind(component, view, R.layout.activity_out_party);
  }
}
