/*
 * Typed holder for the fragment_dynamic view tree: a Banner dtBanner, a TabLayout mainTl with a
 * ViewPager2 mainVp, an ImageView ivPushCircle, a RelativeLayout rlNewMsg and a TextView tvSqNum.
 * It also declares the bindable mOnClick listener. The subclass's setOnClick stores that listener
 * and applies it to the clickable views, and getOnClick reads the same field back. The static
 * inflate and bind overloads resolve R.layout.fragment_dynamic through ViewDataBinding, and those
 * without a component argument forward DataBindingUtil's default component.
 */
package com.privilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.privilio.R;

import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public abstract class FragmentDynamicBinding extends ViewDataBinding {
  @NonNull
  public final Banner dtBanner;

  @NonNull
  public final ImageView ivPushCircle;

  @NonNull
  public final TabLayout mainTl;

  @NonNull
  public final ViewPager2 mainVp;

  @NonNull
  public final RelativeLayout rlNewMsg;

  @NonNull
  public final TextView tvSqNum;

  @Bindable
  protected View.OnClickListener mOnClick;

  protected FragmentDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner dtBanner, ImageView ivPushCircle, TabLayout mainTl, ViewPager2 mainVp,
      RelativeLayout rlNewMsg, TextView tvSqNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dtBanner = dtBanner;
    this.ivPushCircle = ivPushCircle;
    this.mainTl = mainTl;
    this.mainVp = mainVp;
    this.rlNewMsg = rlNewMsg;
    this.tvSqNum = tvSqNum;
  }

  /**
   * Implementations must store the listener in mOnClick and schedule a rebind so it reaches the
   * views.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    // Returns whatever setOnClick last stored, or null before any call.
    return mOnClick;
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<FragmentDynamicBinding>inflateInternal(inflater, R.layout.fragment_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDynamicBinding>inflateInternal(inflater, R.layout.fragment_dynamic, null, false, component);
  }

  public static FragmentDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_dynamic.
    return (FragmentDynamicBinding)bind(component, view, R.layout.fragment_dynamic);
  }
}
