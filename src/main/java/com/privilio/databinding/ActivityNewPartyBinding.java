/*
 * Declares the fields and factory methods for the binding of the activity_new_party layout, which
 * exposes twenty-one views and one included navigation-back layout as final fields. All inflate
 * and bind overloads end in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_new_party, and use DataBindingUtil's default component when none is given. The
 * constructor assigns each field once, in parameter order, and mOnClick changes only through the
 * subclass's setOnClick.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privilio.R;

public abstract class ActivityNewPartyBinding extends ViewDataBinding {
  /**
   * This is the only editable view; the subclass binds nothing to it, so callers read and write
   * its text themselves.
   */
  @NonNull
  public final EditText etJieshao;

  /**
   * Despite the et prefix, this field is a TextView, not an EditText.
   */
  @NonNull
  public final TextView etJieshaoaoNum;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivHongz;

  @NonNull
  public final ImageView ivZhifuhongz;

  @NonNull
  public final LinearLayout lBotom;

  @NonNull
  public final LinearLayout lKuaijiejs;

  /**
   * Holds an included layout's binding rather than a View; the included layout's views are reached
   * through it.
   */
  @NonNull
  public final LayoutNavbackBinding newPartyTitle;

  /**
   * Exposed as a plain field; nothing in this binding sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlDizhi;

  @NonNull
  public final RelativeLayout rlMaidan;

  @NonNull
  public final RelativeLayout rlPartyTime;

  @NonNull
  public final RelativeLayout rlPartyreward;

  @NonNull
  public final RelativeLayout rlRenshu;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBotom;

  @NonNull
  public final TextView tvJiangliTag;

  @NonNull
  public final TextView tvJuhuijl;

  @NonNull
  public final TextView tvMaidanfs;

  @NonNull
  public final TextView tvRenshu;

  @NonNull
  public final TextView tvTime;

  /**
   * Bindable so observers learn of changes; getOnClick returns it and may yield null.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The parameters follow the fields' alphabetical order, not layout order. The subclass therefore
   * passes slots out of sequence, for example ivAdd from slot 1 after etJieshao from slot 19.
   */
  protected ActivityNewPartyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etJieshao, TextView etJieshaoaoNum, ImageView ivAdd, ImageView ivDelete,
      ImageView ivHongz, ImageView ivZhifuhongz, LinearLayout lBotom, LinearLayout lKuaijiejs,
      LayoutNavbackBinding newPartyTitle, RecyclerView recyclerView, RelativeLayout rlDizhi,
      RelativeLayout rlMaidan, RelativeLayout rlPartyTime, RelativeLayout rlPartyreward,
      RelativeLayout rlRenshu, TextView tvAddress, TextView tvBotom, TextView tvJiangliTag,
      TextView tvJuhuijl, TextView tvMaidanfs, TextView tvRenshu, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etJieshao = etJieshao;
    this.etJieshaoaoNum = etJieshaoaoNum;
    this.ivAdd = ivAdd;
    this.ivDelete = ivDelete;
    this.ivHongz = ivHongz;
    this.ivZhifuhongz = ivZhifuhongz;
    this.lBotom = lBotom;
    this.lKuaijiejs = lKuaijiejs;
    this.newPartyTitle = newPartyTitle;
    this.recyclerView = recyclerView;
    this.rlDizhi = rlDizhi;
    this.rlMaidan = rlMaidan;
    this.rlPartyTime = rlPartyTime;
    this.rlPartyreward = rlPartyreward;
    this.rlRenshu = rlRenshu;
    this.tvAddress = tvAddress;
    this.tvBotom = tvBotom;
    this.tvJiangliTag = tvJiangliTag;
    this.tvJuhuijl = tvJuhuijl;
    this.tvMaidanfs = tvMaidanfs;
    this.tvRenshu = tvRenshu;
    this.tvTime = tvTime;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityNewPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through as given and may be null.
    return ViewDataBinding.<ActivityNewPartyBinding>inflateInternal(inflater, R.layout.activity_new_party, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewPartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the view unattached.
    return ViewDataBinding.<ActivityNewPartyBinding>inflateInternal(inflater, R.layout.activity_new_party, null, false, component);
  }

  public static ActivityNewPartyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewPartyBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return (ActivityNewPartyBinding)bind(component, view, R.layout.activity_new_party);
  }
}
