/*
 * Binds the friend-info layout. mapBindings fills a 38-slot array from root, and the private
 * constructor gives 35 slots to the parent's fields while keeping two RelativeLayouts and an
 * included empty_layout binding for itself. One click listener, mOnClick, is attached to eight
 * views. setOnClick sets dirty bit 0x1, and invalidateAll replaces the flags with 0x2;
 * executeBindings takes and clears the flags under the object lock and reapplies the listener when
 * either bit is set. The included binding is invalidated, checked for pending work, given the
 * lifecycle owner and bound in step with this one.
 */
package com.privilio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privilio.R;

public class ActivityGetfriendinfoBindingImpl extends ActivityGetfriendinfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 38 is the slot array size; the RelativeLayout in slot 7 holds an include of
        // empty_layout, whose binding goes into slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(7, 
            new String[] {"empty_layout"},
            new int[] {10},
            new int[] {com.privilio.R.layout.empty_layout});
        // Views with an id but no bound value are found by id and put in slots 11 to 37, while
        // slots 0 to 9 come from the layout's own tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sYHSmartRefreshLayout, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.ivVipRound, 13);
        sViewsWithIds.put(R.id.tv_name, 14);
        sViewsWithIds.put(R.id.linView, 15);
        sViewsWithIds.put(R.id.ivVipTag, 16);
        sViewsWithIds.put(R.id.ll_xb, 17);
        sViewsWithIds.put(R.id.iv_xb, 18);
        sViewsWithIds.put(R.id.tv_nl, 19);
        sViewsWithIds.put(R.id.tv_id, 20);
        sViewsWithIds.put(R.id.tv_sign, 21);
        sViewsWithIds.put(R.id.conLikeJiu, 22);
        sViewsWithIds.put(R.id.ivJiuPic, 23);
        sViewsWithIds.put(R.id.tvFriendLikeJiu, 24);
        sViewsWithIds.put(R.id.ivJiuPic3, 25);
        sViewsWithIds.put(R.id.ivJiuPic2, 26);
        sViewsWithIds.put(R.id.ivJiuPic1, 27);
        sViewsWithIds.put(R.id.l_jiuling, 28);
        sViewsWithIds.put(R.id.tv_dingwei, 29);
        sViewsWithIds.put(R.id.tv_jiuyu, 30);
        sViewsWithIds.put(R.id.l_jiulingwkq, 31);
        sViewsWithIds.put(R.id.rvDynamic, 32);
        sViewsWithIds.put(R.id.linLahei, 33);
        sViewsWithIds.put(R.id.linBottom, 34);
        sViewsWithIds.put(R.id.iv_our_rel2, 35);
        sViewsWithIds.put(R.id.tv_our_rel2, 36);
        sViewsWithIds.put(R.id.tv_dashan, 37);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @Nullable
    private final com.privilio.databinding.EmptyLayoutBinding mboundView71;

    /**
     * -1L marks every bit dirty until the constructor's invalidateAll sets the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityGetfriendinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityGetfriendinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the exact type the parent declares, so a layout whose view in a
        // slot has another type fails here with ClassCastException; for example, slot 3 must hold
        // a CircleImageView for ivTx.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[35]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.privilio.app.view.VerticalRecyclerView) bindings[32]
            , (com.privilio.app.view.SYHSmartRefreshLayout) bindings[11]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags used during mapping on the eight views that get the listener, leaving
        // those tags free for other use.
        this.ivAlert.setTag(null);
        this.ivBack.setTag(null);
        this.ivMore.setTag(null);
        this.ivTx.setTag(null);
        this.llDashan.setTag(null);
        this.llOurRel2.setTag(null);
        // mboundView0 is the root view in slot 0, and mboundView7 is the container of the include;
        // neither has a public field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView71 = (com.privilio.databinding.EmptyLayoutBinding) bindings[10];
        setContainedBinding(this.mboundView71);
        this.rlDingwei.setTag(null);
        this.tvOurRel.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2 and schedules the first bind pass, which attaches whatever
        // mOnClick holds at that time, null if setOnClick has not yet run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, but 0x2 alone passes the 0x3 mask, so a dropped
                // 0x1 does not stop the listener from being reapplied.
                mDirtyFlags = 0x2L;
        }
        mboundView71.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts even when this binding's own flags are
        // clear.
        if (mboundView71.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 maps to a variable here; other ids return false and change nothing, and a
        // value that is not a listener throws ClassCastException in the cast.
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
        // Example: flags of 0x2 from construction become 0x3, and flags of 0 after a pass become
        // 0x1; either way the next pass rebinds the listener.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the included binding uses the same lifecycle owner.
        mboundView71.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed together under the lock, so a setOnClick during the pass
        // marks 0x1 again and the next pass picks it up.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;

        // All eight views share one listener, so the handler tells them apart by the view passed
        // to onClick, for example by its id.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivAlert.setOnClickListener(onClick);
            this.ivBack.setOnClickListener(onClick);
            this.ivMore.setOnClickListener(onClick);
            this.ivTx.setOnClickListener(onClick);
            this.llDashan.setOnClickListener(onClick);
            this.llOurRel2.setOnClickListener(onClick);
            this.rlDingwei.setOnClickListener(onClick);
            this.tvOurRel.setOnClickListener(onClick);
        }
        // Runs on every pass, regardless of this binding's own flags, so the included layout is
        // bound as well.
        executeBindingsOn(mboundView71);
    }
}
