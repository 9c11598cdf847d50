/*
 * Implements the dialog_update binding with two independent variables, each with its own dirty
 * bit: onClick is 0x1 and item is 0x2, while invalidateAll sets 0x4. executeBindings copies and
 * clears the bits under the lock and reads item.getVersion() only when the item may have changed.
 * It then applies the listener to btnAgreed and btnCloseDialog when mask 0x5 matches, and the
 * version text to tvVersion when mask 0x6 matches. setVariable sends id 3 to setOnClick and id 1
 * to setItem, so each variable can be set by id or by its typed setter.
 */
package com.privilio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogUpdateBindingImpl extends DialogUpdateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, tvVersion at 1, btnAgreed at 2 and btnCloseDialog at 3. None
        // needs an id lookup, so sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.btnAgreed.setTag(null);
        this.btnCloseDialog.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvVersion.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks, 0x5 and 0x6, so one invalidation refreshes both the
                // listeners and the version text.
                mDirtyFlags = 0x4L;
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
        if (3 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (1 == variableId) {
            setItem((com.privilio.app.bean.UpdateInfoData.DataDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Setting only the item leaves 0x2, which matches 0x6 but not 0x5, so the next pass updates
     * tvVersion and leaves the click listeners alone.
     */
    public void setItem(@Nullable com.privilio.app.bean.UpdateInfoData.DataDTO Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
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
        com.privilio.app.bean.UpdateInfoData.DataDTO item = mItem;
        java.lang.String itemVersion = null;

        // Computed before any view update, so the getter runs at most once per pass. A null item
        // keeps itemVersion null, and that null is what reaches tvVersion.
        if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.version
                    itemVersion = item.getVersion();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            this.btnAgreed.setOnClickListener(onClick);
            this.btnCloseDialog.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, itemVersion);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
