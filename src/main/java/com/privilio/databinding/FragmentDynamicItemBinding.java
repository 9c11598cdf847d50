/*
 * Typed holder for fragment_dynamic_item: a SYHSmartRefreshLayout, a RecyclerView and, through an
 * include, an EmptyLayoutBinding for the empty_layout inside it. Because the include is exposed as
 * a binding rather than a view, callers reach emptyIcon, emptyText and tvRefresh directly through
 * dynamicEmptyView. The static inflate and bind overloads resolve R.layout.fragment_dynamic_item
 * through ViewDataBinding, and the ones without a component forward DataBindingUtil's default
 * component.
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

public abstract class FragmentDynamicItemBinding extends ViewDataBinding {
  /**
   * Binding of the included empty_layout. Its root view sits inside this layout's tree, and the
   * subclass keeps it in step with this binding.
   */
  @NonNull
  public final EmptyLayoutBinding dynamicEmptyView;

  @NonNull
  public final RecyclerView fujinVerticalView;

  @NonNull
  public final SYHSmartRefreshLayout refreshLayoutfujin;

  /**
   * The subclass passes 1 as _localFieldCount; that slot is used to observe dynamicEmptyView.
   */
  protected FragmentDynamicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLayoutBinding dynamicEmptyView, RecyclerView fujinVerticalView,
      SYHSmartRefreshLayout refreshLayoutfujin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dynamicEmptyView = dynamicEmptyView;
    this.fujinVerticalView = fujinVerticalView;
    this.refreshLayoutfujin = refreshLayoutfujin;
  }

  @NonNull
  public static FragmentDynamicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDynamicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentDynamicItemBinding>inflateInternal(inflater, R.layout.fragment_dynamic_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDynamicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDynamicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root.
    return ViewDataBinding.<FragmentDynamicItemBinding>inflateInternal(inflater, R.layout.fragment_dynamic_item, null, false, component);
  }

  public static FragmentDynamicItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDynamicItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_dynamic_item.
    return (FragmentDynamicItemBinding)bind(component, view, R.layout.fragment_dynamic_item);
  }
}
