/*
 * Holds the views of the dialog_finish_party layout: btnConfirm, tvTitle2 and a bindable click
 * listener. Every inflate path calls ViewDataBinding.inflateInternal with
 * R.layout.dialog_finish_party, using DataBindingUtil's default component unless one is passed.
 * bind attaches a binding to a view that already exists. The concrete subclass implements
 * setOnClick and pushes the listener onto btnConfirm.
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

public abstract class DialogFinishPartyBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Backing field for getOnClick; only setOnClick writes it, and it holds null until then.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected DialogFinishPartyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm, TextView tvTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.tvTitle2 = tvTitle2;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Returns the binding for a fresh dialog_finish_party view, which is added to root only if
   * attachToRoot is true.
   */
  @NonNull
  public static DialogFinishPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFinishPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFinishPartyBinding>inflateInternal(inflater, R.layout.dialog_finish_party, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFinishPartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attaching, so the new root view has no parent until the
   * caller adds it.
   */
  @NonNull
  @Deprecated
  public static DialogFinishPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFinishPartyBinding>inflateInternal(inflater, R.layout.dialog_finish_party, null, false, component);
  }

  public static DialogFinishPartyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast expects the binding resolved for view to be of this layout's type.
   */
  @Deprecated
  public static DialogFinishPartyBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFinishPartyBinding)bind(component, view, R.layout.dialog_finish_party);
  }
}
