/*
 * Connects nine tappable views of the activity_new_party layout to one click-listener variable and
 * hosts an included navigation-back layout. The public constructor collects views into
 * twenty-three slots via mapBindings. The private one casts each slot into the base fields, clears
 * the tags on the tapped views and the root, registers the title binding and schedules a first
 * bind. setOnClick, invalidateAll and title changes each set a bit in mDirtyFlags under the object
 * lock. executeBindings takes and clears the bits, sets the listener on all nine views when bit
 * 0x2 or 0x4 is present, and then rebinds the title layout.
 */
package com.privilio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privilio.R;

public class ActivityNewPartyBindingImpl extends ActivityNewPartyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Worked count: 1 root plus 9 tagged views plus 1 include plus 12 id-only views gives 23.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        // The include sits directly under the root (slot 0), and its binding is stored in slot 10.
        sIncludes.setIncludes(0, 
            new String[] {"layout_navback"},
            new int[] {10},
            new int[] {R.layout.layout_navback});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 11 to 22 hold views found by id only; they receive no listener or value from this
        // binding.
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.tvTime, 12);
        sViewsWithIds.put(R.id.tvAddress, 13);
        sViewsWithIds.put(R.id.tvRenshu, 14);
        sViewsWithIds.put(R.id.tvMaidanfs, 15);
        sViewsWithIds.put(R.id.ivHongz, 16);
        sViewsWithIds.put(R.id.tvJiangliTag, 17);
        sViewsWithIds.put(R.id.tvJuhuijl, 18);
        sViewsWithIds.put(R.id.etJieshao, 19);
        sViewsWithIds.put(R.id.etJieshaoaoNum, 20);
        sViewsWithIds.put(R.id.ivZhifuhongz, 21);
        sViewsWithIds.put(R.id.tvBotom, 22);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNewPartyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityNewPartyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's alphabetical parameter order, so the indices
        // jump, for example etJieshao from slot 19 before ivAdd from slot 1.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (com.privilio.databinding.LayoutNavbackBinding) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            );
        // Tags are cleared only on views found by tag and on the root; the id-only slots 11 to 22
        // are left as they are.
        this.ivAdd.setTag(null);
        this.ivDelete.setTag(null);
        this.lBotom.setTag(null);
        this.lKuaijiejs.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.newPartyTitle);
        this.rlDizhi.setTag(null);
        this.rlMaidan.setTag(null);
        this.rlPartyTime.setTag(null);
        this.rlPartyreward.setTag(null);
        this.rlRenshu.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending 0x1 or 0x2 bit; 0x4 alone still passes the 0x6
                // mask, so all nine listeners are set again.
                mDirtyFlags = 0x4L;
        }
        newPartyTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either this binding or the title layout still has bits set.
        if (newPartyTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the only one accepted; any other id returns false without side effects.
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
        newPartyTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title binding, matching the count of 1 passed to the base
                // constructor.
                return onChangeNewPartyTitle((com.privilio.databinding.LayoutNavbackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewPartyTitle(com.privilio.databinding.LayoutNavbackBinding NewPartyTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is outside the 0x6 mask, so a title change alone does not reset the
                    // nine listeners.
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
            // Reading and clearing the flags under one lock means a setter running during the pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: with flags 0x2 after setOnClick, 0x2 & 0x6 = 0x2, so each of the nine views
            // receives the same listener instance.
            this.ivAdd.setOnClickListener(onClick);
            this.ivDelete.setOnClickListener(onClick);
            this.lBotom.setOnClickListener(onClick);
            this.lKuaijiejs.setOnClickListener(onClick);
            this.rlDizhi.setOnClickListener(onClick);
            this.rlMaidan.setOnClickListener(onClick);
            this.rlPartyTime.setOnClickListener(onClick);
            this.rlPartyreward.setOnClickListener(onClick);
            this.rlRenshu.setOnClickListener(onClick);
        }
        // Runs on every pass after the listeners are handled, so the title layout is rebound even
        // when no listener bit was set.
        executeBindingsOn(newPartyTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newPartyTitle
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
