/*
 * Declares the fields and factory methods for the binding of the activity_one_click_bind layout,
 * which exposes two TextView fields and an included privacy layout binding. Every inflate and bind
 * overload resolves to ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_one_click_bind, and passes DataBindingUtil's default component when none is
 * given. The constructor sets the three final fields once; mOnClick changes only through a
 * subclass's setOnClick.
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

public abstract class ActivityOneClickBindBinding extends ViewDataBinding {
  @NonNull
  public final TextView appPri;

  /**
   * Holds an included layout's binding, not a View; the included layout's own views are reached
   * through it.
   */
  @NonNull
  public final LayoutPrivacyBinding bindPrivacy;

  @NonNull
  public final TextView loginotherBtn;

  /**
   * Bindable so observers learn of changes; it stays null until a subclass stores a listener.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected ActivityOneClickBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appPri, LayoutPrivacyBinding bindPrivacy, TextView loginotherBtn) {
    // The local field count tells the base class how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.appPri = appPri;
    this.bindPrivacy = bindPrivacy;
    this.loginotherBtn = loginotherBtn;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityOneClickBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOneClickBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOneClickBindBinding>inflateInternal(inflater, R.layout.activity_one_click_bind, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOneClickBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOneClickBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the inflated view unattached.
    return ViewDataBinding.<ActivityOneClickBindBinding>inflateInternal(inflater, R.layout.activity_one_click_bind, null, false, component);
  }

  public static ActivityOneClickBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOneClickBindBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return (ActivityOneClickBindBinding)bind(component, view, R.layout.activity_one_click_bind);
  }
}
