/*
 * Declares the typed view holder for the act_member_equities layout. Its final fields are two
 * TextViews, a LinearLayout, an ImageView, two RecyclerViews and another TextView, plus the
 * bindable click listener. Every inflate and bind overload passes R.layout.act_member_equities to
 * ViewDataBinding. The concrete subclass supplies setOnClick and decides which views receive the
 * listener.
 */
package com.privilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privilio.R;

public abstract class ActMemberEquitiesBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGoumai;

  @NonNull
  public final TextView btnHyqy;

  @NonNull
  public final LinearLayout btnPay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recycleMember;

  @NonNull
  public final RecyclerView recycleMember2;

  @NonNull
  public final TextView tvTequan;

  /**
   * Read by getOnClick and by the subclass when it binds; only the subclass's setOnClick writes
   * it.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The views are passed in this parameter order; the subclass fills each one from a fixed slot of
   * its bindings array.
   */
  protected ActMemberEquitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnGoumai, TextView btnHyqy, LinearLayout btnPay, ImageView ivBack,
      RecyclerView recycleMember, RecyclerView recycleMember2, TextView tvTequan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoumai = btnGoumai;
    this.btnHyqy = btnHyqy;
    this.btnPay = btnPay;
    this.ivBack = ivBack;
    this.recycleMember = recycleMember;
    this.recycleMember2 = recycleMember2;
    this.tvTequan = tvTequan;
  }

  /**
   * An implementation must store the listener and request a rebind.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActMemberEquitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component from DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActMemberEquitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result's root is the inflated layout; when attachToRoot is true it is also added to
    // root.
    return ViewDataBinding.<ActMemberEquitiesBinding>inflateInternal(inflater, R.layout.act_member_equities, root, attachToRoot, component);
  }

  @NonNull
  public static ActMemberEquitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActMemberEquitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, attachToRoot is fixed at false.
    return ViewDataBinding.<ActMemberEquitiesBinding>inflateInternal(inflater, R.layout.act_member_equities, null, false, component);
  }

  public static ActMemberEquitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActMemberEquitiesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an act_member_equities tree for this cast to hold.
    return (ActMemberEquitiesBinding)bind(component, view, R.layout.act_member_equities);
  }
}
