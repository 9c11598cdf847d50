/*
 * Declares the typed view holder for the activity_oneclicklogin_phone layout. It exposes the
 * included privacy binding, the phone EditText, a Button and two ImageViews as final fields, plus
 * a bindable click listener. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that one layout id, and the overloads without a
 * component supply DataBindingUtil.getDefaultComponent(). The listener setter is abstract; the
 * subclass stores the listener and pushes it onto the views.
 */
package com.privilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privilio.R;

public abstract class ActivityOneclickloginPhoneBinding extends ViewDataBinding {
  @NonNull
  public final LayoutPrivacyBinding bingNumPrivacy;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final Button getCodeBtn;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDel;

  /**
   * Read by getOnClick and written only through the subclass setter, which also schedules the
   * rebind that applies it.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The views arrive already resolved from the layout; _localFieldCount tells the base how many
   * observable fields it tracks.
   */
  protected ActivityOneclickloginPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutPrivacyBinding bingNumPrivacy, EditText etPhoneNum,
      Button getCodeBtn, ImageView ivBack, ImageView ivDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bingNumPrivacy = bingNumPrivacy;
    this.etPhoneNum = etPhoneNum;
    this.getCodeBtn = getCodeBtn;
    this.ivBack = ivBack;
    this.ivDel = ivDel;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityOneclickloginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOneclickloginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the tree detached, so the caller must add
    // getRoot() to the hierarchy itself.
    return (ActivityOneclickloginPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_oneclicklogin_phone, null, false, component);
  }

  @NonNull
  public static ActivityOneclickloginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOneclickloginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityOneclickloginPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_oneclicklogin_phone, root, attachToRoot, component);
  }

  public static ActivityOneclickloginPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOneclickloginPhoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the cast relies on that layout id mapping to this
    // binding class.
    return (ActivityOneclickloginPhoneBinding)bind(component, view, R.layout.activity_oneclicklogin_phone);
  }
}
