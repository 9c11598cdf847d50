/*
 * Declares the base binding type for the fragment_my layout. It holds final references to the
 * layout's views, a bindable click listener, and static factories that inflate the layout or
 * attach to a view that is already inflated. The constructor takes every view reference in a fixed
 * order and stores each one unchanged, so the argument order must match the order in which a
 * subclass passes its slots. setOnClick is left to subclasses, which decide which of these views
 * receive the listener and when. getOnClick only returns the stored field, so it reflects the last
 * setOnClick call even before any rebind has run.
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

import com.privilio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentMyBinding extends ViewDataBinding {
  /**
   * Every view field is final, non-null by annotation and set exactly once in the constructor.
   * Whether a view is clickable through this binding depends on the subclass, not on its declared
   * type here.
   */
  @NonNull
  public final TextView btnHyqy;

  @NonNull
  public final ConstraintLayout conBlacklist;

  @NonNull
  public final ConstraintLayout conLxkf;

  @NonNull
  public final ConstraintLayout conSetting;

  @NonNull
  public final ConstraintLayout conXxxtz;

  @NonNull
  public final ConstraintLayout conYijianfk;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivMember;

  /**
   * The avatar-style view is a CircleImageView from the de.hdodenhof library, so callers needing
   * its own API must not treat it as a plain ImageView.
   */
  @NonNull
  public final CircleImageView ivTx;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipRound;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final ImageView ivXb;

  @NonNull
  public final ImageView ivXiug;

  @NonNull
  public final LinearLayout lMycricle;

  @NonNull
  public final LinearLayout lMyparty;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFollows;

  @NonNull
  public final LinearLayout llQb;

  @NonNull
  public final LinearLayout llXb;

  @NonNull
  public final TextView tvCirclenum;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFollows;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNl;

  @NonNull
  public final TextView tvSign;

  /**
   * The bindable listener. Subclasses write it in setOnClick, and getOnClick reads it back without
   * waiting for a rebind.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Parameters arrive in the same order as the fields are declared, and each is stored unchanged.
   * Swapping two arguments of the same type would compile but bind the wrong view.
   */
  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnHyqy, ConstraintLayout conBlacklist, ConstraintLayout conLxkf,
      ConstraintLayout conSetting, ConstraintLayout conXxxtz, ConstraintLayout conYijianfk,
      ImageView image, ImageView imageView1, ImageView imageView2, ImageView imageView3,
      ImageView imageView4, ImageView imageView5, ImageView ivMember, CircleImageView ivTx,
      ImageView ivVip, ImageView ivVipRound, ImageView ivVipTag, ImageView ivXb, ImageView ivXiug,
      LinearLayout lMycricle, LinearLayout lMyparty, LinearLayout lin1, LinearLayout llFans,
      LinearLayout llFollows, LinearLayout llQb, LinearLayout llXb, TextView tvCirclenum,
      TextView tvFans, TextView tvFollows, TextView tvId, TextView tvName, TextView tvNl,
      TextView tvSign) {
    // _localFieldCount is the number of observable fields the base class tracks for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHyqy = btnHyqy;
    this.conBlacklist = conBlacklist;
    this.conLxkf = conLxkf;
    this.conSetting = conSetting;
    this.conXxxtz = conXxxtz;
    this.conYijianfk = conYijianfk;
    this.image = image;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.ivMember = ivMember;
    this.ivTx = ivTx;
    this.ivVip = ivVip;
    this.ivVipRound = ivVipRound;
    this.ivVipTag = ivVipTag;
    this.ivXb = ivXb;
    this.ivXiug = ivXiug;
    this.lMycricle = lMycricle;
    this.lMyparty = lMyparty;
    this.lin1 = lin1;
    this.llFans = llFans;
    this.llFollows = llFollows;
    this.llQb = llQb;
    this.llXb = llXb;
    this.tvCirclenum = tvCirclenum;
    this.tvFans = tvFans;
    this.tvFollows = tvFollows;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvNl = tvNl;
    this.tvSign = tvSign;
  }

  /**
   * Implementations must store the listener and schedule a rebind. Views are only updated during
   * that rebind.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default DataBindingComponent to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_my under root. When attachToRoot is false, root only supplies layout
    // params.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflation without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root has no parent layout params.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View view) {
    // Binds to a view tree that already exists instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_my layout.
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }
}
