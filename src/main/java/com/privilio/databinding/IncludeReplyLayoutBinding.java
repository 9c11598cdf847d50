/*
 * Base binding for include_reply_layout that exposes its eleven views as final fields: an edit
 * box, voice and emotion controls, three linear rows and a NoScrollViewPager. The constructor only
 * stores what a subclass passes to it. Every inflate and bind overload without a component
 * parameter fills in DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin.
 * That twin inflates or binds against R.layout.include_reply_layout and casts the result to this
 * type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privilio.R;
import com.privilio.app.chat.view.NoScrollViewPager;

public abstract class IncludeReplyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView emotionAdd;

  @NonNull
  public final ImageView emotionButton;

  @NonNull
  public final RelativeLayout emotionLayout;

  @NonNull
  public final TextView emotionSend;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final LinearLayout lin3;

  @NonNull
  public final LinearLayout lin4;

  @NonNull
  public final NoScrollViewPager viewpager;

  @NonNull
  public final TextView voiceText;

  /**
   * _localFieldCount tells the base class how many observed fields to track. The view arguments
   * are stored as given, in exactly this parameter order, with no null checks.
   */
  protected IncludeReplyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, ImageView emotionAdd, ImageView emotionButton,
      RelativeLayout emotionLayout, TextView emotionSend, ImageView ivVoice, LinearLayout lin2,
      LinearLayout lin3, LinearLayout lin4, NoScrollViewPager viewpager, TextView voiceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.emotionAdd = emotionAdd;
    this.emotionButton = emotionButton;
    this.emotionLayout = emotionLayout;
    this.emotionSend = emotionSend;
    this.ivVoice = ivVoice;
    this.lin2 = lin2;
    this.lin3 = lin3;
    this.lin4 = lin4;
    this.viewpager = viewpager;
    this.voiceText = voiceText;
  }

  @NonNull
  public static IncludeReplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, root, when given, supplies layout params, and attachToRoot decides
    // whether the new view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeReplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeReplyLayoutBinding>inflateInternal(inflater, R.layout.include_reply_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeReplyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeReplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<IncludeReplyLayoutBinding>inflateInternal(inflater, R.layout.include_reply_layout, null, false, component);
  }

  public static IncludeReplyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeReplyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from include_reply_layout instead of inflating a new one.
    return (IncludeReplyLayoutBinding)bind(component, view, R.layout.include_reply_layout);
  }
}
