/*
 * Declares the typed binding for the activity_register_push layout: final references to nine
 * views, including a RecyclerView and an EditText, a bindable click-listener field, and static
 * factories that inflate the layout or attach to an existing view. The subclass passes the views
 * in through the protected constructor and implements setOnClick, which stores the listener into
 * mOnClick for getOnClick to return.
 */
package com.privilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privilio.R;

public abstract class ActivityRegisterPushBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final EditText etDes;

  @NonNull
  public final ImageView ivCityDel;

  @NonNull
  public final LinearLayout lCity;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvProgress;

  /**
   * Set by the subclass's setOnClick; null until then.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the view order here fixes the cast
   * order in the subclass.
   */
  protected ActivityRegisterPushBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSkip, EditText etDes, ImageView ivCityDel, LinearLayout lCity, TextView okBtn,
      RecyclerView recyclerView, TextView tvAdd, TextView tvCity, TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSkip = btnSkip;
    this.etDes = etDes;
    this.ivCityDel = ivCityDel;
    this.lCity = lCity;
    this.okBtn = okBtn;
    this.recyclerView = recyclerView;
    this.tvAdd = tvAdd;
    this.tvCity = tvCity;
    this.tvProgress = tvProgress;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityRegisterPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_register_push into root, attaching when attachToRoot is
    // true, and returns the binding.
    return ViewDataBinding.<ActivityRegisterPushBinding>inflateInternal(inflater, R.layout.activity_register_push, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityRegisterPushBinding>inflateInternal(inflater, R.layout.activity_register_push, null, false, component);
  }

  public static ActivityRegisterPushBinding bind(@NonNull View view) {
    // Attaches to an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterPushBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_register_push layout for the cast to hold.
    return (ActivityRegisterPushBinding)bind(component, view, R.layout.activity_register_push);
  }
}
