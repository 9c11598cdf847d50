/*
 * Declares the fields and factory methods for the binding of the activity_new_mes_setting layout:
 * a clickable row, two SwitchButton views, a text view and an included navigation-back layout.
 * Every inflate and bind overload resolves to ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_new_mes_setting, and falls back to DataBindingUtil's default component when
 * none is given. The constructor sets all five final view fields once, and mOnClick changes only
 * through the subclass's setOnClick.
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
import com.privilio.app.view.SwitchButton;

public abstract class ActivityNewMesSettingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout llJststz;

  @NonNull
  public final SwitchButton swPush;

  @NonNull
  public final SwitchButton swPushDetail;

  @NonNull
  public final TextView tvJsts;

  @NonNull
  public final LayoutNavbackBinding xxxTitle;

  /**
   * Bindable so observers learn of changes; it stays null until a listener is supplied.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected ActivityNewMesSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout llJststz, SwitchButton swPush, SwitchButton swPushDetail, TextView tvJsts,
      LayoutNavbackBinding xxxTitle) {
    // The local field count tells the base class how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.llJststz = llJststz;
    this.swPush = swPush;
    this.swPushDetail = swPushDetail;
    this.tvJsts = tvJsts;
    this.xxxTitle = xxxTitle;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityNewMesSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewMesSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through as given and may be null.
    return ViewDataBinding.<ActivityNewMesSettingBinding>inflateInternal(inflater, R.layout.activity_new_mes_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewMesSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewMesSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the inflated view unattached.
    return ViewDataBinding.<ActivityNewMesSettingBinding>inflateInternal(inflater, R.layout.activity_new_mes_setting, null, false, component);
  }

  public static ActivityNewMesSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewMesSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout rather than inflating a new one.
    return (ActivityNewMesSettingBinding)bind(component, view, R.layout.activity_new_mes_setting);
  }
}
