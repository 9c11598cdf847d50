/*
 * Typed holder for fragment_home: ImageViews btnShaixuan and ivOpening, a FrameLayout homeContent,
 * RelativeLayouts rlJiuing and rlJuhui, TextViews tvJiuing and tvJuhui, and plain Views linJiuing
 * and linJuhui. It declares the bindable mOnClick listener that the subclass's setOnClick stores
 * and applies to the clickable views; getOnClick reads it back. The static inflate and bind
 * overloads resolve R.layout.fragment_home through ViewDataBinding, and the ones without a
 * component forward DataBindingUtil's default component.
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

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnShaixuan;

  @NonNull
  public final FrameLayout homeContent;

  @NonNull
  public final ImageView ivOpening;

  /**
   * Plain View type, so callers need a cast for anything beyond View methods.
   */
  @NonNull
  public final View linJiuing;

  @NonNull
  public final View linJuhui;

  @NonNull
  public final RelativeLayout rlJiuing;

  @NonNull
  public final RelativeLayout rlJuhui;

  @NonNull
  public final TextView tvJiuing;

  @NonNull
  public final TextView tvJuhui;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The subclass passes 0 for _localFieldCount, as this layout observes no fields.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnShaixuan, FrameLayout homeContent, ImageView ivOpening, View linJiuing,
      View linJuhui, RelativeLayout rlJiuing, RelativeLayout rlJuhui, TextView tvJiuing,
      TextView tvJuhui) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShaixuan = btnShaixuan;
    this.homeContent = homeContent;
    this.ivOpening = ivOpening;
    this.linJiuing = linJiuing;
    this.linJuhui = linJuhui;
    this.rlJiuing = rlJiuing;
    this.rlJuhui = rlJuhui;
    this.tvJiuing = tvJiuing;
    this.tvJuhui = tvJuhui;
  }

  /**
   * Implementations store the listener in mOnClick and schedule the rebind that applies it.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    // Returns null until setOnClick runs.
    return mOnClick;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false only borrows root's layout parameters.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
