/*
 * Concrete binding for activity_userinfo_setting: it maps sixteen view slots, passes them to the
 * parent, and keeps one shared click listener on six rows. The included navigation header is both
 * a contained binding and local field 0, so its invalidation, pending checks, lifecycle owner and
 * rebinding follow this binding. State changes are bits in mDirtyFlags, set under the object's
 * lock. executeBindings consumes them, applies the listener only when its bits say so, and always
 * runs the header's pass.
 */
package com.privilio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privilio.R;

public class ActivityUserinfoSettingBindingImpl extends ActivityUserinfoSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: 0 is the root LinearLayout, which also holds the include; 1 to 6 are the
        // tagged rows; 7 is the header binding; and 8 to 15 are views found by the ids below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"layout_navback"},
            new int[] {7},
            new int[] {R.layout.layout_navback});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivTx, 8);
        sViewsWithIds.put(R.id.tvNc, 9);
        sViewsWithIds.put(R.id.tvId, 10);
        sViewsWithIds.put(R.id.tvXb, 11);
        sViewsWithIds.put(R.id.tvBir, 12);
        sViewsWithIds.put(R.id.tvDiqu, 13);
        sViewsWithIds.put(R.id.tvLikeJiu, 14);
        sViewsWithIds.put(R.id.tvSign, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserinfoSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root once to fill all sixteen slots before the private constructor
        // casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityUserinfoSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots match parameters by position, not by index order: llBir is slot 3, llNc slot 2 and
        // llPhoto slot 1. Swapping two entries of the same type would give fields the wrong views
        // without any error.
        super(bindingComponent, root, 1
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (com.privilio.databinding.LayoutNavbackBinding) bindings[7]
            );
        // Clears the tags that located the six rows during mapping.
        this.llBir.setTag(null);
        this.llDiqu.setTag(null);
        this.llLikeJiu.setTag(null);
        this.llNc.setTag(null);
        this.llPhoto.setTag(null);
        this.llSign.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the header a contained binding so it rebinds along with this one.
        setContainedBinding(this.userInfoTitle);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x4 so the first pass is a full one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidates the header too, so a full refresh reaches its views.
        userInfoTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts as pending here.
        if (userInfoTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 sets onClick; any other id returns false.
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
            // Bit 0x2 marks onClick and is raised after the field is stored.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the header the same lifecycle owner as this binding.
        userInfoTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfoTitle((com.privilio.databinding.LayoutNavbackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserInfoTitle(com.privilio.databinding.LayoutNavbackBinding UserInfoTitle, int fieldId) {
        // Field id 0 is a change of the whole header. It sets bit 0x1, which the 0x6 mask ignores,
        // so only the header pass reacts.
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
            // Snapshot and clear under the lock so flags raised concurrently are kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // On the first pass the flags are 0x4, and 0x4 & 0x6 is nonzero, so all six rows get
            // the listener, or null if none was set. Flags of 0x1 alone leave the rows untouched.
            this.llBir.setOnClickListener(onClick);
            this.llDiqu.setOnClickListener(onClick);
            this.llLikeJiu.setOnClickListener(onClick);
            this.llNc.setOnClickListener(onClick);
            this.llPhoto.setOnClickListener(onClick);
            this.llSign.setOnClickListener(onClick);
        }
        // Always runs; the header checks its own flags.
        executeBindingsOn(userInfoTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfoTitle
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
