/*
 * Connects one inflated screen layout to its binding object. mapBindings collects five slots of
 * views and an included privacy-layout binding, and one click listener is attached to the
 * loginotherBtn text view. State lives in the mDirtyFlags bit mask under the object lock:
 * setOnClick sets 0x2, a whole-object change in the included binding sets 0x1, and invalidateAll
 * resets the mask to 0x4. executeBindings takes and clears the mask, reapplies the listener when
 * 0x2 or 0x4 was set, then runs the included binding's own pending work.
 */
package com.privilio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privilio.R;

public class ActivityOneClickBindBindingImpl extends ActivityOneClickBindBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in all; the view in slot 2 holds the included layout, whose binding is stored
        // in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(2, 
            new String[] {"layout_privacy"},
            new int[] {3},
            new int[] {R.layout.layout_privacy});
        sViewsWithIds = new android.util.SparseIntArray();
        // appPri carries no binding expression, so mapBindings finds it by id and stores it in
        // slot 4.
        sViewsWithIds.put(R.id.appPri, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ActivityOneClickBindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityOneClickBindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: the included binding, reported to onFieldChange
        // as local field 0. Each cast index must match the slot plan set up in the static block.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (com.privilio.databinding.LayoutPrivacyBinding) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        setContainedBinding(this.bindPrivacy);
        // Clears the tag that marked this view for mapBindings, which leaves the tag free once the
        // view has been captured.
        this.loginotherBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x4 passes the mask test in executeBindings, so older
                // bits need not be kept.
                mDirtyFlags = 0x4L;
        }
        bindPrivacy.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bindPrivacy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the same id that setOnClick passes to notifyPropertyChanged; any other id leaves
        // state untouched and returns false.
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
            // The listener is not attached here. Bit 0x2 makes the next executeBindings attach it,
            // and requestRebind schedules that pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bindPrivacy.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBindPrivacy((com.privilio.databinding.LayoutPrivacyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBindPrivacy(com.privilio.databinding.LayoutPrivacyBinding BindPrivacy, int fieldId) {
        // Only fieldId 0, the whole-object change, marks this binding dirty; a change to a single
        // property of the child returns false and requests nothing.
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
            // Copying and clearing in one locked step means a setOnClick that races with this pass
            // sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Mask 0x6 is onClick (0x2) plus invalidate (0x4). Example: after setOnClick alone,
            // flags 0x2 & 0x6 = 0x2, so the listener is set; a child-only change (0x1) gives 0 and
            // skips it.
            this.loginotherBtn.setOnClickListener(onClick);
        }
        // Runs regardless of this object's flags; the child checks its own pending work.
        executeBindingsOn(bindPrivacy);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bindPrivacy
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
