/*
 * Declares the group-settings screen's binding: nine public references set once by the
 * constructor, a bindable click listener, and static inflate and bind factories. The factories
 * delegate to ViewDataBinding with R.layout.activity_groupsetting and cast the result to this
 * type. setOnClick is abstract, so any instance is a subclass that supplies it. One of the nine
 * references is a binding object rather than a view.
 */
package com.privilio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privilio.R;

public abstract class ActivityGroupsettingBinding extends ViewDataBinding {
    /**
     * This field holds a LayoutNavbackBinding instead of a view, so the included layout's views
     * are reached through this object and have no fields here.
     */
    @NonNull
    public final LayoutNavbackBinding gSettingTitle;
    @NonNull
    public final androidx.constraintlayout.utils.widget.ImageFilterView ivGidAvater;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout rlClearMes;
    @NonNull
    public final android.widget.RelativeLayout rlComplain;
    /**
     * stbQuiet uses the app's own SwitchButton class, so the layout's view must be of that type
     * for the cast that fills this field to succeed.
     */
    @NonNull
    public final com.privilio.app.view.SwitchButton stbQuiet;
    @NonNull
    public final android.widget.TextView tvGname;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.widget.TextView tvTuichuql;
  // bind variables
  @Bindable
  protected View.OnClickListener mOnClick;
  // getters
  public View.OnClickListener getOnClick() { return mOnClick;}
  // setters
  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

    /**
     * View arguments are assigned in the order the fields are declared, and _localFieldCount is
     * passed to ViewDataBinding unchanged.
     */
    protected ActivityGroupsettingBinding(@Nullable Object _bindingComponent,
        @NonNull android.view.View _root, int _localFieldCount
        , LayoutNavbackBinding gSettingTitle
        , androidx.constraintlayout.utils.widget.ImageFilterView ivGidAvater
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.RelativeLayout rlClearMes
        , android.widget.RelativeLayout rlComplain
        , com.privilio.app.view.SwitchButton stbQuiet
        , android.widget.TextView tvGname
        , android.widget.TextView tvNum
        , android.widget.TextView tvTuichuql
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gSettingTitle = gSettingTitle;
        this.ivGidAvater = ivGidAvater;
        this.recyclerView = recyclerView;
        this.rlClearMes = rlClearMes;
        this.rlComplain = rlComplain;
        this.stbQuiet = stbQuiet;
        this.tvGname = tvGname;
        this.tvNum = tvNum;
        this.tvTuichuql = tvTuichuql;
    }

        /**
         * Uses DataBindingUtil's default component, which is null unless the app has set one.
         */
        @NonNull
        public static ActivityGroupsettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        @Deprecated
        public static ActivityGroupsettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
            return (ActivityGroupsettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_groupsetting, root, attachToRoot, component);
        }
        @NonNull
        public static ActivityGroupsettingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
            return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
        /**
         * Inflates with no parent and attachToRoot false, so the root view has no parent layout
         * parameters until it is added somewhere.
         */
        @NonNull
        @Deprecated
        public static ActivityGroupsettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
            return (ActivityGroupsettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_groupsetting, null, false, component);
        }
        /**
         * Binds an activity_groupsetting hierarchy that is already inflated, without inflating it
         * again.
         */
        public static ActivityGroupsettingBinding bind(@NonNull android.view.View view) {
            return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
        @Deprecated
        public static ActivityGroupsettingBinding bind(@NonNull android.view.View view, @Nullable Object component) {
            return (ActivityGroupsettingBinding)bind(component, view, R.layout.activity_groupsetting);
        }

}
