/*
 * Base binding for layout_item_systip that exposes five views, a type icon and four text views,
 * which the constructor stores as final fields. The inflate and bind overloads without a component
 * use DataBindingUtil.getDefaultComponent(). They forward to deprecated forms that work against
 * R.layout.layout_item_systip and cast the result.
 */
package com.privilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privilio.R;

public abstract class LayoutItemSystipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvJiujuName;

  @NonNull
  public final TextView tvMes;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Views are stored exactly as the subclass hands them over, so a subclass must pass them in this
   * parameter order.
   */
  protected LayoutItemSystipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivType, TextView tvJiujuName, TextView tvMes, TextView tvTime, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivType = ivType;
    this.tvJiujuName = tvJiujuName;
    this.tvMes = tvMes;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @NonNull
  public static LayoutItemSystipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root, if given, supplies layout params, and with attachToRoot true the item is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemSystipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemSystipBinding>inflateInternal(inflater, R.layout.layout_item_systip, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemSystipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemSystipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view tree with no parent and no layout params from a container.
    return ViewDataBinding.<LayoutItemSystipBinding>inflateInternal(inflater, R.layout.layout_item_systip, null, false, component);
  }

  public static LayoutItemSystipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemSystipBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view built from this layout instead of inflating a new one.
    return (LayoutItemSystipBinding)bind(component, view, R.layout.layout_item_systip);
  }
}
