/*
 * Connects the activity layout to its views and to two included sub-bindings, and passes every
 * rebind on to those children because it binds no variables of its own. The static tables tell
 * mapBindings which slot of the bindings array each include and each id-bearing view goes into.
 * The private constructor hands those slots to the parent class. A change reported by either child
 * sets a bit in mDirtyFlags. executeBindings clears the flags and then runs the pending bindings
 * of both children.
 */
package com.privilio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privilio.R;

public class ActivityZuixgzBindingImpl extends ActivityZuixgzBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The six slots match the count of 6 given to mapBindings. Include group 0 places the
        // navigation layout under the root LinearLayout in slot 2, and group 1 places the
        // empty-state layout under the RelativeLayout in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_navback"},
            new int[] {2},
            new int[] {R.layout.layout_navback});
        sIncludes.setIncludes(1, 
            new String[] {"empty_layout"},
            new int[] {3},
            new int[] {R.layout.empty_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no binding expressions still get slots, 4 and 5, so that they
        // can be passed to the parent constructor as typed fields.
        sViewsWithIds.put(R.id.smartLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityZuixgzBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityZuixgzBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, one per included binding, and it matches
        // ids 0 and 1 in onFieldChange. Each cast must agree with the slot numbers set in the
        // static block.
        super(bindingComponent, root, 2
            , (com.privilio.databinding.EmptyLayoutBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.privilio.app.view.SYHSmartRefreshLayout) bindings[4]
            , (com.privilio.databinding.LayoutNavbackBinding) bindings[2]
            );
        // Registering each included binding as contained lets the library send that child's rebind
        // requests through this binding.
        setContainedBinding(this.emptyView);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the layout marker that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.zuixTitle);
        // setRootTag stores this binding on the root view so that a later lookup on the same view
        // finds it.
        setRootTag(root);
        // The field initializer set every bit, and this call replaces them with 0x4 before the
        // first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed, so 0x4 alone marks a full rebind. The
                // child bindings are invalidated as well, so they also rebind everything.
                mDirtyFlags = 0x4L;
        }
        zuixTitle.invalidateAll();
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first, under the lock, and then each child is asked in turn.
            // Any pending work anywhere gives true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (zuixTitle.hasPendingBindings()) {
            return true;
        }
        if (emptyView.hasPendingBindings()) {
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
        zuixTitle.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the navigation include and 1 is the empty-state include. Any other id
        // is not tracked and returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeZuixTitle((com.privilio.databinding.LayoutNavbackBinding) object, fieldId);
            case 1 :
                return onChangeEmptyView((com.privilio.databinding.EmptyLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeZuixTitle(com.privilio.databinding.LayoutNavbackBinding ZuixTitle, int fieldId) {
        // Only field id 0 sets a bit here: 0x1 for this child, or 0x2 in onChangeEmptyView. Other
        // ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyView(com.privilio.databinding.EmptyLayoutBinding EmptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read because no view in this layout depends on
            // them. The only work is to run the children's bindings, the navigation one first.
            mDirtyFlags = 0;
        }
        executeBindingsOn(zuixTitle);
        executeBindingsOn(emptyView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): zuixTitle
        flag 1 (0x2L): emptyView
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
