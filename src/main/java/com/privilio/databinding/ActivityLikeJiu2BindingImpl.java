/*
 * Binds the like-Jiu screen layout: ten avatar-and-name slots, a confirm button, an included
 * navigation-back bar and a group of views. Callers set three variables (opeyType, onClick and
 * list) through their setters or through setVariable. Each setter ORs its own bit into mDirtyFlags
 * and requests a rebind. executeBindings later takes a snapshot of those bits, clears them and
 * updates only the views whose mask the snapshot hits. opeyType switches between showing the title
 * bar and showing the group, list fills the ten slots, and onClick goes to the button and the ten
 * frames. The included binding is invalidated, checked for pending work and rebound together with
 * this one.
 */
package com.privilio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLikeJiu2BindingImpl extends ActivityLikeJiu2Binding  {

    /**
     * Records that the root view at index 0 includes layout_navback, and that its binding lands in
     * slot 33 of the 42-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to slots 34 to 41, so mapBindings finds these
     * views by id rather than by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(42);
        sIncludes.setIncludes(0, 
            new String[] {"layout_navback"},
            new int[] {33},
            new int[] {com.privilio.R.layout.layout_navback});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.privilio.R.id.tvProgress, 34);
        sViewsWithIds.put(com.privilio.R.id.linProgress, 35);
        sViewsWithIds.put(com.privilio.R.id.tv1, 36);
        sViewsWithIds.put(com.privilio.R.id.tv2, 37);
        sViewsWithIds.put(com.privilio.R.id.tvSelectJiu, 38);
        sViewsWithIds.put(com.privilio.R.id.line1, 39);
        sViewsWithIds.put(com.privilio.R.id.rvJiuName, 40);
        sViewsWithIds.put(com.privilio.R.id.conLayout, 41);
    }
    /**
     * Root layout of the screen, held so its binding tag can be cleared in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Group whose visibility is always set opposite to the title bar's in executeBindings.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView1;

    /**
     * mapBindings walks the view tree once and fills a 42-entry array, laid out as the static
     * block and the views' binding tags describe. The private constructor then unpacks that array
     * into fields.
     */
    public ActivityLikeJiu2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ActivityLikeJiu2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the included likeJiuTitle binding,
        // which onFieldChange handles as case 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[13]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[31]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[16]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[28]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[19]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[22]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[25]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (com.privilio.databinding.LayoutNavbackBinding) bindings[33]
            , (android.widget.LinearLayout) bindings[35]
            , (android.view.View) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[38]
            );
        // Clears the binding tags that mapBindings used to locate each view, now that the views
        // are held in fields.
        this.btnCome.setTag(null);
        this.circle1.setTag(null);
        this.circle10.setTag(null);
        this.circle2.setTag(null);
        this.circle3.setTag(null);
        this.circle4.setTag(null);
        this.circle5.setTag(null);
        this.circle6.setTag(null);
        this.circle7.setTag(null);
        this.circle8.setTag(null);
        this.circle9.setTag(null);
        this.fl1.setTag(null);
        this.fl10.setTag(null);
        this.fl2.setTag(null);
        this.fl3.setTag(null);
        this.fl4.setTag(null);
        this.fl5.setTag(null);
        this.fl6.setTag(null);
        this.fl7.setTag(null);
        this.fl8.setTag(null);
        this.fl9.setTag(null);
        // Links the included title binding to this one as its containing binding, so that
        // binding's rebinds are driven through this binding.
        setContainedBinding(this.likeJiuTitle);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.Group) bindings[1];
        this.mboundView1.setTag(null);
        this.tvJiu1.setTag(null);
        this.tvJiu10.setTag(null);
        this.tvJiu2.setTag(null);
        this.tvJiu3.setTag(null);
        this.tvJiu4.setTag(null);
        this.tvJiu5.setTag(null);
        this.tvJiu6.setTag(null);
        this.tvJiu7.setTag(null);
        this.tvJiu8.setTag(null);
        this.tvJiu9.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Schedules the first bind. invalidateAll replaces the all-ones initial mask with 0x10,
        // and every mask tested in executeBindings includes 0x10.
        invalidateAll();
    }

    /**
     * Sets only bit 0x10, the full-rebind bit. Because each mask in executeBindings contains that
     * bit, the next pass refreshes the visibility, images, texts and listeners. The included bar
     * is invalidated as well, so it also rebinds fully.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        likeJiuTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any dirty bit is set here, or if the included title binding has
     * unbound changes of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (likeJiuTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its id: 5 goes to opeyType, 3 to onClick and 2 to list. Any other id
     * leaves state untouched and returns false. A value of the wrong type fails at the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setOpeyType((java.lang.Integer) variable);
        }
        else if (3 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (2 == variableId) {
            setList((com.privilio.app.bean.LikeJiuConfigData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, ORs its own bit (0x2, 0x4 or 0x8) under the lock, notifies
     * property observers with the matching id and asks for a rebind. Setting the same value again
     * still marks it dirty.
     */
    public void setOpeyType(@Nullable java.lang.Integer OpeyType) {
        this.mOpeyType = OpeyType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setList(@Nullable com.privilio.app.bean.LikeJiuConfigData List) {
        this.mList = List;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        likeJiuTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the included title binding, is observed. Changes reported for any other
     * local field return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLikeJiuTitle((com.privilio.databinding.LayoutNavbackBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change with fieldId 0 on the included binding sets bit 0x1 and returns true. Any other
     * fieldId is reported as not handled.
     */
    private boolean onChangeLikeJiuTitle(com.privilio.databinding.LayoutNavbackBinding LikeJiuTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and then zeroes mDirtyFlags under the lock, so a setter called during the pass starts
     * a fresh dirty set for the next pass. The method then reads the three variables once, derives
     * values only for groups whose mask is hit, and finally writes the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer opeyType = mOpeyType;
        android.view.View.OnClickListener onClick = mOnClick;
        com.privilio.app.bean.LikeJiuConfigData list = mList;
        boolean opeyTypeIs2 = false;
        int titleVisibility = 0;
        int groupVisibility = 0;
        java.util.List<com.privilio.app.bean.LikeJiuConfigData.Data> listData = null;
        com.privilio.app.bean.LikeJiuConfigData.Data listDataItem0 = null;
        com.privilio.app.bean.LikeJiuConfigData.Data listDataItem1 = null;
        com.privilio.app.bean.LikeJiuConfigData.Data listDataItem2 = null;
        com.privilio.app.bean.LikeJiuConfigData.Data listDataItem3 = null;
        com.privilio.app.bean.LikeJiuConfigData.Data listDataItem4 = null;
        com.privilio.app.bean.LikeJiuConfigData.Data listDataItem5 = null;
        com.privilio.app.bean.LikeJiuConfigData.Data listDataItem6 = null;
        com.privilio.app.bean.LikeJiuConfigData.Data listDataItem7 = null;
        com.privilio.app.bean.LikeJiuConfigData.Data listDataItem8 = null;
        com.privilio.app.bean.LikeJiuConfigData.Data listDataItem9 = null;
        java.lang.String listDataName0 = null;
        java.lang.String listDataName1 = null;
        java.lang.String listDataName2 = null;
        java.lang.String listDataName3 = null;
        java.lang.String listDataName4 = null;
        java.lang.String listDataName5 = null;
        java.lang.String listDataName6 = null;
        java.lang.String listDataName7 = null;
        java.lang.String listDataName8 = null;
        java.lang.String listDataName9 = null;
        java.lang.String listDataImgUrl0 = null;
        java.lang.String listDataImgUrl1 = null;
        java.lang.String listDataImgUrl2 = null;
        java.lang.String listDataImgUrl3 = null;
        java.lang.String listDataImgUrl4 = null;
        java.lang.String listDataImgUrl5 = null;
        java.lang.String listDataImgUrl6 = null;
        java.lang.String listDataImgUrl7 = null;
        java.lang.String listDataImgUrl8 = null;
        java.lang.String listDataImgUrl9 = null;

        // Mask 0x12 is opeyType's bit plus the full-rebind bit. safeUnbox turns a null opeyType
        // into 0, so null is handled like any value other than 2. Example: opeyType 2 yields
        // VISIBLE for the title bar and GONE for the group, while 1 or null yields the reverse.
        if ((dirtyFlags & 0x12L) != 0) {
                // read opeyType == 2
                opeyTypeIs2 = (androidx.databinding.ViewDataBinding.safeUnbox(opeyType)) == (2);
            if((dirtyFlags & 0x12L) != 0) {
                if(opeyTypeIs2) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
                // the title bar shows for type 2, the group for every other type
                titleVisibility = ((opeyTypeIs2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                groupVisibility = ((opeyTypeIs2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x18 is list's bit plus the full-rebind bit. If list or its data is null, all
        // twenty strings stay null, so every slot is given null text and a null image URL.
        if ((dirtyFlags & 0x18L) != 0) {



                // read list.data
                listData = ((list != null) ? list.getData() : null);
            // A non-null data list is read at indices 0 through 9 before any entry is used. It
            // must therefore hold at least ten entries, since get on a shorter standard List
            // throws IndexOutOfBoundsException.
            if (listData != null) {
                // read list.data.get(9)
                listDataItem9 = listData.get(9);
                // read list.data.get(0)
                listDataItem0 = listData.get(0);
                // read list.data.get(1)
                listDataItem1 = listData.get(1);
                // read list.data.get(6)
                listDataItem6 = listData.get(6);
                // read list.data.get(8)
                listDataItem8 = listData.get(8);
                // read list.data.get(7)
                listDataItem7 = listData.get(7);
                // read list.data.get(4)
                listDataItem4 = listData.get(4);
                // read list.data.get(5)
                listDataItem5 = listData.get(5);
                // read list.data.get(2)
                listDataItem2 = listData.get(2);
                // read list.data.get(3)
                listDataItem3 = listData.get(3);
            }
            // A null entry at one index leaves only that slot's name and URL null; the other slots
            // still fill from their own entries.
            if (listDataItem9 != null) {
                // read list.data.get(9).name
                listDataName9 = listDataItem9.getName();
                // read list.data.get(9).imgUrl
                listDataImgUrl9 = listDataItem9.getImgUrl();
            }
            if (listDataItem0 != null) {
                // read list.data.get(0).name
                listDataName0 = listDataItem0.getName();
                // read list.data.get(0).imgUrl
                listDataImgUrl0 = listDataItem0.getImgUrl();
            }
            if (listDataItem1 != null) {
                // read list.data.get(1).imgUrl
                listDataImgUrl1 = listDataItem1.getImgUrl();
                // read list.data.get(1).name
                listDataName1 = listDataItem1.getName();
            }
            if (listDataItem6 != null) {
                // read list.data.get(6).name
                listDataName6 = listDataItem6.getName();
                // read list.data.get(6).imgUrl
                listDataImgUrl6 = listDataItem6.getImgUrl();
            }
            if (listDataItem8 != null) {
                // read list.data.get(8).imgUrl
                listDataImgUrl8 = listDataItem8.getImgUrl();
                // read list.data.get(8).name
                listDataName8 = listDataItem8.getName();
            }
            if (listDataItem7 != null) {
                // read list.data.get(7).imgUrl
                listDataImgUrl7 = listDataItem7.getImgUrl();
                // read list.data.get(7).name
                listDataName7 = listDataItem7.getName();
            }
            if (listDataItem4 != null) {
                // read list.data.get(4).name
                listDataName4 = listDataItem4.getName();
                // read list.data.get(4).imgUrl
                listDataImgUrl4 = listDataItem4.getImgUrl();
            }
            if (listDataItem5 != null) {
                // read list.data.get(5).imgUrl
                listDataImgUrl5 = listDataItem5.getImgUrl();
                // read list.data.get(5).name
                listDataName5 = listDataItem5.getName();
            }
            if (listDataItem2 != null) {
                // read list.data.get(2).name
                listDataName2 = listDataItem2.getName();
                // read list.data.get(2).imgUrl
                listDataImgUrl2 = listDataItem2.getImgUrl();
            }
            if (listDataItem3 != null) {
                // read list.data.get(3).imgUrl
                listDataImgUrl3 = listDataItem3.getImgUrl();
                // read list.data.get(3).name
                listDataName3 = listDataItem3.getName();
            }
        }
        // Mask 0x14 is onClick's bit plus the full-rebind bit. The same listener instance, which
        // may be null, goes to the button and to all ten frames.
        if ((dirtyFlags & 0x14L) != 0) {

            this.btnCome.setOnClickListener(onClick);
            this.fl1.setOnClickListener(onClick);
            this.fl10.setOnClickListener(onClick);
            this.fl2.setOnClickListener(onClick);
            this.fl3.setOnClickListener(onClick);
            this.fl4.setOnClickListener(onClick);
            this.fl5.setOnClickListener(onClick);
            this.fl6.setOnClickListener(onClick);
            this.fl7.setOnClickListener(onClick);
            this.fl8.setOnClickListener(onClick);
            this.fl9.setOnClickListener(onClick);
        }
        // Slot N shows entry N-1: circle1 and tvJiu1 take entry 0, and circle10 and tvJiu10 take
        // entry 9. Example: entry 3's imgUrl goes to circle4 and its name to tvJiu4.
        if ((dirtyFlags & 0x18L) != 0) {

            com.privilio.app.utils.ShowImageUtils.displayImage(this.circle1, listDataImgUrl0);
            com.privilio.app.utils.ShowImageUtils.displayImage(this.circle10, listDataImgUrl9);
            com.privilio.app.utils.ShowImageUtils.displayImage(this.circle2, listDataImgUrl1);
            com.privilio.app.utils.ShowImageUtils.displayImage(this.circle3, listDataImgUrl2);
            com.privilio.app.utils.ShowImageUtils.displayImage(this.circle4, listDataImgUrl3);
            com.privilio.app.utils.ShowImageUtils.displayImage(this.circle5, listDataImgUrl4);
            com.privilio.app.utils.ShowImageUtils.displayImage(this.circle6, listDataImgUrl5);
            com.privilio.app.utils.ShowImageUtils.displayImage(this.circle7, listDataImgUrl6);
            com.privilio.app.utils.ShowImageUtils.displayImage(this.circle8, listDataImgUrl7);
            com.privilio.app.utils.ShowImageUtils.displayImage(this.circle9, listDataImgUrl8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJiu1, listDataName0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJiu10, listDataName9);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJiu2, listDataName1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJiu3, listDataName2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJiu4, listDataName3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJiu5, listDataName4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJiu6, listDataName5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJiu7, listDataName6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJiu8, listDataName7);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJiu9, listDataName8);
        }
        // Both visibilities come from the same opeyType test, so after this block exactly one of
        // the title bar root and the group is VISIBLE.
        if ((dirtyFlags & 0x12L) != 0) {

            this.likeJiuTitle.getRoot().setVisibility(titleVisibility);
            this.mboundView1.setVisibility(groupVisibility);
        }
        // Runs on every pass, whatever bits were dirty here, letting the included title binding
        // apply its own pending bindings at the end.
        executeBindingsOn(likeJiuTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): likeJiuTitle
        flag 1 (0x2L): opeyType
        flag 2 (0x4L): onClick
        flag 3 (0x8L): list
        flag 4 (0x10L): null
        flags 5-8 (0x20L-0x100L): branches of opeyType == 2
    flag mapping end*/
}
