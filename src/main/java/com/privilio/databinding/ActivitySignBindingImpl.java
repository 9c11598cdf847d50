/*
 * Concrete binding for activity_sign. It maps the inflated views into fields and tracks changes as
 * dirty bits: one for the included title, one for the listener and one for a full refresh. Setters
 * and the include's change callback set bits under the object's lock and request a rebind.
 * executeBindings takes and clears the bits, sets the listener on the six clickable views when the
 * listener or refresh bit is present, and always rebinds the include. The included binding is also
 * invalidated, checked for pending work and given the lifecycle owner along with this binding.
 */
package com.privilio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privilio.R;

public class ActivitySignBindingImpl extends ActivitySignBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eleven slots: 0 is the root, 1 to 6 are views tagged for binding, 7 is the
        // layout_navback include under the root, and 8 to 10 are text views found by id through
        // sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_navback"},
            new int[] {7},
            new int[] {R.layout.layout_navback});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvDw, 8);
        sViewsWithIds.put(R.id.tvWeizhi, 9);
        sViewsWithIds.put(R.id.tvJiuyu, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots in field order, not slot order; for example, btnLeaveJiuing is slot
        // 6, rlAddress1 is slot 1 and tvJiuyu is slot 10.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.privilio.databinding.LayoutNavbackBinding) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Tags are cleared on the root and the six tagged views; tvDw, tvWeizhi and tvJiuyu came
        // from ids and are left alone.
        this.btnLeaveJiuing.setTag(null);
        this.btnQuickJiu.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlAddress1.setTag(null);
        this.rlAddress2.setTag(null);
        setContainedBinding(this.signTitle);
        this.singCons3.setTag(null);
        this.tvBotom.setTag(null);
        setRootTag(root);
        // The field initializer set every bit; this call replaces them with 0x4 and queues the
        // first rebind, so all six views get the current listener even if setOnClick never runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are set to exactly 0x4 rather than ORed; that bit alone passes the 0x6
                // listener mask, so nothing is lost.
                mDirtyFlags = 0x4L;
        }
        signTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the included title also counts as pending here, even if this
        // binding's own flags are zero.
        if (signTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the id that setOnClick passes to notifyPropertyChanged. Any other id is not
        // handled and returns false.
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
        signTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSignTitle((com.privilio.databinding.LayoutNavbackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSignTitle(com.privilio.databinding.LayoutNavbackBinding SignTitle, int fieldId) {
        // Field id 0 from the include sets bit 0x1, which leads only to the include rebinding;
        // other field ids are ignored.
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
            // Reading and clearing under one lock means a setter racing with this pass sets bits
            // for a later pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // All six tagged views share the one listener, so it has to tell the clicked view
            // apart itself. Example: flags 0x2 & 0x6 = 0x2, so all six are updated; flags 0x1 &
            // 0x6 = 0, so none are.
            this.btnLeaveJiuing.setOnClickListener(onClick);
            this.btnQuickJiu.setOnClickListener(onClick);
            this.rlAddress1.setOnClickListener(onClick);
            this.rlAddress2.setOnClickListener(onClick);
            this.singCons3.setOnClickListener(onClick);
            this.tvBotom.setOnClickListener(onClick);
        }
        // The included title binding is rebound on every pass, after the listener step, so both
        // bindings finish updating in the same pass.
        executeBindingsOn(signTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): signTitle
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
