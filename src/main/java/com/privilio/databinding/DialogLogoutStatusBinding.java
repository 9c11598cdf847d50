/*
 * Holds the views of the dialog_logout_status layout: two text actions, tvCancel and tvSure, plus
 * a bindable click listener. The inflate overloads use R.layout.dialog_logout_status through
 * ViewDataBinding.inflateInternal. The overloads without a component pass DataBindingUtil's
 * default component. bind wraps an existing view. The concrete class implements setOnClick and
 * gives one listener to both text views.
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

public abstract class DialogLogoutStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  /**
   * Holds the value last given to setOnClick, returned by getOnClick; it is null before any call.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected DialogLogoutStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Inflates under root and returns the binding; whether the view joins root depends on
   * attachToRoot.
   */
  @NonNull
  public static DialogLogoutStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLogoutStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLogoutStatusBinding>inflateInternal(inflater, R.layout.dialog_logout_status, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLogoutStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent with attachToRoot false, so the root view is returned unattached.
   */
  @NonNull
  @Deprecated
  public static DialogLogoutStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLogoutStatusBinding>inflateInternal(inflater, R.layout.dialog_logout_status, null, false, component);
  }

  public static DialogLogoutStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The returned binding is cast, so view must come from dialog_logout_status.
   */
  @Deprecated
  public static DialogLogoutStatusBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLogoutStatusBinding)bind(component, view, R.layout.dialog_logout_status);
  }
}
