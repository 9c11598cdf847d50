/*
 * Holds the views of the dialog_equities layout and one bindable click listener. The fields are
 * the close image, the text button, the banner, its circle indicator and the member list. Each
 * static inflate and bind method ends in ViewDataBinding, which builds the concrete binding for
 * this layout. The overloads without a component pass DataBindingUtil's default component. The
 * listener is set through the abstract setOnClick, whose subclass stores it in mOnClick and
 * schedules a rebind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.privilio.R;

import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public abstract class DialogEquitiesBinding extends ViewDataBinding {
  @NonNull
  public final CircleIndicator bannerIndicator;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnGoumai;

  @NonNull
  public final Banner dialogBanner;

  @NonNull
  public final RecyclerView recycleMember;

  /**
   * Last listener passed to setOnClick, returned by getOnClick; it stays null until a listener is
   * set.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected DialogEquitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleIndicator bannerIndicator, ImageView btnClose, TextView btnGoumai, Banner dialogBanner,
      RecyclerView recycleMember) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerIndicator = bannerIndicator;
    this.btnClose = btnClose;
    this.btnGoumai = btnGoumai;
    this.dialogBanner = dialogBanner;
    this.recycleMember = recycleMember;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Inflates dialog_equities under root and returns its binding; the view is added to root only
   * when attachToRoot is true.
   */
  @NonNull
  public static DialogEquitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEquitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEquitiesBinding>inflateInternal(inflater, R.layout.dialog_equities, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEquitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
   * view to a parent.
   */
  @NonNull
  @Deprecated
  public static DialogEquitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEquitiesBinding>inflateInternal(inflater, R.layout.dialog_equities, null, false, component);
  }

  public static DialogEquitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from dialog_equities; the cast assumes the binding found for
   * that view belongs to this layout.
   */
  @Deprecated
  public static DialogEquitiesBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEquitiesBinding)bind(component, view, R.layout.dialog_equities);
  }
}
