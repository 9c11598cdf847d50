/*
 * Gives typed access to 43 handles in the fragment_zai_he_jiu layout: an app bar, a refresh
 * container with a RecyclerView, an included empty-state binding, and groups of image, text and
 * layout views, all fixed once in the protected constructor. It also declares one bindable
 * variable, a click listener, whose setter is left abstract so the concrete binding decides how a
 * new listener reaches the views; getOnClick reads the stored value back. Instances are created by
 * inflating the layout or binding an existing view, with overloads lacking a component using
 * DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privilio.R;
import com.privilio.app.view.SYHSmartRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentZaiHeJiuBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView btnSign;

  /**
   * circle1 to circle8 are eight separate fields rather than an array, so code that walks them
   * must name each one.
   */
  @NonNull
  public final CircleImageView circle1;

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
  public final ConstraintLayout consLocation;

  /**
   * Unlike its neighbours this is a nested binding, not a View; reach its views through its own
   * fields and its root through getRoot().
   */
  @NonNull
  public final EmptyLayoutBinding emptyView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  /**
   * Six star images, ivStar1 to ivStar6, each its own field.
   */
  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView ivStar4;

  @NonNull
  public final ImageView ivStar5;

  @NonNull
  public final ImageView ivStar6;

  /**
   * Eight LinearLayouts, linHead1 to linHead8, numbered like circle1 to circle8 but held as
   * separate fields.
   */
  @NonNull
  public final LinearLayout linHead1;

  @NonNull
  public final LinearLayout linHead2;

  @NonNull
  public final LinearLayout linHead3;

  @NonNull
  public final LinearLayout linHead4;

  @NonNull
  public final LinearLayout linHead5;

  @NonNull
  public final LinearLayout linHead6;

  @NonNull
  public final LinearLayout linHead7;

  @NonNull
  public final LinearLayout linHead8;

  @NonNull
  public final LinearLayout linOnAndNoSgin;

  @NonNull
  public final LinearLayout linSign;

  @NonNull
  public final LinearLayout llLocationInfo;

  @NonNull
  public final CircleImageView myAvater;

  @NonNull
  public final ConstraintLayout noOpenAndSign;

  @NonNull
  public final RecyclerView rvJiuyou;

  @NonNull
  public final SYHSmartRefreshLayout smartLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvJiuJs;

  @NonNull
  public final TextView tvJiuyu;

  @NonNull
  public final TextView tvLocationInfo;

  @NonNull
  public final TextView tvSignCount;

  @NonNull
  public final TextView tvStartTime;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The 43 handles come sorted by field name, not by place in the layout; since many share a type,
   * passing two in the wrong order would compile and silently swap the views.
   */
  protected FragmentZaiHeJiuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView btnSign, CircleImageView circle1, CircleImageView circle2,
      CircleImageView circle3, CircleImageView circle4, CircleImageView circle5,
      CircleImageView circle6, CircleImageView circle7, CircleImageView circle8,
      ConstraintLayout consLocation, EmptyLayoutBinding emptyView, ImageView image1,
      ImageView image2, ImageView image3, ImageView ivStar1, ImageView ivStar2, ImageView ivStar3,
      ImageView ivStar4, ImageView ivStar5, ImageView ivStar6, LinearLayout linHead1,
      LinearLayout linHead2, LinearLayout linHead3, LinearLayout linHead4, LinearLayout linHead5,
      LinearLayout linHead6, LinearLayout linHead7, LinearLayout linHead8,
      LinearLayout linOnAndNoSgin, LinearLayout linSign, LinearLayout llLocationInfo,
      CircleImageView myAvater, ConstraintLayout noOpenAndSign, RecyclerView rvJiuyou,
      SYHSmartRefreshLayout smartLayout, TextView tv1, TextView tv2, TextView tvJiuJs,
      TextView tvJiuyu, TextView tvLocationInfo, TextView tvSignCount, TextView tvStartTime) {
    // The base class records the component, root and local field count before any handle is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnSign = btnSign;
    this.circle1 = circle1;
    this.circle2 = circle2;
    this.circle3 = circle3;
    this.circle4 = circle4;
    this.circle5 = circle5;
    this.circle6 = circle6;
    this.circle7 = circle7;
    this.circle8 = circle8;
    this.consLocation = consLocation;
    this.emptyView = emptyView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.ivStar6 = ivStar6;
    this.linHead1 = linHead1;
    this.linHead2 = linHead2;
    this.linHead3 = linHead3;
    this.linHead4 = linHead4;
    this.linHead5 = linHead5;
    this.linHead6 = linHead6;
    this.linHead7 = linHead7;
    this.linHead8 = linHead8;
    this.linOnAndNoSgin = linOnAndNoSgin;
    this.linSign = linSign;
    this.llLocationInfo = llLocationInfo;
    this.myAvater = myAvater;
    this.noOpenAndSign = noOpenAndSign;
    this.rvJiuyou = rvJiuyou;
    this.smartLayout = smartLayout;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvJiuJs = tvJiuJs;
    this.tvJiuyu = tvJiuyu;
    this.tvLocationInfo = tvLocationInfo;
    this.tvSignCount = tvSignCount;
    this.tvStartTime = tvStartTime;
  }

  /**
   * Accepts null. Left abstract, so what happens to the listener and when the views see it depends
   * on the concrete binding.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentZaiHeJiuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZaiHeJiuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated tree to root at once; false returns it
    // unattached, with root used only for layout parameters.
    return ViewDataBinding.<FragmentZaiHeJiuBinding>inflateInternal(inflater, R.layout.fragment_zai_he_jiu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentZaiHeJiuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZaiHeJiuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout id as above, inflated with no parent and never attached.
    return ViewDataBinding.<FragmentZaiHeJiuBinding>inflateInternal(inflater, R.layout.fragment_zai_he_jiu, null, false, component);
  }

  public static FragmentZaiHeJiuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentZaiHeJiuBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding picked by layout id; the cast narrows it to this
    // type.
    return (FragmentZaiHeJiuBinding)bind(component, view, R.layout.fragment_zai_he_jiu);
  }
}
