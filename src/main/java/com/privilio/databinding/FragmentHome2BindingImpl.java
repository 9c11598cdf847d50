/*
 * Concrete binding for fragment_home2 that installs one shared click listener on ivAdparty,
 * rlJiuing, rlJuhui and tvJiuJs. The constructor fills an eleven-slot array with mapBindings,
 * hands the views to the superclass, clears binding tags on the tag-found views and marks the
 * binding dirty. setOnClick, also reached through setVariable id 3, stores the listener and sets
 * bit 0x1. executeBindings takes and clears the flags under the lock and, if bit 0x1 or 0x2 is
 * set, assigns the listener to all four views. The other views are only found.
 */
package com.privilio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privilio.R;

public class FragmentHome2BindingImpl extends FragmentHome2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 10 are found by id. Slots 0 to 4 (root, rlJiuing, rlJuhui, tvJiuJs,
        // ivAdparty) are found by binding tag, matching the tags cleared in the constructor.
        sViewsWithIds.put(R.id.tvJiuing, 5);
        sViewsWithIds.put(R.id.linJiuing, 6);
        sViewsWithIds.put(R.id.tvJuhui, 7);
        sViewsWithIds.put(R.id.linJuhui, 8);
        sViewsWithIds.put(R.id.linJiujs, 9);
        sViewsWithIds.put(R.id.home_content, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHome2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indices 0 to 10; homeContent in slot 10 is the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentHome2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not slot order; for example,
        // homeContent comes first, from slot 10.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.ivAdparty.setTag(null);
        // The root is kept only to clear its binding tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlJiuing.setTag(null);
        this.rlJuhui.setTag(null);
        this.tvJiuJs.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1, but 0x2 passes the same 0x3
                // mask, so the listener is applied anyway.
                mDirtyFlags = 0x2L;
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
        // Other ids return false and leave the binding unchanged.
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
            // Locked so this bit is not lost if executeBindings is reading and clearing the flags
            // at the same time.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear about id 3 now; the views change only in the later rebind.
        notifyPropertyChanged(3);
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
            // Reading and clearing together means a later setter starts a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read outside the lock, so a pass uses whichever listener is stored at that moment; a
        // newer listener set afterwards also sets the flag again.
        android.view.View.OnClickListener onClick = mOnClick;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setOnClick(l) the flags are 0x1, and 0x1 & 0x3 is 1, so all four
            // views get l. After invalidateAll they are 0x2, and the same four calls run.
            this.ivAdparty.setOnClickListener(onClick);
            this.rlJiuing.setOnClickListener(onClick);
            this.rlJuhui.setOnClickListener(onClick);
            this.tvJiuJs.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
