/*
 * Holds the views of the dialog_permission_setting layout: tvTitle, tvContent, and the tvCancel
 * and tvSure actions, plus one bindable click listener. The inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.dialog_permission_setting. Those without a
 * component pass DataBindingUtil's default component. bind wraps a view that already exists. The
 * concrete class's setOnClick keeps the listener in mOnClick and later hands it to the two action
 * views.
 */
package com.privilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privilio.R;

public abstract class DialogPermissionSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by setOnClick and read by getOnClick; it is null until a listener is supplied.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected DialogPermissionSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvContent, TextView tvSure,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Inflates the layout under root and attaches the view only when attachToRoot is true.
   */
  @NonNull
  public static DialogPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPermissionSettingBinding>inflateInternal(inflater, R.layout.dialog_permission_setting, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the caller adds the returned root view to a layout.
   */
  @NonNull
  @Deprecated
  public static DialogPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPermissionSettingBinding>inflateInternal(inflater, R.layout.dialog_permission_setting, null, false, component);
  }

  public static DialogPermissionSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding found for view, which requires a view inflated from
   * dialog_permission_setting.
   */
  @Deprecated
  public static DialogPermissionSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPermissionSettingBinding)bind(component, view, R.layout.dialog_permission_setting);
  }
}
