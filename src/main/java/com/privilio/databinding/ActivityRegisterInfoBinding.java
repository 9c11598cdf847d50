/*
 * Declares the typed binding for the activity_register_info layout: final references to eight
 * views, a bindable click-listener field, and static factories that either inflate the layout or
 * attach to an existing view. The concrete subclass supplies the views through the protected
 * constructor and implements setOnclick. getOnclick reads the stored listener back.
 */
package com.privilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privilio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityRegisterInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNc;

  @NonNull
  public final EditText etYqm;

  @NonNull
  public final CircleImageView ivTx;

  @NonNull
  public final LinearLayout nlBtn;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final SeekBar sbAge;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvProgress;

  /**
   * Written by the subclass's setOnclick and returned by getOnclick; null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mOnclick;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the view arguments come
   * from slots mapped in the subclass.
   */
  protected ActivityRegisterInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNc, EditText etYqm, CircleImageView ivTx, LinearLayout nlBtn, TextView okBtn,
      SeekBar sbAge, TextView tvAge, TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNc = etNc;
    this.etYqm = etYqm;
    this.ivTx = ivTx;
    this.nlBtn = nlBtn;
    this.okBtn = okBtn;
    this.sbAge = sbAge;
    this.tvAge = tvAge;
    this.tvProgress = tvProgress;
  }

  public abstract void setOnclick(@Nullable View.OnClickListener onclick);

  @Nullable
  public View.OnClickListener getOnclick() {
    return mOnclick;
  }

  @NonNull
  public static ActivityRegisterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attached when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<ActivityRegisterInfoBinding>inflateInternal(inflater, R.layout.activity_register_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityRegisterInfoBinding>inflateInternal(inflater, R.layout.activity_register_info, null, false, component);
  }

  public static ActivityRegisterInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_register_info layout, since the result is cast to
    // this type.
    return (ActivityRegisterInfoBinding)bind(component, view, R.layout.activity_register_info);
  }
}
