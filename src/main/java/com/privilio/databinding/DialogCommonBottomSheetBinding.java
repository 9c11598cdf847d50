/*
 * Typed handle for the dialog_common_bottom_sheet layout, exposing three text views, a
 * LinearLayout and a click-listener variable that the subclass applies to all of them. The inflate
 * overloads pass this layout id to the library's inflateInternal. The bind overloads wrap a view
 * tree that already exists. Overloads without a component substitute the library default before
 * casting the result to this type.
 */
package com.privilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privilio.R;

public abstract class DialogCommonBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout linPb;

  @NonNull
  public final TextView tvGz;

  @NonNull
  public final TextView tvJb;

  /**
   * This is the listener most recently passed to setOnClick, and it can be null. getOnClick
   * returns it as stored.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The four views are already resolved when they arrive. The field count tells the library how
   * many observables the subclass registers.
   */
  protected DialogCommonBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancel, LinearLayout linPb, TextView tvGz, TextView tvJb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.linPb = linPb;
    this.tvGz = tvGz;
    this.tvJb = tvJb;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static DialogCommonBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the parent becomes the new view's container. Otherwise it only
    // supplies layout params.
    return ViewDataBinding.<DialogCommonBottomSheetBinding>inflateInternal(inflater, R.layout.dialog_common_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The no-parent form returns a detached root, and the caller adds it where needed.
    return ViewDataBinding.<DialogCommonBottomSheetBinding>inflateInternal(inflater, R.layout.dialog_common_bottom_sheet, null, false, component);
  }

  public static DialogCommonBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this layout id through the library and narrows the result to this
    // type.
    return (DialogCommonBottomSheetBinding)bind(component, view, R.layout.dialog_common_bottom_sheet);
  }
}
