/*
 * Binds the layout R.layout.activity_setting. The abstract type holds final references to that
 * layout's views, its included title binding and the bindable click listener, and its static
 * methods create instances. Each inflate or bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. That overload calls
 * ViewDataBinding.inflateInternal or bind with the same layout id, so every path produces a
 * binding for the same layout. setOnClick is abstract; the subclass stores the listener and
 * schedules the rebind that applies it.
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

public abstract class ActivitySettingBinding extends ViewDataBinding {
  /**
   * This is the binding of an included layout, not a plain view. The implementation registers it
   * as a contained binding, so invalidation and rebinds of this binding reach it too.
   */
  @NonNull
  public final LayoutNavbackBinding includeTitle;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlZhyaq;

  @NonNull
  public final TextView tvLoginOut;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Only a subclass calls this, passing views it has already taken from the inflated hierarchy.
   * _localFieldCount goes to the base class together with the root and the component.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutNavbackBinding includeTitle, RelativeLayout rlAbout, RelativeLayout rlZhyaq,
      TextView tvLoginOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.rlAbout = rlAbout;
    this.rlZhyaq = rlZhyaq;
    this.tvLoginOut = tvLoginOut;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root is not attached to any container.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
