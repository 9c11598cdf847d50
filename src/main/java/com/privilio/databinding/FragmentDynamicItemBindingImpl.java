/*
 * Concrete binding for fragment_dynamic_item that owns the included empty_layout binding and
 * forwards its lifecycle calls to it. Its own layout has no expressions, so its pass only clears
 * flags and then runs the child's pass through executeBindingsOn. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each act on this binding and then on dynamicEmptyView.
 * As a result the pair refreshes, reports pending work and shares a lifecycle owner as one unit.
 * The child is registered as observed field 0, and its change notifications arrive at
 * onFieldChange.
 */
package com.privilio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privilio.R;

public class FragmentDynamicItemBindingImpl extends FragmentDynamicItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots. setIncludes says the include inside the root (slot 0) is the layout
        // empty_layout, and its binding goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"empty_layout"},
            new int[] {1},
            new int[] {R.layout.empty_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 are found by id, leaving slot 0 for the root and slot 1 for the included
        // binding.
        sViewsWithIds.put(R.id.refreshLayoutfujin, 2);
        sViewsWithIds.put(R.id.fujinVerticalView, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentDynamicItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDynamicItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves one observed field, used at index 0 for dynamicEmptyView.
        super(bindingComponent, root, 1
            , (com.privilio.databinding.EmptyLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.privilio.app.view.SYHSmartRefreshLayout) bindings[2]
            );
        // Registers the child as a contained binding, so its notifications reach onFieldChange as
        // local field 0 and can mark this binding dirty.
        setContainedBinding(this.dynamicEmptyView);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes both layouts rebind, not only this one.
        dynamicEmptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding counts as pending here too.
        if (dynamicEmptyView.hasPendingBindings()) {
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
        // Passes the same owner to the child so both bindings share one lifecycle owner.
        dynamicEmptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, mapped to dynamicEmptyView; any other index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDynamicEmptyView((com.privilio.databinding.EmptyLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDynamicEmptyView(com.privilio.databinding.EmptyLayoutBinding DynamicEmptyView, int fieldId) {
        // Only field id 0 from the child sets bit 0x1 and returns true, reporting the change as
        // handled; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Both bits are dropped unread, because this layout binds nothing itself.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings now, as part of this pass, rather than on its own
        // schedule.
        executeBindingsOn(dynamicEmptyView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dynamicEmptyView
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
