/*
 * Typed handle for the dialog_common2 layout, holding a confirm text view, a title text view and a
 * click-listener variable that a subclass applies. The static inflate overloads inflate this
 * layout id through the library's inflateInternal. The bind overloads attach to a view that is
 * already inflated. Overloads without a component use the library default.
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

public abstract class DialogCommon2Binding extends ViewDataBinding {
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * The stored listener is written by the subclass's setOnClick and read back unchanged by
   * getOnClick. It can be null.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Both views come in already located. The field count tells the library how many observables the
   * subclass tracks.
   */
  protected DialogCommon2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static DialogCommon2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommon2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A parent given with attachToRoot true receives the new view as a child. If attachToRoot is
    // false, the parent only shapes the layout params.
    return ViewDataBinding.<DialogCommon2Binding>inflateInternal(inflater, R.layout.dialog_common2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommon2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommon2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back unattached.
    return ViewDataBinding.<DialogCommon2Binding>inflateInternal(inflater, R.layout.dialog_common2, null, false, component);
  }

  public static DialogCommon2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommon2Binding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for this layout id, and the result is narrowed to this
    // type.
    return (DialogCommon2Binding)bind(component, view, R.layout.dialog_common2);
  }
}
