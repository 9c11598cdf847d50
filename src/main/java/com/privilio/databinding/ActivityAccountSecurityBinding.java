/*
 * Exposes the activity_account_security layout as typed fields, namely the binding of an included
 * layout_navback, a clickable row and a phone text view, plus one click listener variable. Static
 * factories inflate that layout or attach to an already inflated view, all handing
 * R.layout.activity_account_security to ViewDataBinding.inflateInternal or bind, which return the
 * concrete subclass that sets the listener on rlZhzx. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(); the others are deprecated.
 */
package com.privilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privilio.R;

/**
 * setOnClick is abstract here; this base only keeps the listener for getOnClick.
 */
public abstract class ActivityAccountSecurityBinding extends ViewDataBinding {
  /**
   * A binding object for the included navbar, not a View; its views are reached through it, and it
   * is rebound with this binding.
   */
  @NonNull
  public final LayoutNavbackBinding includeTitle;

  @NonNull
  public final RelativeLayout rlZhzx;

  /**
   * No expression in this binding writes to tvPhone, so whatever it shows must be set on the view
   * directly.
   */
  @NonNull
  public final TextView tvPhone;

  /**
   * Applied only to rlZhzx; a null value removes the row's listener.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected ActivityAccountSecurityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutNavbackBinding includeTitle, RelativeLayout rlZhzx,
      TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.rlZhzx = rlZhzx;
    this.tvPhone = tvPhone;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root view has no parent; the caller must add it to a container.
    return ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, null, false, component);
  }

  public static ActivityAccountSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSecurityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding registered for this layout id to be this class.
    return (ActivityAccountSecurityBinding)bind(component, view, R.layout.activity_account_security);
  }
}
