/*
 * Exposes the views of the act_register_sex layout as typed fields with one click listener
 * variable, and provides static factories that inflate that layout or attach to a view already
 * inflated from it. All factories funnel into ViewDataBinding.inflateInternal or bind with
 * R.layout.act_register_sex, which return the concrete subclass that pushes the listener onto
 * boyBtn, grilBtn and nextBtn. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent(); the component-taking ones are deprecated.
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

/**
 * setOnClick is left to the subclass; this class stores the listener and reports it back through
 * getOnClick.
 */
public abstract class ActRegisterSexBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout boyBtn;

  @NonNull
  public final ImageView boyCheck;

  @NonNull
  public final LinearLayout grilBtn;

  @NonNull
  public final ImageView grilCheck;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TextView tvProgress;

  /**
   * The one listener is shared by the boy, gril and next controls, so the handler must tell them
   * apart by the clicked view.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected ActRegisterSexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout boyBtn, ImageView boyCheck, LinearLayout grilBtn, ImageView grilCheck,
      TextView nextBtn, TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    // The LinearLayout and ImageView fields come in pairs (boyBtn with boyCheck, grilBtn with
    // grilCheck), but nothing here links them; updating a check image is up to the code that
    // handles clicks.
    this.boyBtn = boyBtn;
    this.boyCheck = boyCheck;
    this.grilBtn = grilBtn;
    this.grilCheck = grilCheck;
    this.nextBtn = nextBtn;
    this.tvProgress = tvProgress;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActRegisterSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActRegisterSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a root with attachToRoot false uses the root only for layout parameters; the view is
    // not added to it.
    return ViewDataBinding.<ActRegisterSexBinding>inflateInternal(inflater, R.layout.act_register_sex, root, attachToRoot, component);
  }

  @NonNull
  public static ActRegisterSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActRegisterSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent supplied, the returned root view is detached and must be added to a container
    // by the caller.
    return ViewDataBinding.<ActRegisterSexBinding>inflateInternal(inflater, R.layout.act_register_sex, null, false, component);
  }

  public static ActRegisterSexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActRegisterSexBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding found for this layout id to be this class; a view from another
    // layout would not produce one.
    return (ActRegisterSexBinding)bind(component, view, R.layout.act_register_sex);
  }
}
