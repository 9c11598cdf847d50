/*
 * Declares the view fields and the bindable click listener of the location screen's layout, along
 * with static factories that inflate or bind that layout. The inflate and bind overloads without a
 * component argument fill in DataBindingUtil's default component. They then delegate to the
 * overloads that take a component, which pass the activity_location layout id to ViewDataBinding.
 * The concrete subclass implements setOnClick and the rebinding.
 */
package com.privilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.privilio.R;

public abstract class ActivityLocationBinding extends ViewDataBinding {
  @NonNull
  public final MapView bmapView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgLocationPoint;

  @NonNull
  public final View ivDel;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llInputOut;

  @NonNull
  public final ProgressBar locationProgressBar;

  @NonNull
  public final ListView lvLocation;

  @NonNull
  public final TextView tvQx;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTuic;

  @NonNull
  public final View viewCenter;

  /**
   * Holds the listener last passed to setOnClick and is returned by getOnClick. It is null until a
   * listener is set.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Stores the views that the subclass picked out of its mapped bindings array. The local field
   * count is passed to ViewDataBinding unchanged.
   */
  protected ActivityLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView bmapView, EditText etSearch, ImageView imgLocationPoint, View ivDel,
      ImageView ivLocation, LinearLayout llInputOut, ProgressBar locationProgressBar,
      ListView lvLocation, TextView tvQx, TextView tvSend, TextView tvTuic, View viewCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bmapView = bmapView;
    this.etSearch = etSearch;
    this.imgLocationPoint = imgLocationPoint;
    this.ivDel = ivDel;
    this.ivLocation = ivLocation;
    this.llInputOut = llInputOut;
    this.locationProgressBar = locationProgressBar;
    this.lvLocation = lvLocation;
    this.tvQx = tvQx;
    this.tvSend = tvSend;
    this.tvTuic = tvTuic;
    this.viewCenter = viewCenter;
  }

  /**
   * The subclass implements this by storing the listener, marking it dirty and scheduling a
   * rebind.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Inflates activity_location using the default component. root supplies layout parameters, and
   * the view is attached to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLocationBinding>inflateInternal(inflater, R.layout.activity_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned binding's
   * root to a view tree itself.
   */
  @Deprecated
  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLocationBinding>inflateInternal(inflater, R.layout.activity_location, null, false, component);
  }

  public static ActivityLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that is already inflated. The cast assumes the view came from activity_location.
   */
  @Deprecated
  public static ActivityLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLocationBinding)bind(component, view, R.layout.activity_location);
  }
}
