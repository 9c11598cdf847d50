/*
 * Declares the contract for the dialog_update layout: three TextViews and two bindable variables,
 * a click listener and an UpdateInfoData.DataDTO item. Subclasses implement setOnClick and
 * setItem, which must write mOnClick and mItem so the getters return what was set. The static
 * inflate and bind overloads get a binding for this layout through ViewDataBinding and fill in
 * DataBindingUtil's default component where none is passed.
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
import com.privilio.app.bean.UpdateInfoData;

public abstract class DialogUpdateBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAgreed;

  @NonNull
  public final TextView btnCloseDialog;

  /**
   * Its text is set from the bound item whenever a rebind covers the item, which overwrites any
   * text set directly.
   */
  @NonNull
  public final TextView tvVersion;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Null until setItem is called. A null item is allowed; the subclass then yields a null version
   * string.
   */
  @Bindable
  protected UpdateInfoData.DataDTO mItem;

  protected DialogUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAgreed, TextView btnCloseDialog, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgreed = btnAgreed;
    this.btnCloseDialog = btnCloseDialog;
    this.tvVersion = tvVersion;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Implementations must keep mItem in step so that getItem returns the last value set.
   */
  public abstract void setItem(@Nullable UpdateInfoData.DataDTO item);

  @Nullable
  public UpdateInfoData.DataDTO getItem() {
    return mItem;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so no parent layout parameters are applied and
    // the caller must attach the root.
    return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, null, false, component);
  }

  public static DialogUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that already exists instead of inflating one; the cast narrows the result
    // to this type.
    return (DialogUpdateBinding)bind(component, view, R.layout.dialog_update);
  }
}
