/*
 * Exposes the activity_account_close layout as typed fields, a button and the binding of an
 * included layout_navback, plus one click listener variable. Static factories either inflate the
 * layout or attach to a view already inflated from it, all ending in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_account_close, which return the
 * concrete subclass that sets the listener on btnApplyLogout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(); the others are deprecated.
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

/**
 * Subclasses implement setOnClick; this base holds the value in mOnClick for getOnClick.
 */
public abstract class ActivityAccountCloseBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnApplyLogout;

  /**
   * A binding object for the included navbar rather than a View; its views are reached through it,
   * and it is rebound together with this binding.
   */
  @NonNull
  public final LayoutNavbackBinding includeTitle;

  /**
   * Applied only to btnApplyLogout; null clears any listener already on that button.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected ActivityAccountCloseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnApplyLogout, LayoutNavbackBinding includeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplyLogout = btnApplyLogout;
    this.includeTitle = includeTitle;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityAccountCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a root with attachToRoot false uses root only for layout parameters.
    return ViewDataBinding.<ActivityAccountCloseBinding>inflateInternal(inflater, R.layout.activity_account_close, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view is detached until the caller adds it somewhere.
    return ViewDataBinding.<ActivityAccountCloseBinding>inflateInternal(inflater, R.layout.activity_account_close, null, false, component);
  }

  public static ActivityAccountCloseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountCloseBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view came from activity_account_close, so the binding found for that layout is
    // this class.
    return (ActivityAccountCloseBinding)bind(component, view, R.layout.activity_account_close);
  }
}
