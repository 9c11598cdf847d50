/*
 * Holds a typed reference to each view of the fragment_jiuju layout in a final field, plus one
 * bindable click listener. Instances come from the static inflate and bind methods, which pass
 * R.layout.fragment_jiuju to ViewDataBinding; applying mOnClick to the views is left to whatever
 * subclass implements setOnClick.
 */
package com.privilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privilio.R;

public abstract class FragmentJiujuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAnquan;

  @NonNull
  public final ConstraintLayout consLayout;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final ImageView ivAdparty;

  @NonNull
  public final ImageView ivJt;

  @NonNull
  public final ImageView ivQdjtwz;

  @NonNull
  public final LinearLayout linEmpty;

  @NonNull
  public final RelativeLayout rlDingweiNav;

  @NonNull
  public final RecyclerView rvJiuJu;

  @NonNull
  public final TextView tvDingwei;

  @NonNull
  public final TextView tvJuhui;

  /**
   * Last listener given to setOnClick, returned as is by getOnClick and null until one is set.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Each view argument goes into the field of the same name; several share a type, so passing them
   * out of order would compile but wire the wrong views.
   */
  protected FragmentJiujuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnAnquan, ConstraintLayout consLayout, ImageView emptyIcon, ImageView ivAdparty,
      ImageView ivJt, ImageView ivQdjtwz, LinearLayout linEmpty, RelativeLayout rlDingweiNav,
      RecyclerView rvJiuJu, TextView tvDingwei, TextView tvJuhui) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAnquan = btnAnquan;
    this.consLayout = consLayout;
    this.emptyIcon = emptyIcon;
    this.ivAdparty = ivAdparty;
    this.ivJt = ivJt;
    this.ivQdjtwz = ivQdjtwz;
    this.linEmpty = linEmpty;
    this.rlDingweiNav = rlDingweiNav;
    this.rvJiuJu = rvJiuJu;
    this.tvDingwei = tvDingwei;
    this.tvJuhui = tvJuhui;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Uses the default component; a null root means nothing is attached and no parent layout params
   * apply.
   */
  @NonNull
  public static FragmentJiujuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both public inflate paths end here or in the two-argument variant, so the layout id is always
   * fragment_jiuju.
   */
  @NonNull
  @Deprecated
  public static FragmentJiujuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentJiujuBinding>inflateInternal(inflater, R.layout.fragment_jiuju, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJiujuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentJiujuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentJiujuBinding>inflateInternal(inflater, R.layout.fragment_jiuju, null, false, component);
  }

  public static FragmentJiujuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of an inflated fragment_jiuju tree.
   */
  @Deprecated
  public static FragmentJiujuBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentJiujuBinding)bind(component, view, R.layout.fragment_jiuju);
  }
}
