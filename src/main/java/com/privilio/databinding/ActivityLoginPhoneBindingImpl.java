/*
 * Connects the phone-login layout's views to one click-listener variable and to an included
 * privacy layout. The public constructor collects the views into a seven-slot array through
 * mapBindings, and the private one hands the slots to the base fields, clears layout tags and
 * schedules a first bind. setOnClick, invalidateAll and the child-change callback each record work
 * as a bit in mDirtyFlags under the object lock. executeBindings takes and clears those bits, sets
 * the listener on three views when bit 0x2 or 0x4 is set, and then rebinds the included layout.
 */
package com.privilio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privilio.R;

public class ActivityLoginPhoneBindingImpl extends ActivityLoginPhoneBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root is 0, tagged views are 1 to 3, the container is 4, the included
        // privacy binding is 5 and the id-only phone field is 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(4, 
            new String[] {"layout_privacy"},
            new int[] {5},
            new int[] {R.layout.layout_privacy});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_phoneNum, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    public ActivityLoginPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLoginPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the included privacy binding becomes field
        // 0, the only id that onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.privilio.databinding.LayoutPrivacyBinding) bindings[5]
            );
        this.getCodeBtn.setTag(null);
        this.ivBack.setTag(null);
        this.ivDel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setContainedBinding(this.numLoginPrivacy);
        setRootTag(root);
        // Mask example: invalidateAll leaves 0x4, and 0x4 & 0x6 is nonzero, so the first pass
        // applies the listener even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        numLoginPrivacy.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (numLoginPrivacy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id changes nothing and returns false.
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
        numLoginPrivacy.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNumLoginPrivacy((com.privilio.databinding.LayoutPrivacyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNumLoginPrivacy(com.privilio.databinding.LayoutPrivacyBinding NumLoginPrivacy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 lies outside the 0x6 mask, so a child change alone leaves the
                    // listeners untouched while the child still rebinds.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting the flags in one locked step means a setter that runs during the
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            this.getCodeBtn.setOnClickListener(onClick);
            this.ivBack.setOnClickListener(onClick);
            this.ivDel.setOnClickListener(onClick);
        }
        executeBindingsOn(numLoginPrivacy);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): numLoginPrivacy
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
