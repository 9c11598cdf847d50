/*
 * Binds the fragment's views to fields, puts one click listener on three of them and drives an
 * embedded empty_layout binding. The constructor collects the view tree into a 44-slot array,
 * hands the slots to the base class and marks everything dirty. setOnClick, invalidateAll and
 * changes reported by the empty view each set a bit in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock, reapplies the listener when
 * bit 0x2 or 0x4 is set, and always runs the empty view's own bindings.
 */
package com.privilio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privilio.R;

public class FragmentZaiHeJiuBindingImpl extends FragmentZaiHeJiuBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 44 matches the slot count passed to mapBindings: slot 4 holds the include, 5 to 43
        // hold the ids listed below, and slots 0 to 3 are not in the id table.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(44);
        // Root view index 0 contains one include of empty_layout, and its binding goes into slot
        // 4.
        sIncludes.setIncludes(0, 
            new String[] {"empty_layout"},
            new int[] {4},
            new int[] {R.layout.empty_layout});
        // Maps each view id to the slot the constructor reads it from, for example R.id.rvJiuyou
        // to 43.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.noOpenAndSign, 5);
        sViewsWithIds.put(R.id.tv1, 6);
        sViewsWithIds.put(R.id.tvStartTime, 7);
        sViewsWithIds.put(R.id.tv2, 8);
        sViewsWithIds.put(R.id.linOnAndNoSgin, 9);
        sViewsWithIds.put(R.id.myAvater, 10);
        sViewsWithIds.put(R.id.image1, 11);
        sViewsWithIds.put(R.id.image2, 12);
        sViewsWithIds.put(R.id.image3, 13);
        sViewsWithIds.put(R.id.linHead1, 14);
        sViewsWithIds.put(R.id.circle1, 15);
        sViewsWithIds.put(R.id.linHead2, 16);
        sViewsWithIds.put(R.id.circle2, 17);
        sViewsWithIds.put(R.id.linHead3, 18);
        sViewsWithIds.put(R.id.circle3, 19);
        sViewsWithIds.put(R.id.linHead4, 20);
        sViewsWithIds.put(R.id.circle4, 21);
        sViewsWithIds.put(R.id.linHead5, 22);
        sViewsWithIds.put(R.id.circle5, 23);
        sViewsWithIds.put(R.id.linHead6, 24);
        sViewsWithIds.put(R.id.circle6, 25);
        sViewsWithIds.put(R.id.linHead7, 26);
        sViewsWithIds.put(R.id.circle7, 27);
        sViewsWithIds.put(R.id.linHead8, 28);
        sViewsWithIds.put(R.id.circle8, 29);
        sViewsWithIds.put(R.id.ivStar1, 30);
        sViewsWithIds.put(R.id.ivStar2, 31);
        sViewsWithIds.put(R.id.ivStar3, 32);
        sViewsWithIds.put(R.id.ivStar4, 33);
        sViewsWithIds.put(R.id.ivStar5, 34);
        sViewsWithIds.put(R.id.ivStar6, 35);
        sViewsWithIds.put(R.id.linSign, 36);
        sViewsWithIds.put(R.id.tvSignCount, 37);
        sViewsWithIds.put(R.id.smartLayout, 38);
        sViewsWithIds.put(R.id.appBarLayout, 39);
        sViewsWithIds.put(R.id.llLocationInfo, 40);
        sViewsWithIds.put(R.id.tvLocationInfo, 41);
        sViewsWithIds.put(R.id.tvJiuyu, 42);
        sViewsWithIds.put(R.id.rvJiuyou, 43);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentZaiHeJiuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 44-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private FragmentZaiHeJiuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local fields, and onFieldChange treats index 0 as the empty view.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[39]
            , (android.widget.TextView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[15]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[17]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[19]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[21]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[23]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[25]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[27]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.privilio.databinding.EmptyLayoutBinding) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[40]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (com.privilio.app.view.SYHSmartRefreshLayout) bindings[38]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags on these views and on the root once mapping is done, so the tag is free
        // for other code.
        this.btnSign.setTag(null);
        this.consLocation.setTag(null);
        // Marks this binding as the container of the included empty view.
        setContainedBinding(this.emptyView);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvJiuJs.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of the flags with bit 0x4, so the first
        // executeBindings applies whatever mOnClick holds at that point.
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than ORing them, which drops a pending 0x1 or 0x2. That loss
     * does no harm, because 0x4 alone makes executeBindings reapply the listener, and the empty
     * view is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        emptyView.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit or the empty view still has work pending; the
     * lock covers only the read of the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 3, the id that setOnClick also announces. A value of another type
     * fails the cast with ClassCastException, and every other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener, sets bit 0x2, notifies observers of id 3 and schedules a rebind. The
     * views keep their old listener until executeBindings runs.
     */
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
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags inside the lock, so a change that arrives during the update
     * lands in a fresh set and triggers another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // One listener object serves all three views, and its onClick receives the View that
            // was clicked.
            this.btnSign.setOnClickListener(onClick);
            this.consLocation.setOnClickListener(onClick);
            this.tvJiuJs.setOnClickListener(onClick);
        }
        // Runs whatever the mask holds, so the empty view applies its own pending bindings.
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
