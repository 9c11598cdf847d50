/*
 * Binds R.layout.activity_sheikgw. The abstract type holds nine final fields for the layout's
 * views, one of which is an included EmptyLayoutBinding rather than a view, plus the bindable
 * click listener. The static inflate overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the variants that call
 * ViewDataBinding.inflateInternal with this layout id. bind works the same way for a view that is
 * already inflated. setOnClick is abstract; the subclass decides which of these views receive the
 * listener when it rebinds.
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
import com.privilio.app.view.SYHSmartRefreshLayout;

public abstract class ActivitySheikgwBinding extends ViewDataBinding {
  @NonNull
  public final View blurView;

  @NonNull
  public final TextView btnJiesuo;

  /**
   * This holds the binding object of an included layout, not a View; its own views are reached
   * through it.
   */
  @NonNull
  public final EmptyLayoutBinding emptyView;

  @NonNull
  public final TextView headerView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final RecyclerView sheiRv;

  @NonNull
  public final SYHSmartRefreshLayout smartLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only a subclass's setOnClick writes this field. getOnClick returns whatever was stored last,
   * which is null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The arguments follow the field declarations in order. The subclass fills each one from its
   * mapped bindings array by slot number, so reordering either side would mismatch the casts.
   */
  protected ActivitySheikgwBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View blurView, TextView btnJiesuo, EmptyLayoutBinding emptyView, TextView headerView,
      ImageView ivBack, LinearLayout linBottom, RecyclerView sheiRv,
      SYHSmartRefreshLayout smartLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.btnJiesuo = btnJiesuo;
    this.emptyView = emptyView;
    this.headerView = headerView;
    this.ivBack = ivBack;
    this.linBottom = linBottom;
    this.sheiRv = sheiRv;
    this.smartLayout = smartLayout;
    this.tvTitle = tvTitle;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivitySheikgwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only takes effect when root is non-null. With a null root the inflated view
    // stays unattached whatever the flag says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySheikgwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySheikgwBinding>inflateInternal(inflater, R.layout.activity_sheikgw, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySheikgwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySheikgwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view is created without a container.
    return ViewDataBinding.<ActivitySheikgwBinding>inflateInternal(inflater, R.layout.activity_sheikgw, null, false, component);
  }

  public static ActivitySheikgwBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySheikgwBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the result back to this
    // type.
    return (ActivitySheikgwBinding)bind(component, view, R.layout.activity_sheikgw);
  }
}
