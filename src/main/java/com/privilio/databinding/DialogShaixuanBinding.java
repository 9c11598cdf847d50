/*
 * Declares typed references to the twelve named views of the dialog_shaixuan layout, plus one
 * bindable click listener. The views include a RadioGroup with three RadioButtons, a
 * DoubleSlideSeekBar, a plain SeekBar and several TextViews. The protected constructor receives
 * the views as parameters in alphabetical order and stores each one unchanged; the subclass
 * decides which array slot feeds which parameter. The static inflate and bind overloads get a
 * binding for this layout through ViewDataBinding and use DataBindingUtil's default component when
 * none is given.
 */
package com.privilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privilio.R;
import com.privilio.app.widget.DoubleSlideSeekBar;

public abstract class DialogShaixuanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final LinearLayout conJuLi;

  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbUnlimited;

  @NonNull
  public final RadioButton rbWoman;

  @NonNull
  public final RadioGroup rgGender;

  /**
   * Typed as the app's DoubleSlideSeekBar rather than SeekBar, so the layout must declare that
   * class for this view or the subclass's cast fails.
   */
  @NonNull
  public final DoubleSlideSeekBar sbAge;

  @NonNull
  public final SeekBar sbJuli;

  @NonNull
  public final TextView tvAgeBig;

  @NonNull
  public final TextView tvAgeSmall;

  @NonNull
  public final TextView tvJl;

  @Bindable
  protected View.OnClickListener mOnClick;

  protected DialogShaixuanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, TextView btnSave, LinearLayout conJuLi, RadioButton rbMan,
      RadioButton rbUnlimited, RadioButton rbWoman, RadioGroup rgGender, DoubleSlideSeekBar sbAge,
      SeekBar sbJuli, TextView tvAgeBig, TextView tvAgeSmall, TextView tvJl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.conJuLi = conJuLi;
    this.rbMan = rbMan;
    this.rbUnlimited = rbUnlimited;
    this.rbWoman = rbWoman;
    this.rgGender = rgGender;
    this.sbAge = sbAge;
    this.sbJuli = sbJuli;
    this.tvAgeBig = tvAgeBig;
    this.tvAgeSmall = tvAgeSmall;
    this.tvJl = tvJl;
  }

  /**
   * Implementations must store the listener in mOnClick so that getOnClick reflects it.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static DialogShaixuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShaixuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the overloads without a component, this one passes the caller's component straight
    // through, and that component may be null.
    return ViewDataBinding.<DialogShaixuanBinding>inflateInternal(inflater, R.layout.dialog_shaixuan, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShaixuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShaixuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so no parent layout parameters are applied and
    // the caller must attach getRoot() itself.
    return ViewDataBinding.<DialogShaixuanBinding>inflateInternal(inflater, R.layout.dialog_shaixuan, null, false, component);
  }

  public static DialogShaixuanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShaixuanBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that already exists instead of inflating one; the cast narrows the result
    // to this class.
    return (DialogShaixuanBinding)bind(component, view, R.layout.dialog_shaixuan);
  }
}
