/*
 * Gives typed access to four views of the activity_complain layout and holds one bindable click
 * listener. The inflate methods inflate that layout and the bind methods wrap an existing view,
 * each returning the subclass built for it. setOnClick is left to that subclass, which stores the
 * value that getOnClick reads back.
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

public abstract class ActivityComplainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as a TextView, not an ImageView, so only TextView methods apply to it.
   */
  @NonNull
  public final TextView ivSub;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setOnClick is called; the subclass puts it on ivBack and ivSub.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Arguments follow field order; ivSub and tvTitle are both TextViews, so swapping them still
   * compiles.
   */
  protected ActivityComplainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView ivSub, RecyclerView recyclerView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivSub = ivSub;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_complain and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityComplainBinding>inflateInternal(inflater, R.layout.activity_complain, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the tree with no parent and leaves it detached.
    return ViewDataBinding.<ActivityComplainBinding>inflateInternal(inflater, R.layout.activity_complain, null, false, component);
  }

  public static ActivityComplainBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_complain instead of inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComplainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityComplainBinding)bind(component, view, R.layout.activity_complain);
  }
}
