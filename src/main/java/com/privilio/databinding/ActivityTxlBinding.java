/*
 * Holds the back icon, tab strip and ViewPager2 pager of the activity_txl layout together with a
 * bindable click listener. The static factories inflate or wrap that layout through
 * ViewDataBinding and return the concrete subclass, which applies the listener when bindings run.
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
import androidx.viewpager2.widget.ViewPager2;

import com.privilio.R;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityTxlBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout mainTl;

  @NonNull
  public final ViewPager2 mainVp;

  /**
   * Only the subclass's setOnClick writes this, and that call also flags the change and schedules
   * a rebind.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The tab strip and pager are only exposed here; any link between them has to be made by the
   * code that uses this binding.
   */
  protected ActivityTxlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TabLayout mainTl, ViewPager2 mainVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.mainTl = mainTl;
    this.mainVp = mainVp;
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
  public static ActivityTxlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTxlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTxlBinding>inflateInternal(inflater, R.layout.activity_txl, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root view.
   */
  @NonNull
  public static ActivityTxlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTxlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTxlBinding>inflateInternal(inflater, R.layout.activity_txl, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from activity_txl.
   */
  public static ActivityTxlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTxlBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTxlBinding)bind(component, view, R.layout.activity_txl);
  }
}
