/*
 * Declares typed handles for the activity_like_jiu2 layout. It holds a button, ten
 * CircleImageView, FrameLayout and TextView fields numbered 1 to 10, a progress row, a
 * RecyclerView and an included navigation-back binding. Three bindable variables (an Integer, a
 * click listener and a LikeJiuConfigData) are read through getters here, and their setters are
 * left abstract for a subclass. The constructor only stores the views it receives. The inflate and
 * bind methods route to the library's inflateInternal and bind with R.layout.activity_like_jiu2,
 * using DataBindingUtil's default component when none is given.
 */
package com.privilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privilio.R;
import com.privilio.app.bean.LikeJiuConfigData;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityLikeJiu2Binding extends ViewDataBinding {
  @NonNull
  public final Button btnCome;

  @NonNull
  public final CircleImageView circle1;

  @NonNull
  public final CircleImageView circle10;

  @NonNull
  public final CircleImageView circle2;

  @NonNull
  public final CircleImageView circle3;

  @NonNull
  public final CircleImageView circle4;

  @NonNull
  public final CircleImageView circle5;

  @NonNull
  public final CircleImageView circle6;

  @NonNull
  public final CircleImageView circle7;

  @NonNull
  public final CircleImageView circle8;

  @NonNull
  public final CircleImageView circle9;

  @NonNull
  public final ConstraintLayout conLayout;

  @NonNull
  public final FrameLayout fl1;

  @NonNull
  public final FrameLayout fl10;

  @NonNull
  public final FrameLayout fl2;

  @NonNull
  public final FrameLayout fl3;

  @NonNull
  public final FrameLayout fl4;

  @NonNull
  public final FrameLayout fl5;

  @NonNull
  public final FrameLayout fl6;

  @NonNull
  public final FrameLayout fl7;

  @NonNull
  public final FrameLayout fl8;

  @NonNull
  public final FrameLayout fl9;

  /**
   * This is a nested binding for an included layout, not a view, and its own views are reached
   * through it.
   */
  @NonNull
  public final LayoutNavbackBinding likeJiuTitle;

  @NonNull
  public final LinearLayout linProgress;

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final RecyclerView rvJiuName;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvJiu1;

  @NonNull
  public final TextView tvJiu10;

  @NonNull
  public final TextView tvJiu2;

  @NonNull
  public final TextView tvJiu3;

  @NonNull
  public final TextView tvJiu4;

  @NonNull
  public final TextView tvJiu5;

  @NonNull
  public final TextView tvJiu6;

  @NonNull
  public final TextView tvJiu7;

  @NonNull
  public final TextView tvJiu8;

  @NonNull
  public final TextView tvJiu9;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSelectJiu;

  /**
   * As an Integer it may be null, and unboxing a null value throws NullPointerException.
   */
  @Bindable
  protected Integer mOpeyType;

  @Bindable
  protected View.OnClickListener mOnClick;

  @Bindable
  protected LikeJiuConfigData mList;

  /**
   * Arguments are stored by position. Within each group of ten the parameters share one type, so
   * swapping two in a caller still compiles but points fields at the wrong views.
   */
  protected ActivityLikeJiu2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCome, CircleImageView circle1, CircleImageView circle10, CircleImageView circle2,
      CircleImageView circle3, CircleImageView circle4, CircleImageView circle5,
      CircleImageView circle6, CircleImageView circle7, CircleImageView circle8,
      CircleImageView circle9, ConstraintLayout conLayout, FrameLayout fl1, FrameLayout fl10,
      FrameLayout fl2, FrameLayout fl3, FrameLayout fl4, FrameLayout fl5, FrameLayout fl6,
      FrameLayout fl7, FrameLayout fl8, FrameLayout fl9, LayoutNavbackBinding likeJiuTitle,
      LinearLayout linProgress, View line1, RecyclerView rvJiuName, TextView tv1, TextView tv2,
      TextView tvJiu1, TextView tvJiu10, TextView tvJiu2, TextView tvJiu3, TextView tvJiu4,
      TextView tvJiu5, TextView tvJiu6, TextView tvJiu7, TextView tvJiu8, TextView tvJiu9,
      TextView tvProgress, TextView tvSelectJiu) {
    // _localFieldCount tells the base class how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCome = btnCome;
    this.circle1 = circle1;
    this.circle10 = circle10;
    this.circle2 = circle2;
    this.circle3 = circle3;
    this.circle4 = circle4;
    this.circle5 = circle5;
    this.circle6 = circle6;
    this.circle7 = circle7;
    this.circle8 = circle8;
    this.circle9 = circle9;
    this.conLayout = conLayout;
    this.fl1 = fl1;
    this.fl10 = fl10;
    this.fl2 = fl2;
    this.fl3 = fl3;
    this.fl4 = fl4;
    this.fl5 = fl5;
    this.fl6 = fl6;
    this.fl7 = fl7;
    this.fl8 = fl8;
    this.fl9 = fl9;
    this.likeJiuTitle = likeJiuTitle;
    this.linProgress = linProgress;
    this.line1 = line1;
    this.rvJiuName = rvJiuName;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvJiu1 = tvJiu1;
    this.tvJiu10 = tvJiu10;
    this.tvJiu2 = tvJiu2;
    this.tvJiu3 = tvJiu3;
    this.tvJiu4 = tvJiu4;
    this.tvJiu5 = tvJiu5;
    this.tvJiu6 = tvJiu6;
    this.tvJiu7 = tvJiu7;
    this.tvJiu8 = tvJiu8;
    this.tvJiu9 = tvJiu9;
    this.tvProgress = tvProgress;
    this.tvSelectJiu = tvSelectJiu;
  }

  /**
   * Storing the value and rebinding are left to a subclass; getOpeyType only reads the field.
   */
  public abstract void setOpeyType(@Nullable Integer opeyType);

  @Nullable
  public Integer getOpeyType() {
    return mOpeyType;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Abstract like the other setters. getList returns whatever the subclass last stored, or null.
   */
  public abstract void setList(@Nullable LikeJiuConfigData list);

  @Nullable
  public LikeJiuConfigData getList() {
    return mList;
  }

  @NonNull
  public static ActivityLikeJiu2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLikeJiu2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityLikeJiu2Binding>inflateInternal(inflater, R.layout.activity_like_jiu2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLikeJiu2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLikeJiu2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ActivityLikeJiu2Binding>inflateInternal(inflater, R.layout.activity_like_jiu2, null, false, component);
  }

  public static ActivityLikeJiu2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLikeJiu2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_like_jiu2.
    return (ActivityLikeJiu2Binding)bind(component, view, R.layout.activity_like_jiu2);
  }
}
