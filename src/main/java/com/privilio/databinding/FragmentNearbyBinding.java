/*
 * Gives typed access to the views of the fragment_nearby layout: the included empty-state binding,
 * the list and the refresh container, each fixed once by the protected constructor. Instances come
 * from inflating the layout or from binding a view already inflated with it. Every overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() to its deprecated
 * twin, and only those twins call into ViewDataBinding with the layout id.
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

public abstract class FragmentNearbyBinding extends ViewDataBinding {
  @NonNull
  public final EmptyLayoutBinding emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SYHSmartRefreshLayout smartLayout;

  /**
   * Parameters follow the field names in sorted order, and the concrete subclass fills them from
   * its mapped view array, so reordering them here must be matched there.
   */
  protected FragmentNearbyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLayoutBinding emptyView, RecyclerView recyclerView, SYHSmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.smartLayout = smartLayout;
  }

  @NonNull
  public static FragmentNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new tree is returned
    // unattached.
    return ViewDataBinding.<FragmentNearbyBinding>inflateInternal(inflater, R.layout.fragment_nearby, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNearbyBinding>inflateInternal(inflater, R.layout.fragment_nearby, null, false, component);
  }

  public static FragmentNearbyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNearbyBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding chosen by layout id, hence the cast.
    return (FragmentNearbyBinding)bind(component, view, R.layout.fragment_nearby);
  }
}
