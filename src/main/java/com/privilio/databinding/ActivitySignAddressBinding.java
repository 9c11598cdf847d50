/*
 * Binds R.layout.activity_sign_address. The abstract type holds final references to its EditText,
 * delete icon, two text views and an included title binding, plus the bindable click listener.
 * Overloads without a component forward DataBindingUtil.getDefaultComponent() to the
 * component-taking variants, which call ViewDataBinding.inflateInternal or bind with this layout
 * id. The subclass implements setOnClick and attaches the listener during its rebind.
 */
package com.privilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privilio.R;

public abstract class ActivitySignAddressBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAds;

  @NonNull
  public final ImageView ivDelete;

  /**
   * This is the binding of the included title layout, which the implementation tracks as a
   * contained binding.
   */
  @NonNull
  public final LayoutNavbackBinding signAddTitle;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvNum;

  /**
   * Holds the last listener given to setOnClick; it is read back by getOnClick and by the subclass
   * at bind time.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Called only by subclasses, with views already taken from the inflated hierarchy and cast to
   * these types.
   */
  protected ActivitySignAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAds, ImageView ivDelete, LayoutNavbackBinding signAddTitle, TextView tvInfo,
      TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAds = etAds;
    this.ivDelete = ivDelete;
    this.signAddTitle = signAddTitle;
    this.tvInfo = tvInfo;
    this.tvNum = tvNum;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivitySignAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument overload is the one without @Deprecated; it fills in the default
    // component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignAddressBinding>inflateInternal(inflater, R.layout.activity_sign_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent, so it is returned detached and without layout params
    // from a container.
    return ViewDataBinding.<ActivitySignAddressBinding>inflateInternal(inflater, R.layout.activity_sign_address, null, false, component);
  }

  public static ActivitySignAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySignAddressBinding)bind(component, view, R.layout.activity_sign_address);
  }
}
