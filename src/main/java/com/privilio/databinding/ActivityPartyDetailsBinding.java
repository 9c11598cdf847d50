/*
 * Declares the typed view holder for the activity_party_details layout. It keeps references to the
 * layout's views as final fields set once in the constructor. These range from image and text
 * views to plain View fields, a NestedScrollView and a VerticalRecyclerView. It also holds a
 * bindable click listener whose setter is abstract. The static inflate and bind overloads all end
 * in ViewDataBinding.inflateInternal or bind with that one layout id, and those without a
 * component supply DataBindingUtil.getDefaultComponent(). Callers read the fields directly after
 * inflating, with no lookup by id.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privilio.R;
import com.privilio.app.view.VerticalRecyclerView;

public abstract class ActivityPartyDetailsBinding extends ViewDataBinding {
  /**
   * Every field is final and non-null, fixed by the constructor, so a reference stays tied to this
   * one inflated tree.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFengm;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHz;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivVipRound;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final ImageView ivZhuangtai;

  @NonNull
  public final LinearLayout lBaoming;

  /**
   * lKazhu is a ConstraintLayout, unlike the other l-prefixed containers, which are LinearLayouts.
   */
  @NonNull
  public final ConstraintLayout lKazhu;

  @NonNull
  public final LinearLayout lTitle2;

  /**
   * Typed as plain View, so callers get only generic View methods such as visibility, not
   * widget-specific ones.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llApplyOutCancel;

  @NonNull
  public final LinearLayout myLBaoming;

  @NonNull
  public final View myLine1;

  @NonNull
  public final View myLine2;

  @NonNull
  public final TextView myTvQul;

  @NonNull
  public final TextView myTvQuxiao;

  @NonNull
  public final TextView myTvStatus;

  /**
   * Typed as NestedScrollView so callers can scroll it or listen to its scroll position without a
   * cast.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final View otherLine1;

  @NonNull
  public final View otherLine2;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvChatMsg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvDis;

  @NonNull
  public final TextView tvJiangli;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvQiand;

  @NonNull
  public final TextView tvQul;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTuichu;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final View vLine2;

  /**
   * Uses the app's own VerticalRecyclerView class rather than a platform type.
   */
  @NonNull
  public final VerticalRecyclerView verticalRecyclerView;

  /**
   * One listener serves the whole layout; which views receive it is settled by the subclass
   * implementing setOnClick.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Parameters follow the fields sorted by name, not layout order, and are stored one to one.
   * Since many share a type, swapping two of them still compiles but binds the wrong view.
   * _localFieldCount tells the base how many observable fields it tracks.
   */
  protected ActivityPartyDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivFengm, ImageView ivHead, ImageView ivHz,
      ImageView ivMore, ImageView ivSex, ImageView ivVipRound, ImageView ivVipTag,
      ImageView ivZhuangtai, LinearLayout lBaoming, ConstraintLayout lKazhu, LinearLayout lTitle2,
      View line1, LinearLayout llApplyOutCancel, LinearLayout myLBaoming, View myLine1, View myLine2,
      TextView myTvQul, TextView myTvQuxiao, TextView myTvStatus, NestedScrollView nestedScrollView,
      View otherLine1, View otherLine2, TextView tvAddress, TextView tvAge, TextView tvChatMsg,
      TextView tvContent, TextView tvCount2, TextView tvDis, TextView tvJiangli, TextView tvName,
      TextView tvNum, TextView tvQiand, TextView tvQul, TextView tvStatus, TextView tvTime,
      TextView tvTitle, TextView tvTitle1, TextView tvTitle2, TextView tvTuichu, TextView tvType,
      TextView tvType1, View vLine2, VerticalRecyclerView verticalRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivFengm = ivFengm;
    this.ivHead = ivHead;
    this.ivHz = ivHz;
    this.ivMore = ivMore;
    this.ivSex = ivSex;
    this.ivVipRound = ivVipRound;
    this.ivVipTag = ivVipTag;
    this.ivZhuangtai = ivZhuangtai;
    this.lBaoming = lBaoming;
    this.lKazhu = lKazhu;
    this.lTitle2 = lTitle2;
    this.line1 = line1;
    this.llApplyOutCancel = llApplyOutCancel;
    this.myLBaoming = myLBaoming;
    this.myLine1 = myLine1;
    this.myLine2 = myLine2;
    this.myTvQul = myTvQul;
    this.myTvQuxiao = myTvQuxiao;
    this.myTvStatus = myTvStatus;
    this.nestedScrollView = nestedScrollView;
    this.otherLine1 = otherLine1;
    this.otherLine2 = otherLine2;
    this.tvAddress = tvAddress;
    this.tvAge = tvAge;
    this.tvChatMsg = tvChatMsg;
    this.tvContent = tvContent;
    this.tvCount2 = tvCount2;
    this.tvDis = tvDis;
    this.tvJiangli = tvJiangli;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvQiand = tvQiand;
    this.tvQul = tvQul;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTuichu = tvTuichu;
    this.tvType = tvType;
    this.tvType1 = tvType1;
    this.vLine2 = vLine2;
    this.verticalRecyclerView = verticalRecyclerView;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    // Null until a listener is stored.
    return mOnClick;
  }

  @NonNull
  public static ActivityPartyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which then inflates detached with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPartyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the tree unattached and without parent layout
    // parameters, so the caller must add getRoot() to the hierarchy itself.
    return (ActivityPartyDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_party_details, null, false, component);
  }

  @NonNull
  public static ActivityPartyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPartyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityPartyDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_party_details, root, attachToRoot, component);
  }

  public static ActivityPartyDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPartyDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of activity_party_details; the cast relies on that layout id
    // mapping to this binding class.
    return (ActivityPartyDetailsBinding)bind(component, view, R.layout.activity_party_details);
  }
}
