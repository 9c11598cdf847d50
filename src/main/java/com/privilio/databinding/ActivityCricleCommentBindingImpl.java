/*
 * Binds the comment screen's layout by finding its views in a 32-slot array, handing them to the
 * parent class's fields and attaching one click listener to eight of them. A long flag word
 * records what must be reapplied: setOnClick sets bit 0x1, and invalidateAll replaces the word
 * with 0x2. executeBindings takes and clears the word under the object lock, then reapplies the
 * listener when either bit is set. An included empty_layout binding sits inside slot 3.
 * Invalidation, pending checks, the lifecycle owner and each bind pass are passed on to it, so it
 * stays in step with this binding.
 */
package com.privilio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privilio.R;

public class ActivityCricleCommentBindingImpl extends ActivityCricleCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 32 is the size of the slot array that mapBindings fills; the LinearLayout in slot 3
        // holds an include of empty_layout, and that include's binding is stored in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(3, 
            new String[] {"empty_layout"},
            new int[] {9},
            new int[] {com.privilio.R.layout.empty_layout});
        // Views that have an id but no bound value are found by id and put in slots 10 to 31,
        // while slots 0 to 8 are filled from the layout's own tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.item_bg2, 11);
        sViewsWithIds.put(R.id.sYHSmartRefreshLayout, 12);
        sViewsWithIds.put(R.id.nestedScrollView, 13);
        sViewsWithIds.put(R.id.ivVipRound, 14);
        sViewsWithIds.put(R.id.tv_unick, 15);
        sViewsWithIds.put(R.id.iv_gander, 16);
        sViewsWithIds.put(R.id.ivVipTag, 17);
        sViewsWithIds.put(R.id.tv_time, 18);
        sViewsWithIds.put(R.id.tv_content, 19);
        sViewsWithIds.put(R.id.recycler_pic, 20);
        sViewsWithIds.put(R.id.tv_city, 21);
        sViewsWithIds.put(R.id.l_comments, 22);
        sViewsWithIds.put(R.id.iv_comments, 23);
        sViewsWithIds.put(R.id.tv_comments, 24);
        sViewsWithIds.put(R.id.iv_like, 25);
        sViewsWithIds.put(R.id.tv_likes, 26);
        sViewsWithIds.put(R.id.recycler_comm, 27);
        sViewsWithIds.put(R.id.rl_comm, 28);
        sViewsWithIds.put(R.id.edit_text, 29);
        sViewsWithIds.put(R.id.emotion_layout, 30);
        sViewsWithIds.put(R.id.viewpager, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @Nullable
    private final com.privilio.databinding.EmptyLayoutBinding mboundView31;

    /**
     * Starts as -1L with every bit set, so nothing counts as clean until the constructor's
     * invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityCricleCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled slot array, which the private
        // constructor below casts slot by slot into the parent's typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityCricleCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[29]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[16]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (com.privilio.app.view.VerticalRecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.RelativeLayout) bindings[28]
            , (com.privilio.app.view.SYHSmartRefreshLayout) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (com.privilio.app.chat.view.NoScrollViewPager) bindings[31]
            );
        // Clearing the tags that mapping relied on leaves each view's tag free for other use;
        // these eight views are exactly the ones that later get the click listener.
        this.emotionButton.setTag(null);
        this.itemBg.setTag(null);
        this.ivBack.setTag(null);
        this.ivHead.setTag(null);
        this.ivMore.setTag(null);
        this.ivZang.setTag(null);
        this.lLike.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (com.privilio.databinding.EmptyLayoutBinding) bindings[9];
        setContainedBinding(this.mboundView31);
        this.tvSend.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x2 and schedules the first bind pass, which attaches whatever
        // mOnClick holds at that time, null if setOnClick has not yet run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped, but 0x2 alone still
                // passes the 0x3 mask in executeBindings and the listener is reapplied anyway.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the included empty_layout binding also counts, even when this binding's
        // own flags are 0.
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is accepted, and any other id returns false with no change; a value that is
        // not an OnClickListener throws ClassCastException in the cast.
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
        // The listener is stored before bit 0x1 is set, so the pass that requestRebind schedules
        // reads the new value. Example: flags of 0x2 after construction become 0x3, and 0 after a
        // pass becomes 0x1.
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
        // The included binding gets the same lifecycle owner as this one.
        mboundView31.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count is 0, so no field
        // change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed together under the lock, so a setOnClick that arrives
        // during the pass sets 0x1 again and forces a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;

        // Bit 0x1 (listener changed) and bit 0x2 (full invalidate) both lead here. All eight views
        // share one listener, so the handler must tell them apart by the clicked view.
        if ((dirtyFlags & 0x3L) != 0) {
            this.emotionButton.setOnClickListener(onClick);
            this.itemBg.setOnClickListener(onClick);
            this.ivBack.setOnClickListener(onClick);
            this.ivHead.setOnClickListener(onClick);
            this.ivMore.setOnClickListener(onClick);
            this.ivZang.setOnClickListener(onClick);
            this.lLike.setOnClickListener(onClick);
            this.tvSend.setOnClickListener(onClick);
        }
        // Runs on every pass, whether or not this binding's own flags were set.
        executeBindingsOn(mboundView31);
    }
}
