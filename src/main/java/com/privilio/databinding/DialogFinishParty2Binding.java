/*
 * Holds the views of the dialog_finish_party2 layout: a confirm text button, a second title text
 * and one bindable click listener. The inflate overloads all reach ViewDataBinding.inflateInternal
 * with R.layout.dialog_finish_party2. Those without a component argument supply DataBindingUtil's
 * default component. bind wraps an existing view. The subclass's setOnClick stores the listener
 * and later applies it to the confirm button.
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

public abstract class DialogFinishParty2Binding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Set only through setOnClick and read by getOnClick; it is null until a listener is given.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected DialogFinishParty2Binding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Inflates under root and attaches the view to root only when attachToRoot is true.
   */
  @NonNull
  public static DialogFinishParty2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFinishParty2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFinishParty2Binding>inflateInternal(inflater, R.layout.dialog_finish_party2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFinishParty2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller must add the returned root view to a layout.
   */
  @NonNull
  @Deprecated
  public static DialogFinishParty2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFinishParty2Binding>inflateInternal(inflater, R.layout.dialog_finish_party2, null, false, component);
  }

  public static DialogFinishParty2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding found for view, so the view must have been inflated from
   * dialog_finish_party2.
   */
  @Deprecated
  public static DialogFinishParty2Binding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFinishParty2Binding)bind(component, view, R.layout.dialog_finish_party2);
  }
}
