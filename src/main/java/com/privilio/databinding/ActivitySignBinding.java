/*
 * Binds R.layout.activity_sign. The abstract type holds final references to ten members, nine
 * views and one included title binding, together with the bindable click listener. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the variants that call
 * ViewDataBinding.inflateInternal or bind with the activity_sign layout id. Creation always ends
 * in one of those two base-class calls. The subclass implements setOnClick, storing the listener
 * and later setting it on the clickable views.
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

public abstract class ActivitySignBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLeaveJiuing;

  @NonNull
  public final TextView btnQuickJiu;

  @NonNull
  public final RelativeLayout rlAddress1;

  @NonNull
  public final RelativeLayout rlAddress2;

  /**
   * This field is a binding object for an included layout, not a view. The implementation watches
   * it for changes and rebinds it together with this one.
   */
  @NonNull
  public final LayoutNavbackBinding signTitle;

  @NonNull
  public final RelativeLayout singCons3;

  @NonNull
  public final TextView tvBotom;

  @NonNull
  public final TextView tvDw;

  @NonNull
  public final TextView tvJiuyu;

  @NonNull
  public final TextView tvWeizhi;

  /**
   * Protected so the implementation can read it at bind time. Setting it directly skips the dirty
   * bit and rebind that setOnClick performs.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The parameters match the fields in order; the implementation supplies each one from a slot in
   * its mapped bindings array.
   */
  protected ActivitySignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLeaveJiuing, TextView btnQuickJiu, RelativeLayout rlAddress1,
      RelativeLayout rlAddress2, LayoutNavbackBinding signTitle, RelativeLayout singCons3,
      TextView tvBotom, TextView tvDw, TextView tvJiuyu, TextView tvWeizhi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeaveJiuing = btnLeaveJiuing;
    this.btnQuickJiu = btnQuickJiu;
    this.rlAddress1 = rlAddress1;
    this.rlAddress2 = rlAddress2;
    this.signTitle = signTitle;
    this.singCons3 = singCons3;
    this.tvBotom = tvBotom;
    this.tvDw = tvDw;
    this.tvJiuyu = tvJiuyu;
    this.tvWeizhi = tvWeizhi;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates, so callers do not need to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignBinding>inflateInternal(inflater, R.layout.activity_sign, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and attachToRoot is false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<ActivitySignBinding>inflateInternal(inflater, R.layout.activity_sign, null, false, component);
  }

  public static ActivitySignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for the activity_sign layout id back to this type.
    return (ActivitySignBinding)bind(component, view, R.layout.activity_sign);
  }
}
