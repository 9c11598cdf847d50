/*
 * Links a fragment layout whose root is a RelativeLayout to its view references and gives three of
 * its views one shared click listener. The constructor gathers the views into a slot array, clears
 * their binding tags and marks everything dirty. setOnClick stores the listener and sets a dirty
 * bit. executeBindings later reads and clears the bits under the object lock and, if either bit is
 * set, assigns the listener. The dirty word is the only state shared between the setter and the
 * rebind pass.
 */
package com.privilio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privilio.R;

public class FragmentJiujuBindingImpl extends FragmentJiujuBinding {

    /**
     * The layout includes no sub-layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives each view id its slot in the bindings array. Slots 4 to 11 come from this table
        // and slots 0 to 3 come from the layout's binding tags, which is why mapBindings is asked
        // for 12 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.consLayout, 4);
        sViewsWithIds.put(R.id.tv_juhui, 5);
        sViewsWithIds.put(R.id.iv_qdjtwz, 6);
        sViewsWithIds.put(R.id.tv_dingwei, 7);
        sViewsWithIds.put(R.id.ivJt, 8);
        sViewsWithIds.put(R.id.rvJiuJu, 9);
        sViewsWithIds.put(R.id.linEmpty, 10);
        sViewsWithIds.put(R.id.emptyIcon, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentJiujuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the filled slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentJiujuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Removes the binding markers that mapBindings used to find these views, which leaves each
        // tag free again.
        this.btnAnquan.setTag(null);
        this.ivAdparty.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlDingweiNav.setTag(null);
        // Tags the root with this binding so that a later lookup from the root view finds it.
        setRootTag(root);
        // Overwrites the all-ones start value with only the invalidate bit and schedules the first
        // pass, so the listeners are assigned even if setOnClick is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. A pending onClick bit is dropped because bit 1
                // alone already makes executeBindings assign every listener.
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
        // 3 is the variable id this layout sends to setOnClick. Any other id returns false so the
        // caller knows the value was not taken. A value that is not a View.OnClickListener fails
        // the cast with ClassCastException.
        if (3 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // The bit is set under the lock so it cannot be lost while executeBindings reads and
            // clears the word.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed up is 0), so a field
        // change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen in one locked step. A setter that runs after this leaves
            // its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener OnClick = mOnClick;

        // Example: after setOnClick alone the word is 0x1, and 0x1 & 0x3 = 1, so the three views
        // get the listener. With 0 nothing is touched, and a null listener is passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnAnquan.setOnClickListener(OnClick);
            this.ivAdparty.setOnClickListener(OnClick);
            this.rlDingweiNav.setOnClickListener(OnClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
