/*
 * Turns a fragment_tongxl view tree into a binding and keeps its included empty-state binding in
 * step. mapBindings fills a five-slot array from the static tables: slot 0 the root
 * RelativeLayout, 1 a LinearLayout, 2 the include, 3 and 4 the views found by id. The constructor
 * keeps the two untyped containers in private fields, clears their tags, links the include and
 * marks itself dirty; rebinds clear mDirtyFlags and delegate to txlEmpty.
 */
package com.privilio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privilio.BR;
import com.privilio.R;

public class FragmentTongxlBindingImpl extends FragmentTongxlBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // empty_layout is registered under slot 0 and stored at slot 2, one past the LinearLayout.
        sIncludes.setIncludes(0, 
            new String[] {"empty_layout"},
            new int[] {2},
            new int[] {com.privilio.R.layout.empty_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayoutJiuing, 3);
        sViewsWithIds.put(R.id.meslist, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentTongxlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTongxlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order matches the superclass's sorted-name constructor, not the slot
        // numbers: slot 4 comes first, slot 2 last.
        super(bindingComponent, root, 1
            , (com.privilio.app.view.VerticalRecyclerView) bindings[4]
            , (com.privilio.app.view.SYHSmartRefreshLayout) bindings[3]
            , (com.privilio.databinding.EmptyLayoutBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Both containers have their tags cleared here, and setRootTag then marks the root with
        // this binding.
        this.mboundView1.setTag(null);
        setContainedBinding(this.txlEmpty);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) maps to no field; it only makes the binding pending so requestRebind
                // leads to executeBindings, after txlEmpty is invalidated too.
                mDirtyFlags = 0x2L;
        }
        txlEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (txlEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        txlEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTxlEmpty((com.privilio.databinding.EmptyLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTxlEmpty(com.privilio.databinding.EmptyLayoutBinding TxlEmpty, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Bit 0 marks a change reported by txlEmpty for all its properties.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before executeBindingsOn, so anything flagged while the include rebinds
            // stays set for the next pass; for example 0x3 becomes 0 here.
            mDirtyFlags = 0;
        }
        executeBindingsOn(txlEmpty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): txlEmpty
        flag 1 (0x2L): null
    flag mapping end*/
}
