/*
 * Concrete binding for activity_xieshabftc with three slots and no variables of its own. Its only
 * dynamic work is forwarding invalidation, lifecycle, pending checks and binding passes to the
 * included header binding. The header is contained and also observed as local field 0, so a change
 * in it sets a dirty bit here and schedules a pass that reruns the header.
 */
package com.privilio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privilio.R;

public class ActivityXieshabftcBindingImpl extends ActivityXieshabftcBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root LinearLayout that holds the include, 1 the header binding,
        // and 2 the RecyclerView found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_navback"},
            new int[] {1},
            new int[] {R.layout.layout_navback});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityXieshabftcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityXieshabftcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the slot used to observe the header.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.privilio.databinding.LayoutNavbackBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the header so it is rebound along with this binding.
        setContainedBinding(this.xieshangTitle);
        setRootTag(root);
        // Resets the all-ones starting flags to 0x2, the full-invalidate bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the header so a full refresh reaches its views.
        xieshangTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending header work also counts as pending here.
        if (xieshangTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for every id and stores nothing, since no variable field exists to receive
        // it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the header the same lifecycle owner as this binding.
        xieshangTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeXieshangTitle((com.privilio.databinding.LayoutNavbackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeXieshangTitle(com.privilio.databinding.LayoutNavbackBinding XieshangTitle, int fieldId) {
        // Field id 0, a change of the whole header, raises bit 0x1 and asks for a rebind by
        // returning true.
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
            // The flags are simply cleared because no view here depends on them; the pass exists
            // to run the header.
            mDirtyFlags = 0;
        }
        // The header checks its own flags and updates only what changed.
        executeBindingsOn(xieshangTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): xieshangTitle
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
