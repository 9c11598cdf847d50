/*
 * Declares the binding for the privacy layout: three typed view fields, a bindable click listener,
 * and static factories that either inflate R.layout.layout_privacy or wrap a view already inflated
 * from it. The abstract setOnClick is completed by LayoutPrivacyBindingImpl, which stores the
 * listener in mOnClick and applies it to both agreement text views on the next rebind.
 */
package com.privilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privilio.R;

public abstract class LayoutPrivacyBinding extends ViewDataBinding {
  /**
   * Checkbox from the layout; the binding only exposes it and attaches no listener to it.
   */
  @NonNull
  public final CheckBox cbRule;

  @NonNull
  public final TextView tvPrivacyagreement;

  @NonNull
  public final TextView tvUseragreement;

  /**
   * Holds the listener passed to setOnClick; getOnClick returns it, and it stays null until one is
   * set.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected LayoutPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbRule, TextView tvPrivacyagreement, TextView tvUseragreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbRule = cbRule;
    this.tvPrivacyagreement = tvPrivacyagreement;
    this.tvUseragreement = tvUseragreement;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated layout is added to
   * root, while with false root only supplies layout params.
   */
  @NonNull
  public static LayoutPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPrivacyBinding>inflateInternal(inflater, R.layout.layout_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPrivacyBinding>inflateInternal(inflater, R.layout.layout_privacy, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_privacy instead of inflating a new one, using the
   * same default component as the inflate overloads.
   */
  public static LayoutPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPrivacyBinding)bind(component, view, R.layout.layout_privacy);
  }
}
