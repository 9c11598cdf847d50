/*
 * Exposes typed references to every view of the activity_userinfo_setting layout, a nested binding
 * for its included navigation header, and one bindable click listener. Six RelativeLayout rows are
 * clickable through that shared listener. The TextViews and the CircleImageView are filled by
 * callers, since no binding variable covers them. Static inflate and bind overloads all reach
 * ViewDataBinding with the layout id and return the concrete subclass.
 */
package com.privilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privilio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityUserinfoSettingBinding extends ViewDataBinding {
  /**
   * The subclass sets no listener directly on this image view.
   */
  @NonNull
  public final CircleImageView ivTx;

  /**
   * The six ll rows are the views the subclass wires to the single onClick listener, so a handler
   * must tell them apart by the view it receives.
   */
  @NonNull
  public final RelativeLayout llBir;

  @NonNull
  public final RelativeLayout llDiqu;

  @NonNull
  public final RelativeLayout llLikeJiu;

  @NonNull
  public final RelativeLayout llNc;

  @NonNull
  public final RelativeLayout llPhoto;

  @NonNull
  public final RelativeLayout llSign;

  /**
   * Display-only fields; nothing in the binding writes them.
   */
  @NonNull
  public final TextView tvBir;

  @NonNull
  public final TextView tvDiqu;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLikeJiu;

  @NonNull
  public final TextView tvNc;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvXb;

  /**
   * Nested binding of the included navigation header; its own views are reached through this
   * field.
   */
  @NonNull
  public final LayoutNavbackBinding userInfoTitle;

  /**
   * Set only through setOnClick, which also schedules the rebind that spreads the listener to all
   * six rows.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected ActivityUserinfoSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView ivTx, RelativeLayout llBir, RelativeLayout llDiqu,
      RelativeLayout llLikeJiu, RelativeLayout llNc, RelativeLayout llPhoto, RelativeLayout llSign,
      TextView tvBir, TextView tvDiqu, TextView tvId, TextView tvLikeJiu, TextView tvNc,
      TextView tvSign, TextView tvXb, LayoutNavbackBinding userInfoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTx = ivTx;
    this.llBir = llBir;
    this.llDiqu = llDiqu;
    this.llLikeJiu = llLikeJiu;
    this.llNc = llNc;
    this.llPhoto = llPhoto;
    this.llSign = llSign;
    this.tvBir = tvBir;
    this.tvDiqu = tvDiqu;
    this.tvId = tvId;
    this.tvLikeJiu = tvLikeJiu;
    this.tvNc = tvNc;
    this.tvSign = tvSign;
    this.tvXb = tvXb;
    this.userInfoTitle = userInfoTitle;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Delegates with the default component, which is null unless one is registered with
   * DataBindingUtil.
   */
  @NonNull
  public static ActivityUserinfoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserinfoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserinfoSettingBinding>inflateInternal(inflater, R.layout.activity_userinfo_setting, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent view.
   */
  @NonNull
  public static ActivityUserinfoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserinfoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserinfoSettingBinding>inflateInternal(inflater, R.layout.activity_userinfo_setting, null, false, component);
  }

  /**
   * Wraps a root that was already inflated from activity_userinfo_setting.
   */
  public static ActivityUserinfoSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserinfoSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserinfoSettingBinding)bind(component, view, R.layout.activity_userinfo_setting);
  }
}
