/*
 * Exposes the RecyclerView and the nested navigation-header binding of the activity_xieshabftc
 * layout. No bindable variables exist, so callers work with the views directly. The static
 * factories inflate or wrap that layout through ViewDataBinding and return the concrete subclass.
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

public abstract class ActivityXieshabftcBinding extends ViewDataBinding {
  /**
   * The binding sets no adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Binding of the included header; its views are reached through this field rather than directly.
   */
  @NonNull
  public final LayoutNavbackBinding xieshangTitle;

  protected ActivityXieshabftcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, LayoutNavbackBinding xieshangTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.xieshangTitle = xieshangTitle;
  }

  /**
   * Delegates with the default component, which is null unless one was registered with
   * DataBindingUtil.
   */
  @NonNull
  public static ActivityXieshabftcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXieshabftcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityXieshabftcBinding>inflateInternal(inflater, R.layout.activity_xieshabftc, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root view.
   */
  @NonNull
  public static ActivityXieshabftcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXieshabftcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityXieshabftcBinding>inflateInternal(inflater, R.layout.activity_xieshabftc, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_xieshabftc.
   */
  public static ActivityXieshabftcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXieshabftcBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityXieshabftcBinding)bind(component, view, R.layout.activity_xieshabftc);
  }
}
