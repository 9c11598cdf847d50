/*
 * Declares the fields and factory methods for the binding of the activity_new_linetime layout.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_new_linetime, and passes DataBindingUtil's default component when none is
 * given. The view fields are final and set once by the constructor, while mOnClick is changed only
 * by subclasses through the abstract setOnClick.
 */
package com.privilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privilio.R;
import com.privilio.app.view.SYHSmartRefreshLayout;

public abstract class ActivityNewLinetimeBinding extends ViewDataBinding {
  @NonNull
  public final EmptyLayoutBinding emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SYHSmartRefreshLayout smartLayout;

  /**
   * Marked bindable so observers are told when it changes; getOnClick returns it and gives null
   * before any listener is set.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected ActivityNewLinetimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLayoutBinding emptyView, ImageView ivBack, RecyclerView recyclerView,
      SYHSmartRefreshLayout smartLayout) {
    // The local field count tells the base class how many observable fields the subclass will
    // watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.smartLayout = smartLayout;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityNewLinetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewLinetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewLinetimeBinding>inflateInternal(inflater, R.layout.activity_new_linetime, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewLinetimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewLinetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned unattached.
    return ViewDataBinding.<ActivityNewLinetimeBinding>inflateInternal(inflater, R.layout.activity_new_linetime, null, false, component);
  }

  public static ActivityNewLinetimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewLinetimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ActivityNewLinetimeBinding)bind(component, view, R.layout.activity_new_linetime);
  }
}
