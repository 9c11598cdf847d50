/*
 * Fills in the privacy layout binding: the constructor maps the inflated views into four slots,
 * and a dirty-flag word records which inputs changed. setOnClick and invalidateAll set bits and
 * request a rebind; executeBindings later takes and clears the bits under the object lock and, if
 * a relevant bit is set, installs the current listener on both agreement text views.
 */
package com.privilio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privilio.R;

public class LayoutPrivacyBindingImpl extends LayoutPrivacyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the checkbox is located by its id, in slot 3; the other views are found through
        // layout tags, which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cb_rule, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutPrivacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 is the root LinearLayout, 1 the user agreement text, 2 the privacy agreement
        // text, 3 the checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPrivacyagreement.setTag(null);
        this.tvUseragreement.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh, so the first executeBindings applies the listener
                // even if setOnClick was never called, which leaves both text views with a null
                // listener.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the onClick variable; any other id is reported as not handled by returning
        // false.
        if (3 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener onClick) {
        this.mOnClick = onClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings({"unchecked", "RedundantCast"})
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;

        // Mask 0x3 covers both bits: after setOnClick alone the flags are 0x1, and 0x1 & 0x3 is
        // nonzero, so the listener is reapplied.
        if ((dirtyFlags & 0x3L) != 0) {

            // Both text views share one listener, which must tell them apart by the view it
            // receives.
            this.tvPrivacyagreement.setOnClickListener(onClick);
            this.tvUseragreement.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
