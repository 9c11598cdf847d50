/*
 * Connects the act_main2 view tree to ActMain2Binding and applies its single variable. The
 * constructor walks the tree once with mapBindings, fills the parent's fields from the resulting
 * array and marks everything dirty. setOnClick stores the listener, sets a dirty bit and requests
 * a rebind. executeBindings takes and clears the dirty bits under the lock. If either the listener
 * bit or the initial bit is set, it puts the same listener on all four footer tabs.
 */
package com.privilio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privilio.R;

public class ActMain2BindingImpl extends ActMain2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression get fixed slots 5 to 15. Slots 0 to 4 hold
        // the root and the four footer tabs, which are found by their tags, as the setTag(null)
        // calls below show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 5);
        sViewsWithIds.put(R.id.iv_home, 6);
        sViewsWithIds.put(R.id.tv_home, 7);
        sViewsWithIds.put(R.id.iv_square, 8);
        sViewsWithIds.put(R.id.iv_square_hongd, 9);
        sViewsWithIds.put(R.id.tv_square, 10);
        sViewsWithIds.put(R.id.iv_mes, 11);
        sViewsWithIds.put(R.id.tv_chat_msg, 12);
        sViewsWithIds.put(R.id.tv_mes, 13);
        sViewsWithIds.put(R.id.iv_my, 14);
        sViewsWithIds.put(R.id.tv_my, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActMain2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size, one slot for each view index from 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActMain2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: this layout observes no observable objects, which is why
        // onFieldChange never returns true.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            );
        // Clearing the tags used for lookup leaves each view's tag free for other code.
        this.footerHome.setTag(null);
        this.footerMes.setTag(null);
        this.footerMy.setTag(null);
        this.footerSquare.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so that a later bind on the same view can find it.
        setRootTag(root);
        // Runs last, so the first executeBindings pass sets the current listener, null at first,
        // on every tab.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone is enough, because executeBindings tests
                // the 0x3 mask.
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
        // Id 3 is the onClick variable, the same id later passed to notifyPropertyChanged. Any
        // other id is ignored and reported with false.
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
            // Bit 0x1 is the onClick flag that executeBindings tests.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setOnClick calls before the next pass lead to one bind.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No local fields exist, so no field change can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared inside the lock. A setOnClick that arrives during
            // binding then sets a fresh bit and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The 0x3 mask covers the listener bit and the initial bit. A null listener here
            // clears any listener the tab had before.
            this.footerHome.setOnClickListener(onClick);
            this.footerMes.setOnClickListener(onClick);
            this.footerMy.setOnClickListener(onClick);
            this.footerSquare.setOnClickListener(onClick);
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
