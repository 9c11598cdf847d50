/*
 * Declares the view fields and the click-listener variable for the dialog_seek_age layout: the
 * SeekBar sbAge, the TextView tvAge and the two TextViews tvCancel and tvConfirm. The constructor
 * only stores the views it is given; the subclass finds them in the inflated tree and supplies
 * setOnClick. The static inflate and bind overloads go through ViewDataBinding with this layout
 * id. Those without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.privilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privilio.R;

public abstract class DialogSeekAgeBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar sbAge;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The layout has only one listener variable, so every view bound to it shares it and has to tell
   * clicks apart by the View passed to onClick.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected DialogSeekAgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar sbAge, TextView tvAge, TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sbAge = sbAge;
    this.tvAge = tvAge;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static DialogSeekAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSeekAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSeekAgeBinding>inflateInternal(inflater, R.layout.dialog_seek_age, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSeekAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSeekAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSeekAgeBinding>inflateInternal(inflater, R.layout.dialog_seek_age, null, false, component);
  }

  public static DialogSeekAgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSeekAgeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that was already inflated, without inflating it again.
    return (DialogSeekAgeBinding)bind(component, view, R.layout.dialog_seek_age);
  }
}
