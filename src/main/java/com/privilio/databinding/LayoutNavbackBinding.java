/*
 * Base binding for layout_navback that exposes a back icon, two text views and one bindable click
 * listener. Subclasses must implement setOnClick, which stores the listener in mOnClick, and
 * getOnClick reads it back. The inflate and bind overloads without a component use
 * DataBindingUtil.getDefaultComponent(). They forward to deprecated forms that work on
 * R.layout.layout_navback.
 */
package com.privilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privilio.R;

public abstract class LayoutNavbackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Listener shared with subclasses, which read it when they rebind. It stays null until
   * setOnClick is called.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected LayoutNavbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvSure, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  /**
   * An implementation must store the listener and schedule a rebind, or the listener never reaches
   * the views.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static LayoutNavbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root, if given, supplies layout params, and attachToRoot decides whether the bar is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNavbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNavbackBinding>inflateInternal(inflater, R.layout.layout_navback, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNavbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNavbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned view itself.
    return ViewDataBinding.<LayoutNavbackBinding>inflateInternal(inflater, R.layout.layout_navback, null, false, component);
  }

  public static LayoutNavbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNavbackBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutNavbackBinding)bind(component, view, R.layout.layout_navback);
  }
}
