/*
 * Exposes the activity_about layout as typed fields, one of them the binding of an included
 * layout_navback rather than a plain view, plus one click listener variable. Static factories
 * inflate that layout or bind a view already inflated from it, all passing R.layout.activity_about
 * down to ViewDataBinding.inflateInternal or bind, which return the concrete subclass that sets
 * the listener on llFwxy and llYsxy. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityAboutBinding extends ViewDataBinding {
  /**
   * Binding for the included layout_navback, not a View; its own views are reached through this
   * object, and it is rebound along with this binding.
   */
  @NonNull
  public final LayoutNavbackBinding aboutTitle;

  /**
   * llFwxy and llYsxy are the click targets that receive mOnClick; tvVersionCode has nothing bound
   * to it.
   */
  @NonNull
  public final RelativeLayout llFwxy;

  @NonNull
  public final RelativeLayout llYsxy;

  @NonNull
  public final TextView tvVersionCode;

  /**
   * Shared by both clickable rows; the handler must distinguish them by the view it receives.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutNavbackBinding aboutTitle, RelativeLayout llFwxy, RelativeLayout llYsxy,
      TextView tvVersionCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutTitle = aboutTitle;
    this.llFwxy = llFwxy;
    this.llYsxy = llYsxy;
    this.tvVersionCode = tvVersionCode;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root view has no parent, so the caller is responsible for attaching it.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id is this class.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
