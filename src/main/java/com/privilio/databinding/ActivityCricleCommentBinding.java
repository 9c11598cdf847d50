/*
 * Gives typed access to the 30 views of the activity_cricle_comment layout and holds one bindable
 * click listener. The static inflate methods create the view tree from that layout, and the bind
 * methods wrap one that already exists; both hand back a concrete subclass that supplies every
 * view to the constructor. Callers set the listener through setOnClick, whose body belongs to that
 * subclass, and read it back with getOnClick. Views reach their fields only through the
 * constructor, so each field keeps its view for the life of the binding.
 */
package com.privilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privilio.R;
import com.privilio.app.chat.view.NoScrollViewPager;
import com.privilio.app.view.SYHSmartRefreshLayout;
import com.privilio.app.view.VerticalRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract because setOnClick has no body here; instances come from the inflate and bind methods.
 */
public abstract class ActivityCricleCommentBinding extends ViewDataBinding {
  /**
   * Every view field is final and declared NonNull, so it is set exactly once, in the constructor.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView emotionButton;

  @NonNull
  public final RelativeLayout emotionLayout;

  @NonNull
  public final LinearLayout itemBg;

  @NonNull
  public final RelativeLayout itemBg2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivComments;

  @NonNull
  public final ImageView ivGander;

  /**
   * Typed as the CircleImageView widget from the hdodenhof library rather than as a plain
   * ImageView.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivVipRound;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final ImageView ivZang;

  @NonNull
  public final LinearLayout lComments;

  @NonNull
  public final LinearLayout lLike;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final VerticalRecyclerView recyclerComm;

  @NonNull
  public final RecyclerView recyclerPic;

  @NonNull
  public final RelativeLayout rlComm;

  @NonNull
  public final SYHSmartRefreshLayout sYHSmartRefreshLayout;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnick;

  @NonNull
  public final NoScrollViewPager viewpager;

  /**
   * Protected so the subclass can store and read it; it stays null until setOnClick runs.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Thirty view arguments follow field order. Eight are TextViews and nine are plain ImageViews,
   * so a swapped pair still compiles but binds the wrong views.
   */
  protected ActivityCricleCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editText, ImageView emotionButton,
      RelativeLayout emotionLayout, LinearLayout itemBg, RelativeLayout itemBg2, ImageView ivBack,
      ImageView ivComments, ImageView ivGander, CircleImageView ivHead, ImageView ivLike,
      ImageView ivMore, ImageView ivVipRound, ImageView ivVipTag, ImageView ivZang,
      LinearLayout lComments, LinearLayout lLike, NestedScrollView nestedScrollView,
      VerticalRecyclerView recyclerComm, RecyclerView recyclerPic, RelativeLayout rlComm,
      SYHSmartRefreshLayout sYHSmartRefreshLayout, TextView tvCity, TextView tvComments,
      TextView tvContent, TextView tvLikes, TextView tvSend, TextView tvTime, TextView tvTitle,
      TextView tvUnick, NoScrollViewPager viewpager) {
    // The superclass records the root and the observed field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.emotionButton = emotionButton;
    this.emotionLayout = emotionLayout;
    this.itemBg = itemBg;
    this.itemBg2 = itemBg2;
    this.ivBack = ivBack;
    this.ivComments = ivComments;
    this.ivGander = ivGander;
    this.ivHead = ivHead;
    this.ivLike = ivLike;
    this.ivMore = ivMore;
    this.ivVipRound = ivVipRound;
    this.ivVipTag = ivVipTag;
    this.ivZang = ivZang;
    this.lComments = lComments;
    this.lLike = lLike;
    this.nestedScrollView = nestedScrollView;
    this.recyclerComm = recyclerComm;
    this.recyclerPic = recyclerPic;
    this.rlComm = rlComm;
    this.sYHSmartRefreshLayout = sYHSmartRefreshLayout;
    this.tvCity = tvCity;
    this.tvComments = tvComments;
    this.tvContent = tvContent;
    this.tvLikes = tvLikes;
    this.tvSend = tvSend;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUnick = tvUnick;
    this.viewpager = viewpager;
  }

  /**
   * The subclass decides which views get the listener and when it is applied.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  /**
   * Returns the stored listener, or null if none was set.
   */
  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityCricleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCricleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_cricle_comment and attaches it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityCricleCommentBinding>inflateInternal(inflater, R.layout.activity_cricle_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCricleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCricleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the tree is created detached and the caller adds the root view
    // itself.
    return ViewDataBinding.<ActivityCricleCommentBinding>inflateInternal(inflater, R.layout.activity_cricle_comment, null, false, component);
  }

  public static ActivityCricleCommentBinding bind(@NonNull View view) {
    // Wraps an existing activity_cricle_comment hierarchy rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCricleCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id and casts it to this type.
    return (ActivityCricleCommentBinding)bind(component, view, R.layout.activity_cricle_comment);
  }
}
