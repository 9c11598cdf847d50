/*
 * Holds typed references to the views of the activity_sys_tip layout, including the nested binding
 * for its included empty layout, plus one bindable click listener. The static inflate and bind
 * overloads all end in ViewDataBinding's inflateInternal or bind with the activity_sys_tip layout
 * id, and those produce the concrete subclass. Callers pass a listener through setOnClick, and the
 * subclass applies it when bindings run.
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
import com.privilio.app.view.SYHSmartRefreshLayout;

public abstract class ActivitySysTipBinding extends ViewDataBinding {
  /**
   * This is the child binding for the included empty layout, not a plain View, so its own views
   * are reached through it.
   */
  @NonNull
  public final EmptyLayoutBinding emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SYHSmartRefreshLayout smartLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only the subclass's setOnClick writes this, and that call also marks it dirty; writing the
   * field directly would skip the rebind.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected ActivitySysTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLayoutBinding emptyView, ImageView ivBack, RecyclerView recyclerView,
      SYHSmartRefreshLayout smartLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.smartLayout = smartLayout;
    this.tvTitle = tvTitle;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Delegates with the default component, which is null unless one was registered with
   * DataBindingUtil.
   */
  @NonNull
  public static ActivitySysTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySysTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySysTipBinding>inflateInternal(inflater, R.layout.activity_sys_tip, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivitySysTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySysTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySysTipBinding>inflateInternal(inflater, R.layout.activity_sys_tip, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_sys_tip; the cast in the overload assumes that the
   * binding built for that layout id is this type.
   */
  public static ActivitySysTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySysTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySysTipBinding)bind(component, view, R.layout.activity_sys_tip);
  }
}
