/*
 * Implements the fragment_jiuing binding: it maps the inflated tree into a 61-slot array, passes
 * the slots to the parent constructor, then keeps the click listener and the included empty layout
 * in step with the views. Slots 1 to 7 are the views that get the listener, slots 9 to 60 come
 * from sViewsWithIds, and slot 8 holds the included binding. setOnClick, invalidateAll and changes
 * reported by emptyView set bits in mDirtyFlags under the object's lock and request a rebind;
 * executeBindings later reads and clears the bits and applies the listener.
 */
package com.privilio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privilio.R;

public class FragmentJiuingBindingImpl extends FragmentJiuingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 61 is the slot count also passed to mapBindings; setIncludes says the root in slot 0
        // contains one included empty_layout whose binding goes into slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(61);
        sIncludes.setIncludes(0,
            new String[] {"empty_layout"},
            new int[] {8},
            new int[] {R.layout.empty_layout});
        // Maps ids of views that need no binding work to slots 9 to 60 so mapBindings can place
        // them by id; each number must match the index cast in the constructor, for example
        // R.id.appBarLayout to 56 and bindings[56] for appBarLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lineOff, 9);
        sViewsWithIds.put(R.id.linOffAndNoSgin, 10);
        sViewsWithIds.put(R.id.lin1, 11);
        sViewsWithIds.put(R.id.tvStartTime, 12);
        sViewsWithIds.put(R.id.tvZskf, 13);
        sViewsWithIds.put(R.id.lin2, 14);
        sViewsWithIds.put(R.id.lin3, 15);
        sViewsWithIds.put(R.id.tvHour, 16);
        sViewsWithIds.put(R.id.tvMinute, 17);
        sViewsWithIds.put(R.id.tvSecond, 18);
        sViewsWithIds.put(R.id.reYuyue, 19);
        sViewsWithIds.put(R.id.tvYuyueCount, 20);
        sViewsWithIds.put(R.id.rvYuyue, 21);
        sViewsWithIds.put(R.id.lineOnTop, 22);
        sViewsWithIds.put(R.id.ivTop, 23);
        sViewsWithIds.put(R.id.consLayout, 24);
        sViewsWithIds.put(R.id.btnBgMusic, 25);
        sViewsWithIds.put(R.id.linOnAndNoSgin, 26);
        sViewsWithIds.put(R.id.myAvater, 27);
        sViewsWithIds.put(R.id.image1, 28);
        sViewsWithIds.put(R.id.image2, 29);
        sViewsWithIds.put(R.id.image3, 30);
        sViewsWithIds.put(R.id.linHead5, 31);
        sViewsWithIds.put(R.id.circle5, 32);
        sViewsWithIds.put(R.id.linHead4, 33);
        sViewsWithIds.put(R.id.circle4, 34);
        sViewsWithIds.put(R.id.linHead2, 35);
        sViewsWithIds.put(R.id.circle2, 36);
        sViewsWithIds.put(R.id.linHead3, 37);
        sViewsWithIds.put(R.id.circle3, 38);
        sViewsWithIds.put(R.id.linHead1, 39);
        sViewsWithIds.put(R.id.circle1, 40);
        sViewsWithIds.put(R.id.linHead7, 41);
        sViewsWithIds.put(R.id.circle7, 42);
        sViewsWithIds.put(R.id.linHead8, 43);
        sViewsWithIds.put(R.id.circle8, 44);
        sViewsWithIds.put(R.id.linHead6, 45);
        sViewsWithIds.put(R.id.circle6, 46);
        sViewsWithIds.put(R.id.ivStar1, 47);
        sViewsWithIds.put(R.id.ivStar2, 48);
        sViewsWithIds.put(R.id.ivStar3, 49);
        sViewsWithIds.put(R.id.ivStar4, 50);
        sViewsWithIds.put(R.id.ivStar5, 51);
        sViewsWithIds.put(R.id.ivStar6, 52);
        sViewsWithIds.put(R.id.linSign, 53);
        sViewsWithIds.put(R.id.tvSignCount, 54);
        sViewsWithIds.put(R.id.refreshJiuing, 55);
        sViewsWithIds.put(R.id.appBarLayout, 56);
        sViewsWithIds.put(R.id.llLocationInfo, 57);
        sViewsWithIds.put(R.id.tvLocationInfo, 58);
        sViewsWithIds.put(R.id.tvJiuyu, 59);
        sViewsWithIds.put(R.id.rvJiuyou, 60);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills the slot array before the private constructor runs, because the super call
     * needs the views as arguments.
     */
    public FragmentJiuingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    private FragmentJiuingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is emptyView, handled as local field 0 in onFieldChange; for
        // example bindings[5] becomes btnBackTop and bindings[1] tvJiuJs.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[56]
            , (android.widget.TextView) bindings[5]
            , (android.widget.CheckBox) bindings[25]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[40]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[36]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[38]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[34]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[32]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[46]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[42]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.privilio.databinding.EmptyLayoutBinding) bindings[8]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[53]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (android.widget.LinearLayout) bindings[57]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[27]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.privilio.app.view.SYHSmartRefreshLayout) bindings[55]
            , (androidx.recyclerview.widget.RecyclerView) bindings[60]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags mapBindings used to find these views, once they have been found.
        this.btnBackTop.setTag(null);
        this.btnShaixuan.setTag(null);
        this.btnSign.setTag(null);
        this.btnYuyue.setTag(null);
        this.consLocation.setTag(null);
        // Registers emptyView as a contained binding, so its rebind requests go through this
        // binding instead of running on their own.
        setContainedBinding(this.emptyView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvJiuJs.setTag(null);
        this.tvJiuyin.setTag(null);
        // Stores this binding on the root view so a later bind on that view returns this object
        // instead of mapping it again.
        setRootTag(root);
        // The mDirtyFlags initializer has already run once super returned, so this replaces its
        // all-ones value with 0x4 and schedules the first pass, which applies the still-null
        // listener once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full refresh also reaches its views.
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding keeps its pending work in its own flags, so it is checked
        // separately.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the same id setOnClick passes to notifyPropertyChanged; any other id returns false
        // and the value is ignored, and a non-listener value for id 3 throws ClassCastException at
        // the cast.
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
            // Set under the same lock that executeBindings uses to read and clear the bits, so a
            // change made during a pass survives for the next one.
            mDirtyFlags |= 0x2L;
        }
        // Observers learn that property 3 changed; the views themselves are updated later by
        // executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout uses the same lifecycle owner as this one.
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is emptyView, the only tracked field; any other id reports no change.
            case 0 :
                return onChangeEmptyView((com.privilio.databinding.EmptyLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyView(com.privilio.databinding.EmptyLayoutBinding EmptyView, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1; executeBindings masks with 0x6, so this bit alone
            // assigns no listeners and only leads to executeBindingsOn(emptyView).
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so bits set by setters during the rest of
        // this pass stay set for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;

        // 0x6 covers the listener bit 0x2 and the full-refresh bit 0x4: after only setOnClick the
        // flags are 0x2 and 0x2 & 0x6 = 2, so the views are updated, while flags of 0x1 give 0 and
        // the block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            // All seven views get the same listener, which must tell them apart by the view it
            // receives; a null listener removes click handling from all of them.
            this.btnBackTop.setOnClickListener(onClick);
            this.btnShaixuan.setOnClickListener(onClick);
            this.btnSign.setOnClickListener(onClick);
            this.btnYuyue.setOnClickListener(onClick);
            this.consLocation.setOnClickListener(onClick);
            this.tvJiuJs.setOnClickListener(onClick);
            this.tvJiuyin.setOnClickListener(onClick);
        }
        // Runs the included layout's pending bindings after this binding's own work.
        executeBindingsOn(emptyView);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this before any pass
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyView
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
