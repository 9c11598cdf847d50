/*
 * Exposes typed references to the activity_zuixgz layout: a RecyclerView, an
 * SYHSmartRefreshLayout, and nested bindings for an included empty layout and a navigation header.
 * No bindable variables are declared, so callers configure the views directly. Every static
 * factory ends in ViewDataBinding with that layout id and returns the concrete subclass.
 */
package com.privilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privilio.R;
import com.privilio.app.view.SYHSmartRefreshLayout;

public abstract class ActivityZuixgzBinding extends ViewDataBinding {
  /**
   * Binding of the included empty layout, not a plain view; its own fields are reached through it.
   */
  @NonNull
  public final EmptyLayoutBinding emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This binding adds no listener or settings to the refresh container.
   */
  @NonNull
  public final SYHSmartRefreshLayout smartLayout;

  /**
   * Binding of the included navigation header layout.
   */
  @NonNull
  public final LayoutNavbackBinding zuixTitle;

  protected ActivityZuixgzBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLayoutBinding emptyView, RecyclerView recyclerView, SYHSmartRefreshLayout smartLayout,
      LayoutNavbackBinding zuixTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.smartLayout = smartLayout;
    this.zuixTitle = zuixTitle;
  }

  /**
   * Delegates with the default component, which is null unless one was registered with
   * DataBindingUtil.
   */
  @NonNull
  public static ActivityZuixgzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityZuixgzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityZuixgzBinding>inflateInternal(inflater, R.layout.activity_zuixgz, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root view.
   */
  @NonNull
  public static ActivityZuixgzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityZuixgzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityZuixgzBinding>inflateInternal(inflater, R.layout.activity_zuixgz, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_zuixgz.
   */
  public static ActivityZuixgzBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component; the cast assumes that the binding built for activity_zuixgz is
   * this type.
   */
  @Deprecated
  public static ActivityZuixgzBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityZuixgzBinding)bind(component, view, R.layout.activity_zuixgz);
  }
}
