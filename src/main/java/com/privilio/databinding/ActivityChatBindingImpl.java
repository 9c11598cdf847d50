/*
 * Implements the activity_chat binding by mapping the inflated tree into an array of views,
 * filling the base class fields from that array and keeping a bit mask of pending changes.
 * setOnClick, invalidateAll and changes reported by the included reply layout each set a bit under
 * a lock. executeBindings takes and clears the mask, puts the click listener on eight views when
 * the listener bit or the full-refresh bit is set, and then runs the included binding's own pass.
 * The included binding also receives the lifecycle owner and counts toward hasPendingBindings.
 */
package com.privilio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privilio.R;

// @formatter:off
public class ActivityChatBindingImpl extends ActivityChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The tree has 22 slots; the view at slot 6 contains the include tagged
        // include_reply_layout, whose binding goes into slot 10 using
        // R.layout.include_reply_layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(6, 
            new String[] {"include_reply_layout"},
            new int[] {10},
            new int[] {R.layout.include_reply_layout});
        // Views without a binding tag are found by id and placed at slots 11 to 21; slots 0 to 10
        // come from tags or the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleConsLayout, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.tv_num, 13);
        sViewsWithIds.put(R.id.iv_gidAvater, 14);
        sViewsWithIds.put(R.id.tv_gidName, 15);
        sViewsWithIds.put(R.id.tv_gidTime, 16);
        sViewsWithIds.put(R.id.iv_gidState, 17);
        sViewsWithIds.put(R.id.gid_trs, 18);
        sViewsWithIds.put(R.id.chat_msg_rv, 19);
        sViewsWithIds.put(R.id.conKaichangbai, 20);
        sViewsWithIds.put(R.id.textView, 21);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run first, because the private constructor reads every superclass
        // argument out of its array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the included layout, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (com.privilio.app.view.VerticalRecyclerView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.view.View) bindings[18]
            , (com.privilio.databinding.IncludeReplyLayoutBinding) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tag used to find this view during mapping.
        this.btnClose.setTag(null);
        // Must come after super, so that inputLayout is already assigned when it is registered as
        // contained in this binding.
        setContainedBinding(this.inputLayout);
        this.ivBack.setTag(null);
        this.ivMore.setTag(null);
        this.llPartyTip.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.midConlayout.setTag(null);
        this.tvExitMes.setTag(null);
        this.tvItem1.setTag(null);
        this.tvItem2.setTag(null);
        this.tvNewMes.setTag(null);
        setRootTag(root);
        // Forces a first full pass so that the listener is applied once, even when it is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit; plain assignment replaces any pending bits
                // because a full pass covers them.
                mDirtyFlags = 0x4L;
        }
        inputLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since executeBindings runs
        // it.
        if (inputLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted, the same id setOnClick reports through
        // notifyPropertyChanged; any other id returns false and changes nothing.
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
            // Bit 0x2 records a listener change; the lock keeps the mask consistent with a
            // concurrent executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inputLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInputLayout((com.privilio.databinding.IncludeReplyLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInputLayout(com.privilio.databinding.IncludeReplyLayoutBinding InputLayout, int fieldId) {
        // Only field id 0 sets bit 0x1; other field ids from the include return false and leave
        // the mask alone.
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
            // Copies and clears the mask under the lock, so changes made during this pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;

        // Mask 0x6 covers the listener and full-refresh bits. After setOnClick the mask is 0x2,
        // and 0x2 & 0x6 is nonzero, so all eight views get the listener. A change that comes only
        // from the include gives 0x1 & 0x6 = 0, which skips them.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnClose.setOnClickListener(onClick);
            this.ivBack.setOnClickListener(onClick);
            this.ivMore.setOnClickListener(onClick);
            this.llPartyTip.setOnClickListener(onClick);
            this.tvExitMes.setOnClickListener(onClick);
            this.tvItem1.setOnClickListener(onClick);
            this.tvItem2.setOnClickListener(onClick);
            this.tvNewMes.setOnClickListener(onClick);
        }
        // The included layout runs its own pending bindings on every pass, whatever the mask held.
        executeBindingsOn(inputLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inputLayout
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
// @formatter:on
