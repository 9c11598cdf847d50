/*
 * Declares the login-code screen's views and its bindable click listener, along with static
 * factories that inflate or bind the activity_login_code layout. The views are a confirm button, a
 * back icon, countdown and phone-number texts, and a VerificationView. Factories without a
 * component argument use DataBindingUtil's default component and delegate to ViewDataBinding's
 * inflateInternal or bind. The concrete subclass supplies setOnClick.
 */
package com.privilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privilio.R;
import com.privilio.app.view.VerificationView;

public abstract class ActivityLoginCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirmLogout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final VerificationView verificationView;

  /**
   * Last listener given to the subclass's setOnClick and returned by getOnClick. It is null until
   * a listener is set.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Keeps the views the subclass extracted from its bindings array and passes the local field
   * count to ViewDataBinding.
   */
  protected ActivityLoginCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirmLogout, ImageView ivBack, TextView tvCountDown, TextView tvPhoneNum,
      VerificationView verificationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmLogout = btnConfirmLogout;
    this.ivBack = ivBack;
    this.tvCountDown = tvCountDown;
    this.tvPhoneNum = tvPhoneNum;
    this.verificationView = verificationView;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the caller adds the
   * returned root view itself.
   */
  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginCodeBinding>inflateInternal(inflater, R.layout.activity_login_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, using the given component.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginCodeBinding>inflateInternal(inflater, R.layout.activity_login_code, null, false, component);
  }

  public static ActivityLoginCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast requires that the view was inflated from activity_login_code.
   */
  @Deprecated
  public static ActivityLoginCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginCodeBinding)bind(component, view, R.layout.activity_login_code);
  }
}
