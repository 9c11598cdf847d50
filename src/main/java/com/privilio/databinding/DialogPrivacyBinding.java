/*
 * Holds the views of the dialog_privacy layout: btnAgreed, btnNoAgreed, tvContent and one bindable
 * click listener. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_privacy. The overloads without a component pass DataBindingUtil's default
 * component. bind wraps a view that was already inflated. setOnClick is abstract, and a concrete
 * subclass stores the listener in mOnClick and applies it to the layout's views.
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

public abstract class DialogPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAgreed;

  @NonNull
  public final TextView btnNoAgreed;

  @NonNull
  public final TextView tvContent;

  /**
   * Set through setOnClick and returned by getOnClick; it is null until assigned.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected DialogPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAgreed, TextView btnNoAgreed, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgreed = btnAgreed;
    this.btnNoAgreed = btnNoAgreed;
    this.tvContent = tvContent;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Inflates dialog_privacy under root; the view is attached to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPrivacyBinding>inflateInternal(inflater, R.layout.dialog_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and without attaching, so the returned root view must be added to
   * a parent by the caller.
   */
  @NonNull
  @Deprecated
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPrivacyBinding>inflateInternal(inflater, R.layout.dialog_privacy, null, false, component);
  }

  public static DialogPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast requires the binding resolved for view to be of this layout's type, so view must come
   * from dialog_privacy.
   */
  @Deprecated
  public static DialogPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPrivacyBinding)bind(component, view, R.layout.dialog_privacy);
  }
}
