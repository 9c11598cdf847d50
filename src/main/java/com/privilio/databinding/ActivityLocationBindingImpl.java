/*
 * Implements the location screen's binding with a single variable, the click listener, which is
 * attached to the delete and locate icons and three text views. setOnClick, or setVariable with id
 * 3, sets bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2. executeBindings
 * applies the listener when either bit is set. The layout has no included layouts and no observed
 * fields.
 */
package com.privilio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLocationBindingImpl extends ActivityLocationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are mapped by id into slots 6 to 12. Slots 1 to 5 hold
        // the tagged clickable views and slot 0 the root, giving 13 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.privilio.R.id.bmapView, 6);
        sViewsWithIds.put(com.privilio.R.id.view_center, 7);
        sViewsWithIds.put(com.privilio.R.id.img_location_point, 8);
        sViewsWithIds.put(com.privilio.R.id.ll_input_out, 9);
        sViewsWithIds.put(com.privilio.R.id.et_search, 10);
        sViewsWithIds.put(com.privilio.R.id.lvLocation, 11);
        sViewsWithIds.put(com.privilio.R.id.locationProgressBar, 12);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Zero local fields means nothing observable is bound, which is why onFieldChange always
     * returns false.
     */
    private ActivityLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.baidu.mapapi.map.MapView) bindings[6]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.ListView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            );
        // Clears the binding tags used during mapping, now that the views are held in fields.
        this.ivDel.setTag(null);
        this.ivLocation.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvQx.setTag(null);
        this.tvSend.setTag(null);
        this.tvTuic.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 stands for a full rebind. It falls inside the 0x3 mask, so the listener is reapplied
     * on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 3 is accepted. Other ids return false and leave the listener unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the dirty bits under the lock, then reads mOnClick once. Example: after
     * setOnClick(l) the bits are 0x1, 0x1 & 0x3 is nonzero, and all five views get l. With no bits
     * set, no view is touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivDel.setOnClickListener(onClick);
            this.ivLocation.setOnClickListener(onClick);
            this.tvQx.setOnClickListener(onClick);
            this.tvSend.setOnClickListener(onClick);
            this.tvTuic.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
