/*
 * Binds a details screen of 47 slots: twelve views tagged for binding (0–11), an included
 * empty-layout binding in slot 12 nested in the slot-3 LinearLayout, and 34 views located by id
 * (13–46). One click listener, set through setOnClick or setVariable id 3, is attached to ten of
 * the views: ivBack, ivMore, llApplyOutCancel and seven text views. The mDirtyFlags mask, guarded
 * by the object lock, tracks three bits: 0x1 for an included-binding change, 0x2 for a listener
 * change and 0x4 for a full invalidate. executeBindings consumes the mask, rewires the listener
 * when 0x2 or 0x4 is set, then executes the included binding. Invalidation, pending checks and the
 * lifecycle owner are forwarded to that included binding.
 */
package com.privilio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privilio.R;

public class ActivityPartyDetailsBindingImpl extends ActivityPartyDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 47 is the total slot count and must equal the length passed to mapBindings below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(47);
        // The view in slot 3 hosts the included empty_layout; its binding goes to slot 12.
        sIncludes.setIncludes(3, 
            new String[] {"empty_layout"},
            new int[] {12},
            new int[] {R.layout.empty_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views named here have no binding expression. mapBindings finds each one by id and puts
        // it in the slot given, 13 through 46.
        sViewsWithIds.put(R.id.tvTitle, 13);
        sViewsWithIds.put(R.id.nestedScrollView, 14);
        sViewsWithIds.put(R.id.ivFengm, 15);
        sViewsWithIds.put(R.id.ivZhuangtai, 16);
        sViewsWithIds.put(R.id.ivHz, 17);
        sViewsWithIds.put(R.id.tvTitle1, 18);
        sViewsWithIds.put(R.id.tvContent, 19);
        sViewsWithIds.put(R.id.tvType, 20);
        sViewsWithIds.put(R.id.tvType1, 21);
        sViewsWithIds.put(R.id.line1, 22);
        sViewsWithIds.put(R.id.tvTime, 23);
        sViewsWithIds.put(R.id.tvAddress, 24);
        sViewsWithIds.put(R.id.tvDis, 25);
        sViewsWithIds.put(R.id.tvJiangli, 26);
        sViewsWithIds.put(R.id.tvNum, 27);
        sViewsWithIds.put(R.id.otherLine1, 28);
        sViewsWithIds.put(R.id.lKazhu, 29);
        sViewsWithIds.put(R.id.ivHead, 30);
        sViewsWithIds.put(R.id.ivVipRound, 31);
        sViewsWithIds.put(R.id.tvName, 32);
        sViewsWithIds.put(R.id.ivVipTag, 33);
        sViewsWithIds.put(R.id.ivSex, 34);
        sViewsWithIds.put(R.id.tvAge, 35);
        sViewsWithIds.put(R.id.tvChatMsg, 36);
        sViewsWithIds.put(R.id.otherLine2, 37);
        sViewsWithIds.put(R.id.lTitle2, 38);
        sViewsWithIds.put(R.id.tvTitle2, 39);
        sViewsWithIds.put(R.id.tvCount2, 40);
        sViewsWithIds.put(R.id.vLine2, 41);
        sViewsWithIds.put(R.id.verticalRecyclerView, 42);
        sViewsWithIds.put(R.id.lBaoming, 43);
        sViewsWithIds.put(R.id.myLBaoming, 44);
        sViewsWithIds.put(R.id.myLine1, 45);
        sViewsWithIds.put(R.id.myLine2, 46);
    }
    /**
     * Root view of the layout, slot 0.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Kept private instead of being passed to the base class. This class forwards invalidateAll,
     * hasPendingBindings, the lifecycle owner and execution to it.
     */
    @Nullable
    private final com.privilio.databinding.EmptyLayoutBinding mboundView31;

    public ActivityPartyDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 47-slot array from the root's view tree, using sIncludes and
        // sViewsWithIds to place included bindings and id-found views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private ActivityPartyDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so each index
        // must be checked against the static slot plan whenever the layout changes. The 1 is the
        // count of observed fields: the included binding, as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[38]
            , (android.view.View) bindings[22]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[44]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[46]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[37]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[41]
            , (com.privilio.app.view.VerticalRecyclerView) bindings[42]
            );
        // Clearing the marker tags of the views bound here frees each tag for app use once
        // mapBindings has captured the view.
        this.ivBack.setTag(null);
        this.ivMore.setTag(null);
        this.llApplyOutCancel.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (com.privilio.databinding.EmptyLayoutBinding) bindings[12];
        // Makes the included binding a child of this one so its rebinds are driven from this
        // binding.
        setContainedBinding(this.mboundView31);
        this.myTvQul.setTag(null);
        this.myTvQuxiao.setTag(null);
        this.myTvStatus.setTag(null);
        this.tvQiand.setTag(null);
        this.tvQul.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTuichu.setTag(null);
        setRootTag(root);
        // Sets the dirty mask so the first executeBindings wires the current listener, null at
        // this point, onto all ten views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: bit 0x4 passes the 0x6 test in executeBindings, so it covers
                // any pending 0x2.
                mDirtyFlags = 0x4L;
        }
        // The included layout is invalidated too, so the next pass also redraws it.
        mboundView31.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here.
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 matches the id setOnClick notifies; other ids return false and leave state
        // unchanged.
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
            // Marks only the listener bit. The views get the listener on the next executeBindings,
            // which requestRebind schedules.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included layout on the same lifecycle owner as this binding.
        mboundView31.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMboundView31((com.privilio.databinding.EmptyLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMboundView31(com.privilio.databinding.EmptyLayoutBinding MboundView31, int fieldId) {
        // Only fieldId 0, the whole-object change, dirties this binding; a single-property change
        // in the child returns false.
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
            // Flags are copied and cleared together under the lock, so a listener set during this
            // pass marks a new bit rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Mask 0x6 is the listener bit plus the invalidate bit. Example: flags 0x1 from a
            // child change alone give 0x1 & 0x6 = 0, so the ten listeners are left as they are;
            // 0x4 from invalidateAll gives 0x4 and resets all ten.
            this.ivBack.setOnClickListener(onClick);
            this.ivMore.setOnClickListener(onClick);
            this.llApplyOutCancel.setOnClickListener(onClick);
            this.myTvQul.setOnClickListener(onClick);
            this.myTvQuxiao.setOnClickListener(onClick);
            this.myTvStatus.setOnClickListener(onClick);
            this.tvQiand.setOnClickListener(onClick);
            this.tvQul.setOnClickListener(onClick);
            this.tvStatus.setOnClickListener(onClick);
            this.tvTuichu.setOnClickListener(onClick);
        }
        // Executed on every pass; the included binding decides from its own flags whether anything
        // changes.
        executeBindingsOn(mboundView31);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mboundView31
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
