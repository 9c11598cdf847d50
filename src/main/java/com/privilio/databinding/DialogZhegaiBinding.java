/*
 * Declares the binding type for the dialog_zhegai layout, with three TextViews (tvDingwei, tvJiuyu
 * and tvSure) and one bindable click listener. The constructor only stores the supplied views.
 * setOnClick is left to a concrete subclass, which must keep mOnClick in step so that getOnClick
 * returns it. The static inflate and bind overloads get an instance through ViewDataBinding for
 * this layout id, using DataBindingUtil's default component unless one is passed.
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

public abstract class DialogZhegaiBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDingwei;

  @NonNull
  public final TextView tvJiuyu;

  @NonNull
  public final TextView tvSure;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The views must already be found in the inflated tree; _localFieldCount tells ViewDataBinding
   * how many observable fields to track.
   */
  protected DialogZhegaiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDingwei, TextView tvJiuyu, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDingwei = tvDingwei;
    this.tvJiuyu = tvJiuyu;
    this.tvSure = tvSure;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static DialogZhegaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the inflated tree and the
    // caller attaches it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogZhegaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogZhegaiBinding>inflateInternal(inflater, R.layout.dialog_zhegai, root, attachToRoot, component);
  }

  @NonNull
  public static DialogZhegaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogZhegaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is not attached anywhere.
    return ViewDataBinding.<DialogZhegaiBinding>inflateInternal(inflater, R.layout.dialog_zhegai, null, false, component);
  }

  public static DialogZhegaiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogZhegaiBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that already exists instead of inflating one; the cast narrows the result
    // to this type.
    return (DialogZhegaiBinding)bind(component, view, R.layout.dialog_zhegai);
  }
}
