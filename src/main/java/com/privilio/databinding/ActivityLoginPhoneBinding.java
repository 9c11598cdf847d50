/*
 * Declares typed handles for the activity_login_phone layout: an EditText, a Button, two
 * ImageViews and an included privacy binding. It also holds one bindable click listener whose
 * setter is abstract. The constructor only stores what it receives. The static inflate and bind
 * methods reach the library's inflateInternal or bind with R.layout.activity_login_phone, using
 * DataBindingUtil's default component when none is passed.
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

public abstract class ActivityLoginPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final Button getCodeBtn;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDel;

  /**
   * This is a nested binding for the included layout, not a view, so its views are reached through
   * it.
   */
  @NonNull
  public final LayoutPrivacyBinding numLoginPrivacy;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * ivBack and ivDel share the ImageView type, so swapping them in a caller compiles but mixes up
   * the views.
   */
  protected ActivityLoginPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPhoneNum, Button getCodeBtn, ImageView ivBack, ImageView ivDel,
      LayoutPrivacyBinding numLoginPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhoneNum = etPhoneNum;
    this.getCodeBtn = getCodeBtn;
    this.ivBack = ivBack;
    this.ivDel = ivDel;
    this.numLoginPrivacy = numLoginPrivacy;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityLoginPhoneBinding>inflateInternal(inflater, R.layout.activity_login_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so no container layout parameters are applied.
    return ViewDataBinding.<ActivityLoginPhoneBinding>inflateInternal(inflater, R.layout.activity_login_phone, null, false, component);
  }

  public static ActivityLoginPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_login_phone.
    return (ActivityLoginPhoneBinding)bind(component, view, R.layout.activity_login_phone);
  }
}
