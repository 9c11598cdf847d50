/*
 * Declares the typed view holder for the act_nick_name layout. It holds an EditText, an ImageView,
 * the nested binding of the included layout_navback, and the bindable click listener. Every
 * inflate and bind overload passes R.layout.act_nick_name to ViewDataBinding. The concrete
 * subclass implements setOnClick and keeps the nested binding in step with this one.
 */
package com.privilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privilio.R;

public abstract class ActNickNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNickName;

  @NonNull
  public final ImageView ivDelete;

  /**
   * A binding object, not a view: the header comes from an included layout and has its own fields
   * and binding passes.
   */
  @NonNull
  public final LayoutNavbackBinding signAddTitle;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The arguments arrive in this order; the subclass casts each one from its bindings array.
   */
  protected ActNickNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNickName, ImageView ivDelete, LayoutNavbackBinding signAddTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNickName = etNickName;
    this.ivDelete = ivDelete;
    this.signAddTitle = signAddTitle;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component from DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The nested header binding is created as part of this inflation.
    return ViewDataBinding.<ActNickNameBinding>inflateInternal(inflater, R.layout.act_nick_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, attachToRoot is fixed at false.
    return ViewDataBinding.<ActNickNameBinding>inflateInternal(inflater, R.layout.act_nick_name, null, false, component);
  }

  public static ActNickNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActNickNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an act_nick_name tree for the cast to hold.
    return (ActNickNameBinding)bind(component, view, R.layout.act_nick_name);
  }
}
