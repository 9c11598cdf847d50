/*
 * Concrete binding for activity_account_security: it finds the clickable row, the phone text view
 * and the included layout_navback binding, sets the current click listener on rlZhzx, and keeps
 * the include in step. mDirtyFlags carries 0x1 when the included binding reports a change, 0x2
 * when setOnClick runs and 0x4 for full invalidation. executeBindings reads and clears the mask
 * under the object lock, reassigns the listener only for bits 0x2 or 0x4, and always ends by
 * rebinding the child. Invalidation, the pending check and the lifecycle owner are passed to the
 * child as well, so the two stay consistent.
 */
package com.privilio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privilio.R;

public class ActivityAccountSecurityBindingImpl extends ActivityAccountSecurityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: root at 0, rlZhzx at 1, the include at 2 and tvPhone at 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The navbar include sits inside the root (slot 0) and its binding fills slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_navback"},
            new int[] {2},
            new int[] {R.layout.layout_navback});
        sViewsWithIds = new android.util.SparseIntArray();
        // tvPhone carries no expression and so is located by id rather than by tag.
        sViewsWithIds.put(R.id.tvPhone, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAccountSecurityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSecurityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included binding watched as field 0; the casts follow slot order,
        // not field order.
        super(bindingComponent, root, 1
            , (com.privilio.databinding.LayoutNavbackBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Attaching the child to this binding is what makes its changes arrive at onFieldChange.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the tagged views have their tags cleared; tvPhone, found by id, is not touched.
        this.rlZhzx.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set; the child is brought up to date by the direct invalidation
                // that follows.
                mDirtyFlags = 0x4L;
        }
        // Without this the navbar would not be redrawn when the parent is fully invalidated.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the child alone still counts as pending for the parent.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 3; anything else returns false and changes nothing.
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
            // 0x2 is the listener bit, since 0x1 is reserved for changes from the included
            // binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same lifecycle owner as the parent.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the include; other local field ids fall through to false.
                return onChangeIncludeTitle((com.privilio.databinding.LayoutNavbackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.privilio.databinding.LayoutNavbackBinding IncludeTitle, int fieldId) {
        // Only field id 0 from the child raises 0x1; other ids return false and cause no rebind.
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
            dirtyFlags = mDirtyFlags;
            // A setter that runs while this pass is in progress sets bits in the zeroed mask,
            // which leads to another pass instead of being lost.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: mask 0x4 from invalidateAll gives 0x4 & 0x6 nonzero, so the row receives
            // mOnClick; a mask of 0x1 alone skips this and only the child rebinds.
            this.rlZhzx.setOnClickListener(onClick);
        }
        // Runs on every pass, after the row, so the navbar is refreshed in the same frame.
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
