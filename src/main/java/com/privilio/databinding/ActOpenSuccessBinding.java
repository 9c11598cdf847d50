/*
 * Exposes the views of the act_open_success layout as typed fields, plus one click listener
 * variable, and provides static factories that either inflate that layout or attach to a view
 * already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.act_open_success, which hand back the concrete subclass that applies the listener to
 * the views. The overloads without a component pass DataBindingUtil.getDefaultComponent() and are
 * the ones to call, since the component-taking ones are deprecated.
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

/**
 * Subclasses must implement setOnClick; this base only keeps the listener in mOnClick and returns
 * it from getOnClick.
 */
public abstract class ActOpenSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnTiyan;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvSuccessTip;

  /**
   * Holds the listener last given to setOnClick; it stays null until set, and a null listener is
   * still applied to the buttons, clearing any earlier one.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected ActOpenSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, TextView btnTiyan, TextView tvDate, TextView tvMoney,
      TextView tvSuccessTip) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view fields are final and assigned once here from the slots the subclass found, so they
    // stay valid for the life of the binding.
    this.btnClose = btnClose;
    this.btnTiyan = btnTiyan;
    this.tvDate = tvDate;
    this.tvMoney = tvMoney;
    this.tvSuccessTip = tvSuccessTip;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActOpenSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActOpenSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActOpenSuccessBinding>inflateInternal(inflater, R.layout.act_open_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActOpenSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActOpenSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false mean the returned binding's root view is not placed in
    // any parent; the caller must add it.
    return ViewDataBinding.<ActOpenSuccessBinding>inflateInternal(inflater, R.layout.act_open_success, null, false, component);
  }

  public static ActOpenSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActOpenSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding registered for this layout id is this class; a view inflated
    // from a different layout would not yield one.
    return (ActOpenSuccessBinding)bind(component, view, R.layout.act_open_success);
  }
}
