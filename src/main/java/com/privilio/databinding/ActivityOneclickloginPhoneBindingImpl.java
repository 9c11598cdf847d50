/*
 * Implements the phone-login binding. The constructor maps the view tree into a seven-slot array,
 * keeps the views, links the included privacy binding and calls invalidateAll. Changes are kept as
 * bits in mDirtyFlags under the object lock. setOnClick sets one bit and requests a rebind.
 * executeBindings later takes and clears the bits, hands the one listener to three views when
 * needed, and always passes on to the included binding.
 */
package com.privilio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privilio.R;

public class ActivityOneclickloginPhoneBindingImpl extends ActivityOneclickloginPhoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots hold every view the constructor reads; the LinearLayout in slot 4 contains
        // the include that puts a binding of layout_privacy into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(4, 
            new String[] {"layout_privacy"},
            new int[] {5},
            new int[] {R.layout.layout_privacy});
        sViewsWithIds = new SparseIntArray();
        // The EditText is found by its id and placed in slot 6.
        sViewsWithIds.put(R.id.et_phoneNum, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    public ActivityOneclickloginPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityOneclickloginPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the included binding, handled
        // by onFieldChange.
        super(bindingComponent, root, 1
            , (com.privilio.databinding.LayoutPrivacyBinding) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Links the included binding to this one so that its rebinds are run from here.
        this.setContainedBinding(this.bingNumPrivacy);
        this.getCodeBtn.setTag(null);
        this.ivBack.setTag(null);
        this.ivDel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and the 0x6 mask in executeBindings includes it. As
                // a result, the first pass applies mOnClick, which is null until set, to all three
                // views.
                mDirtyFlags = 0x4L;
        }
        bingNumPrivacy.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bingNumPrivacy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the onClick variable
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
        bingNumPrivacy.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBingNumPrivacy((com.privilio.databinding.LayoutPrivacyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBingNumPrivacy(com.privilio.databinding.LayoutPrivacyBinding bingNumPrivacy, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x1 lies outside the 0x6 mask, so this change alone leaves the listeners
                        // as they are; returning true tells the caller the change was taken.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter running meanwhile sets
            // a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;

        // After setOnClick alone the flags are 0x2, and 0x2 & 0x6 is nonzero, so the listener is
        // applied to all three views.
        if ((dirtyFlags & 0x6L) != 0) {

            this.getCodeBtn.setOnClickListener(onClick);
            this.ivBack.setOnClickListener(onClick);
            this.ivDel.setOnClickListener(onClick);
        }
        // Runs on every pass, whatever the flags, so the included layout applies its own pending
        // changes.
        executeBindingsOn(bingNumPrivacy);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bingNumPrivacy
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
