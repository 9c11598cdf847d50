/*
 * Declares the typed binding for the activity_rule layout: a WebView reference and the binding of
 * an included navigation-back layout, plus static factories to inflate the layout or bind an
 * existing view. It has no bindable variables.
 */
package com.privilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privilio.R;

public abstract class ActivityRuleBinding extends ViewDataBinding {
  @NonNull
  public final WebView jsWeb;

  /**
   * This is the binding of the included layout, not a view; the subclass forwards invalidation and
   * lifecycle calls to it.
   */
  @NonNull
  public final LayoutNavbackBinding ruleTitle;

  protected ActivityRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView jsWeb, LayoutNavbackBinding ruleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jsWeb = jsWeb;
    this.ruleTitle = ruleTitle;
  }

  @NonNull
  public static ActivityRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_rule into root, attaching when attachToRoot is true.
    return ViewDataBinding.<ActivityRuleBinding>inflateInternal(inflater, R.layout.activity_rule, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityRuleBinding>inflateInternal(inflater, R.layout.activity_rule, null, false, component);
  }

  public static ActivityRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_rule layout for this cast to hold.
    return (ActivityRuleBinding)bind(component, view, R.layout.activity_rule);
  }
}
