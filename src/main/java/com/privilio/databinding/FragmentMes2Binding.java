/*
 * Declares the base binding type for the fragment_mes2 layout. It holds final references to the
 * layout's views and the bindable click listener, and offers static factories that either inflate
 * the layout or attach to a view that is already inflated. Subclasses supply setOnClick and the
 * rebind logic. The factories return whichever subclass the binding library creates for the layout
 * id.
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

import com.privilio.R;
import com.privilio.app.view.VerticalRecyclerView;

public abstract class FragmentMes2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddfriend;

  @NonNull
  public final ImageView ivCloseNotice;

  @NonNull
  public final ImageView ivSkgwHd;

  @NonNull
  public final ImageView ivXtxxHd;

  @NonNull
  public final ImageView ivZxgzHd;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llSkgw;

  @NonNull
  public final LinearLayout llTxl;

  @NonNull
  public final LinearLayout llXtxx;

  @NonNull
  public final LinearLayout llZxgz;

  /**
   * A VerticalRecyclerView from the app's own view package, not a plain RecyclerView.
   */
  @NonNull
  public final VerticalRecyclerView meslist;

  @NonNull
  public final TextView tvSetNotice;

  /**
   * The bindable listener read by getOnClick. Only subclasses write it, and they do so through
   * setOnClick.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Stores the view arguments as given. _localFieldCount tells the base class how many observable
   * fields it must track.
   */
  protected FragmentMes2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAddfriend, ImageView ivCloseNotice, ImageView ivSkgwHd, ImageView ivXtxxHd,
      ImageView ivZxgzHd, LinearLayout llNotice, LinearLayout llSkgw, LinearLayout llTxl,
      LinearLayout llXtxx, LinearLayout llZxgz, VerticalRecyclerView meslist,
      TextView tvSetNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddfriend = ivAddfriend;
    this.ivCloseNotice = ivCloseNotice;
    this.ivSkgwHd = ivSkgwHd;
    this.ivXtxxHd = ivXtxxHd;
    this.ivZxgzHd = ivZxgzHd;
    this.llNotice = llNotice;
    this.llSkgw = llSkgw;
    this.llTxl = llTxl;
    this.llXtxx = llXtxx;
    this.llZxgz = llZxgz;
    this.meslist = meslist;
    this.tvSetNotice = tvSetNotice;
  }

  /**
   * Implementations store the listener, mark it dirty and schedule a rebind. The views only
   * receive it when that rebind runs.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentMes2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMes2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_mes2 into root. When attachToRoot is false, root only supplies layout
    // params.
    return ViewDataBinding.<FragmentMes2Binding>inflateInternal(inflater, R.layout.fragment_mes2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMes2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMes2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the layout is inflated detached and without parent layout params.
    return ViewDataBinding.<FragmentMes2Binding>inflateInternal(inflater, R.layout.fragment_mes2, null, false, component);
  }

  @NonNull
  public static FragmentMes2Binding bind(@NonNull View view) {
    // Attaches to a view tree that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMes2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a fragment_mes2 layout.
    return (FragmentMes2Binding)bind(component, view, R.layout.fragment_mes2);
  }
}
