/*
 * Declares typed handles for the activity_login_one layout, including an included privacy binding,
 * plus one bindable click listener whose setter a subclass provides. The inflate and bind methods
 * all reach the library's inflateInternal or bind with R.layout.activity_login_one. The overloads
 * without a component use DataBindingUtil's default one.
 */
package com.privilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privilio.R;

public abstract class ActivityLoginOneBinding extends ViewDataBinding {
  @NonNull
  public final TextView appPri;

  @NonNull
  public final ImageView ivWxchat;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final TextView loginotherBtn;

  /**
   * This is a nested binding for an included layout, and its views are reached through it, not
   * through this class.
   */
  @NonNull
  public final LayoutPrivacyBinding privacyLayout;

  @Bindable
  protected View.OnClickListener mOnClick;

  protected ActivityLoginOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appPri, ImageView ivWxchat, TextView loginBtn, TextView loginotherBtn,
      LayoutPrivacyBinding privacyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appPri = appPri;
    this.ivWxchat = ivWxchat;
    this.loginBtn = loginBtn;
    this.loginotherBtn = loginotherBtn;
    this.privacyLayout = privacyLayout;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityLoginOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityLoginOneBinding>inflateInternal(inflater, R.layout.activity_login_one, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the inflated views get no layout parameters from a container.
    return ViewDataBinding.<ActivityLoginOneBinding>inflateInternal(inflater, R.layout.activity_login_one, null, false, component);
  }

  public static ActivityLoginOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_login_one.
    return (ActivityLoginOneBinding)bind(component, view, R.layout.activity_login_one);
  }
}
