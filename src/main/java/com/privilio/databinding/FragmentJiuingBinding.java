/*
 * Holds a typed reference to each view of the fragment_jiuing layout in a public final field, so
 * callers reach views without looking them up. Instances come from the static inflate and bind
 * methods, which pass the layout id to ViewDataBinding and return the concrete subclass it
 * produces. One bindable variable, a click listener, is kept in mOnClick and read back through
 * getOnClick, while the subclass decides through setOnClick how it reaches the views. The
 * emptyView field is itself a binding, for a layout included in this one, so it carries its own
 * views and pending state.
 */
package com.privilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privilio.R;
import com.privilio.app.view.SYHSmartRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Declares the view fields and factory methods; applying the click listener is left to the
 * subclass through the abstract setOnClick.
 */
public abstract class FragmentJiuingBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView btnBackTop;

  @NonNull
  public final CheckBox btnBgMusic;

  @NonNull
  public final ImageView btnShaixuan;

  @NonNull
  public final TextView btnSign;

  @NonNull
  public final ImageView btnYuyue;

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
  public final ConstraintLayout consLayout;

  @NonNull
  public final ConstraintLayout consLocation;

  /**
   * Unlike the other fields this is a nested binding, not a view; its root sits inside this tree,
   * and the subclass keeps it in step with this binding for lifecycle and rebinds.
   */
  @NonNull
  public final EmptyLayoutBinding emptyView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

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

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final LinearLayout lin3;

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
  public final ConstraintLayout linOffAndNoSgin;

  @NonNull
  public final LinearLayout linOnAndNoSgin;

  @NonNull
  public final LinearLayout linSign;

  @NonNull
  public final CoordinatorLayout lineOff;

  /**
   * A ConstraintLayout Group has no children of its own; changing its visibility applies to every
   * view it references, so toggle this rather than each member view.
   */
  @NonNull
  public final Group lineOnTop;

  @NonNull
  public final LinearLayout llLocationInfo;

  @NonNull
  public final CircleImageView myAvater;

  @NonNull
  public final RelativeLayout reYuyue;

  @NonNull
  public final SYHSmartRefreshLayout refreshJiuing;

  @NonNull
  public final RecyclerView rvJiuyou;

  @NonNull
  public final RecyclerView rvYuyue;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvJiuJs;

  @NonNull
  public final TextView tvJiuyin;

  @NonNull
  public final TextView tvJiuyu;

  @NonNull
  public final TextView tvLocationInfo;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSignCount;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvYuyueCount;

  @NonNull
  public final TextView tvZskf;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Called by the subclass with views it has already mapped; _localFieldCount tells
   * ViewDataBinding how many observable local fields to track. Many arguments share a type, so
   * swapping two of them would compile but wire the wrong view to a field.
   */
  protected FragmentJiuingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView btnBackTop, CheckBox btnBgMusic, ImageView btnShaixuan,
      TextView btnSign, ImageView btnYuyue, CircleImageView circle1, CircleImageView circle2,
      CircleImageView circle3, CircleImageView circle4, CircleImageView circle5,
      CircleImageView circle6, CircleImageView circle7, CircleImageView circle8,
      ConstraintLayout consLayout, ConstraintLayout consLocation, EmptyLayoutBinding emptyView,
      ImageView image1, ImageView image2, ImageView image3, ImageView ivStar1, ImageView ivStar2,
      ImageView ivStar3, ImageView ivStar4, ImageView ivStar5, ImageView ivStar6, ImageView ivTop,
      LinearLayout lin1, LinearLayout lin2, LinearLayout lin3, LinearLayout linHead1,
      LinearLayout linHead2, LinearLayout linHead3, LinearLayout linHead4, LinearLayout linHead5,
      LinearLayout linHead6, LinearLayout linHead7, LinearLayout linHead8,
      ConstraintLayout linOffAndNoSgin, LinearLayout linOnAndNoSgin, LinearLayout linSign,
      CoordinatorLayout lineOff, Group lineOnTop, LinearLayout llLocationInfo,
      CircleImageView myAvater, RelativeLayout reYuyue, SYHSmartRefreshLayout refreshJiuing,
      RecyclerView rvJiuyou, RecyclerView rvYuyue, TextView tvHour, TextView tvJiuJs,
      TextView tvJiuyin, TextView tvJiuyu, TextView tvLocationInfo, TextView tvMinute,
      TextView tvSecond, TextView tvSignCount, TextView tvStartTime, TextView tvYuyueCount,
      TextView tvZskf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnBackTop = btnBackTop;
    this.btnBgMusic = btnBgMusic;
    this.btnShaixuan = btnShaixuan;
    this.btnSign = btnSign;
    this.btnYuyue = btnYuyue;
    this.circle1 = circle1;
    this.circle2 = circle2;
    this.circle3 = circle3;
    this.circle4 = circle4;
    this.circle5 = circle5;
    this.circle6 = circle6;
    this.circle7 = circle7;
    this.circle8 = circle8;
    this.consLayout = consLayout;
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
    this.ivTop = ivTop;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.lin3 = lin3;
    this.linHead1 = linHead1;
    this.linHead2 = linHead2;
    this.linHead3 = linHead3;
    this.linHead4 = linHead4;
    this.linHead5 = linHead5;
    this.linHead6 = linHead6;
    this.linHead7 = linHead7;
    this.linHead8 = linHead8;
    this.linOffAndNoSgin = linOffAndNoSgin;
    this.linOnAndNoSgin = linOnAndNoSgin;
    this.linSign = linSign;
    this.lineOff = lineOff;
    this.lineOnTop = lineOnTop;
    this.llLocationInfo = llLocationInfo;
    this.myAvater = myAvater;
    this.reYuyue = reYuyue;
    this.refreshJiuing = refreshJiuing;
    this.rvJiuyou = rvJiuyou;
    this.rvYuyue = rvYuyue;
    this.tvHour = tvHour;
    this.tvJiuJs = tvJiuJs;
    this.tvJiuyin = tvJiuyin;
    this.tvJiuyu = tvJiuyu;
    this.tvLocationInfo = tvLocationInfo;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
    this.tvSignCount = tvSignCount;
    this.tvStartTime = tvStartTime;
    this.tvYuyueCount = tvYuyueCount;
    this.tvZskf = tvZskf;
  }

  /**
   * FragmentJiuingBindingImpl stores the listener and schedules a rebind; the views receive it
   * only when pending bindings execute, not during this call.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  /**
   * Returns the listener exactly as last set, or null if none was set or null was passed.
   */
  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Uses the default binding component and lets attachToRoot decide whether the tree is added to
   * root; with a null root nothing is attached and no parent layout params are applied.
   */
  @NonNull
  public static FragmentJiuingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both public inflate paths end here or in the two-argument variant below, and both pass
   * R.layout.fragment_jiuing, so the result is always the binding for this layout; the overloads
   * taking an explicit component are deprecated.
   */
  @NonNull
  @Deprecated
  public static FragmentJiuingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentJiuingBinding>inflateInternal(inflater, R.layout.fragment_jiuing, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, for callers that add the view themselves later.
   */
  @NonNull
  public static FragmentJiuingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null root and attachToRoot false create the tree detached.
   */
  @NonNull
  @Deprecated
  public static FragmentJiuingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentJiuingBinding>inflateInternal(inflater, R.layout.fragment_jiuing, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_jiuing instead of inflating a new one, using the
   * default component.
   */
  public static FragmentJiuingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view really is the root of a fragment_jiuing tree.
   */
  @Deprecated
  public static FragmentJiuingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentJiuingBinding)bind(component, view, R.layout.fragment_jiuing);
  }
}
