/*
 * Typed holder for fragment_home2: a FrameLayout homeContent, an ImageView ivAdparty,
 * RelativeLayouts rlJiuing and rlJuhui, TextViews tvJiuing, tvJuhui and tvJiuJs, plain Views
 * linJiuing and linJuhui, and a LinearLayout linJiujs. It declares the bindable mOnClick listener
 * that the subclass's setOnClick stores and pushes to the clickable views, and that getOnClick
 * reads back. The static inflate and bind overloads resolve R.layout.fragment_home2 through
 * ViewDataBinding; the ones without a component forward DataBindingUtil's default component.
 */
package com.privilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privilio.R;

public abstract class FragmentHome2Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout homeContent;

  @NonNull
  public final ImageView ivAdparty;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View linJiuing;

  @NonNull
  public final LinearLayout linJiujs;

  @NonNull
  public final View linJuhui;

  @NonNull
  public final RelativeLayout rlJiuing;

  @NonNull
  public final RelativeLayout rlJuhui;

  @NonNull
  public final TextView tvJiuJs;

  @NonNull
  public final TextView tvJiuing;

  @NonNull
  public final TextView tvJuhui;

  @Bindable
  protected View.OnClickListener mOnClick;

  protected FragmentHome2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout homeContent, ImageView ivAdparty, View linJiuing, LinearLayout linJiujs,
      View linJuhui, RelativeLayout rlJiuing, RelativeLayout rlJuhui, TextView tvJiuJs,
      TextView tvJiuing, TextView tvJuhui) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeContent = homeContent;
    this.ivAdparty = ivAdparty;
    this.linJiuing = linJiuing;
    this.linJiujs = linJiujs;
    this.linJuhui = linJuhui;
    this.rlJiuing = rlJiuing;
    this.rlJuhui = rlJuhui;
    this.tvJiuJs = tvJiuJs;
    this.tvJiuing = tvJiuing;
    this.tvJuhui = tvJuhui;
  }

  /**
   * Implementations store the listener in mOnClick and schedule the rebind that applies it.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    // Returns null until setOnClick has been called.
    return mOnClick;
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<FragmentHome2Binding>inflateInternal(inflater, R.layout.fragment_home2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentHome2Binding>inflateInternal(inflater, R.layout.fragment_home2, null, false, component);
  }

  public static FragmentHome2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHome2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_home2.
    return (FragmentHome2Binding)bind(component, view, R.layout.fragment_home2);
  }
}
