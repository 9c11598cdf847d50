/*
 * Concrete binding for activity_sheikgw. It maps the inflated hierarchy into typed fields and
 * keeps dirty bits for the click listener, the included empty-layout binding and full refreshes.
 * Setters and change callbacks set bits under the object's lock and request a rebind.
 * executeBindings then applies the listener only to the two views tagged for it and rebinds the
 * include. Invalidation, the pending-binding check and the lifecycle owner are passed on to the
 * included binding, so it stays in step with this one.
 */
package com.privilio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privilio.R;

public class ActivitySheikgwBindingImpl extends ActivitySheikgwBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are ten slots: 0 is the root, 1 and 2 are tagged views, 3 is the empty_layout
        // include under the root, and 4 to 9 are views found by their R.id values through
        // sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"empty_layout"},
            new int[] {3},
            new int[] {R.layout.empty_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.headerView, 5);
        sViewsWithIds.put(R.id.smartLayout, 6);
        sViewsWithIds.put(R.id.sheiRv, 7);
        sViewsWithIds.put(R.id.blurView, 8);
        sViewsWithIds.put(R.id.linBottom, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySheikgwBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySheikgwBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the field order; each cast takes the slot assigned above.
        // For example, tvTitle comes from slot 4 through its id and blurView from slot 8.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (com.privilio.databinding.EmptyLayoutBinding) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.privilio.app.view.SYHSmartRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared only on btnJiesuo, ivBack and the root, the views mapped from binding
        // tags; the views listed in sViewsWithIds are left as they are.
        this.btnJiesuo.setTag(null);
        setContainedBinding(this.emptyView);
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial value with 0x4 and schedules the first pass, so both
        // views get the listener, possibly null, even if setOnClick is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting the bits with 0x4 is enough, because 0x4 already falls inside the
                // 0x6 mask that governs the listener.
                mDirtyFlags = 0x4L;
        }
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding is still reported as pending while the included empty-layout binding has
        // unapplied work, even when its own flags are zero.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 matches the id that setOnClick passes to notifyPropertyChanged. Any other
        // id returns false and changes nothing.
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyView((com.privilio.databinding.EmptyLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyView(com.privilio.databinding.EmptyLayoutBinding EmptyView, int fieldId) {
        // Only field id 0 from the include marks bit 0x1. Since 0x1 is outside the listener mask,
        // that bit leads only to the include being rebound.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and reset atomically, so changes that arrive during this pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Only btnJiesuo and ivBack get the listener; the list, refresh layout and other views
            // are not touched here. Example: setOnClick sets 0x2, and 0x2 & 0x6 = 0x2, so both
            // calls run.
            this.btnJiesuo.setOnClickListener(onClick);
            this.ivBack.setOnClickListener(onClick);
        }
        // Runs on every pass, after the listener step, so the include applies its own pending
        // bindings together with this one's.
        executeBindingsOn(emptyView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyView
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
