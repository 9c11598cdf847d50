/*
 * Gives typed access to the views of the activity_chat layout and holds one bindable click
 * listener. The static inflate methods inflate that layout, and the bind methods wrap a view that
 * is already inflated; both return a concrete subclass that fills every view field in its
 * constructor. A caller sets the listener with setOnClick, and the subclass then marks the binding
 * dirty and applies the listener on the next binding pass. getOnClick reads the same stored value.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privilio.R;
import com.privilio.app.view.VerticalRecyclerView;

public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final VerticalRecyclerView chatMsgRv;

  @NonNull
  public final ConstraintLayout conKaichangbai;

  @NonNull
  public final View gidTrs;

  /**
   * Holds the binding object of an included layout, not a view, so the views inside that include
   * are reached through its own fields.
   */
  @NonNull
  public final IncludeReplyLayoutBinding inputLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageFilterView ivGidAvater;

  @NonNull
  public final ImageView ivGidState;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llPartyTip;

  @NonNull
  public final ConstraintLayout midConlayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout titleConsLayout;

  @NonNull
  public final TextView tvExitMes;

  @NonNull
  public final TextView tvGidName;

  @NonNull
  public final TextView tvGidTime;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvNewMes;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Last listener passed to setOnClick, null until one is set; the subclass copies it onto its
   * clickable views during a binding pass.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Views arrive as positional arguments in the same order as the fields; many share the type
   * TextView or ImageView, so a swapped argument still compiles but wires the wrong view to a
   * field.
   */
  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, VerticalRecyclerView chatMsgRv, ConstraintLayout conKaichangbai,
      View gidTrs, IncludeReplyLayoutBinding inputLayout, ImageView ivBack,
      ImageFilterView ivGidAvater, ImageView ivGidState, ImageView ivMore, LinearLayout llPartyTip,
      ConstraintLayout midConlayout, TextView textView, ConstraintLayout titleConsLayout,
      TextView tvExitMes, TextView tvGidName, TextView tvGidTime, TextView tvItem1,
      TextView tvItem2, TextView tvNewMes, TextView tvNum, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.chatMsgRv = chatMsgRv;
    this.conKaichangbai = conKaichangbai;
    this.gidTrs = gidTrs;
    this.inputLayout = inputLayout;
    this.ivBack = ivBack;
    this.ivGidAvater = ivGidAvater;
    this.ivGidState = ivGidState;
    this.ivMore = ivMore;
    this.llPartyTip = llPartyTip;
    this.midConlayout = midConlayout;
    this.textView = textView;
    this.titleConsLayout = titleConsLayout;
    this.tvExitMes = tvExitMes;
    this.tvGidName = tvGidName;
    this.tvGidTime = tvGidTime;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvNewMes = tvNewMes;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the listener in mOnClick and schedule a rebind so the views pick it up.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  /**
   * Returns whatever setOnClick stored last, or null if nothing was set.
   */
  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_chat into root, attaching only when attachToRoot is true, and
    // returns the binding created for it.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false creates the tree detached, and the caller adds the root view
    // itself.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  public static ActivityChatBinding bind(@NonNull View view) {
    // Wraps a view that already holds the activity_chat hierarchy instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
