/*
 * Gives typed access to the views of the fragment_tongxl layout: a VerticalRecyclerView, a refresh
 * container and the included empty-state binding, each fixed once in the protected constructor.
 * Callers inflate the layout, optionally into a parent, or bind a view already inflated from it;
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.privilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privilio.R;
import com.privilio.app.view.SYHSmartRefreshLayout;
import com.privilio.app.view.VerticalRecyclerView;

public abstract class FragmentTongxlBinding extends ViewDataBinding {
  @NonNull
  public final VerticalRecyclerView meslist;

  @NonNull
  public final SYHSmartRefreshLayout refreshLayoutJiuing;

  @NonNull
  public final EmptyLayoutBinding txlEmpty;

  /**
   * Handles arrive sorted by field name, not by position in the layout; the concrete subclass must
   * pass its array slots in this same order.
   */
  protected FragmentTongxlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerticalRecyclerView meslist, SYHSmartRefreshLayout refreshLayoutJiuing,
      EmptyLayoutBinding txlEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.meslist = meslist;
    this.refreshLayoutJiuing = refreshLayoutJiuing;
    this.txlEmpty = txlEmpty;
  }

  @NonNull
  public static FragmentTongxlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTongxlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTongxlBinding>inflateInternal(inflater, R.layout.fragment_tongxl, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTongxlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTongxlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into
    // LayoutParams.
    return ViewDataBinding.<FragmentTongxlBinding>inflateInternal(inflater, R.layout.fragment_tongxl, null, false, component);
  }

  public static FragmentTongxlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTongxlBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the base ViewDataBinding, which picks the binding class by the fragment_tongxl
    // layout id.
    return (FragmentTongxlBinding)bind(component, view, R.layout.fragment_tongxl);
  }
}
