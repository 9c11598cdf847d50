/*
 * Links the fragment_my layout, rooted at a NestedScrollView, to its view references and gives one
 * shared click listener to thirteen of them. The constructor collects the views into a 34-slot
 * array, clears the binding tags on the root and those thirteen views, and marks the binding
 * dirty. setOnClick stores the listener and sets bit 0. executeBindings reads and clears the dirty
 * word under the object lock, then reassigns the listener on all thirteen views if either defined
 * bit is set. The views found only by id are referenced but never touched by the rebind.
 */
package com.privilio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privilio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentMyBindingImpl extends FragmentMyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // This layout includes no sub-layouts.
    sIncludes = null;
    // Id-only views take slots 14 to 33. Slots 0 to 13 come from binding tags: the root and the
    // thirteen views that later get the click listener.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivVipRound, 14);
    sViewsWithIds.put(R.id.tv_name, 15);
    sViewsWithIds.put(R.id.lin1, 16);
    sViewsWithIds.put(R.id.ivVipTag, 17);
    sViewsWithIds.put(R.id.ll_xb, 18);
    sViewsWithIds.put(R.id.iv_xb, 19);
    sViewsWithIds.put(R.id.tv_nl, 20);
    sViewsWithIds.put(R.id.tv_id, 21);
    sViewsWithIds.put(R.id.tv_sign, 22);
    sViewsWithIds.put(R.id.tv_follows, 23);
    sViewsWithIds.put(R.id.tv_fans, 24);
    sViewsWithIds.put(R.id.tv_circlenum, 25);
    sViewsWithIds.put(R.id.ivMember, 26);
    sViewsWithIds.put(R.id.ivVip, 27);
    sViewsWithIds.put(R.id.image, 28);
    sViewsWithIds.put(R.id.imageView1, 29);
    sViewsWithIds.put(R.id.imageView2, 30);
    sViewsWithIds.put(R.id.imageView3, 31);
    sViewsWithIds.put(R.id.imageView4, 32);
    sViewsWithIds.put(R.id.imageView5, 33);
  }

  @NonNull
  private final NestedScrollView mboundView0;

  public FragmentMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 34 slots = the root at slot 0, tagged views at 1 to 13 and id-only views at 14 to 33.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
  }
  private FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot indices do not follow field order, for example the second argument is slot 9 and ivTx
    // is slot 1. Each cast must match the view type that the layout places in that slot.
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (ConstraintLayout) bindings[9]
        , (ConstraintLayout) bindings[10]
        , (ConstraintLayout) bindings[12]
        , (ConstraintLayout) bindings[11]
        , (ConstraintLayout) bindings[8]
        , (ImageView) bindings[28]
        , (ImageView) bindings[29]
        , (ImageView) bindings[30]
        , (ImageView) bindings[31]
        , (ImageView) bindings[32]
        , (ImageView) bindings[33]
        , (ImageView) bindings[26]
        , (CircleImageView) bindings[1]
        , (ImageView) bindings[27]
        , (ImageView) bindings[14]
        , (ImageView) bindings[17]
        , (ImageView) bindings[19]
        , (ImageView) bindings[13]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[16]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[18]
        , (TextView) bindings[25]
        , (TextView) bindings[24]
        , (TextView) bindings[23]
        , (TextView) bindings[21]
        , (TextView) bindings[15]
        , (TextView) bindings[20]
        , (TextView) bindings[22]
        );
    // Clears the binding markers on the tagged views only. The id-only views keep whatever tags
    // they have.
    this.btnHyqy.setTag(null);
    this.conBlacklist.setTag(null);
    this.conLxkf.setTag(null);
    this.conSetting.setTag(null);
    this.conXxxtz.setTag(null);
    this.conYijianfk.setTag(null);
    this.ivTx.setTag(null);
    this.ivXiug.setTag(null);
    this.lMycricle.setTag(null);
    this.lMyparty.setTag(null);
    this.llFans.setTag(null);
    this.llFollows.setTag(null);
    this.llQb.setTag(null);
    // The root is a NestedScrollView kept privately. No field of the base type exposes it.
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves only the invalidate bit set and schedules the first pass, so every listener is
    // assigned even if setOnClick is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x2 outright drops any pending onClick bit, which is harmless because bit 1
      // alone makes executeBindings reassign every listener.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 3 maps to setOnClick. Any other id returns false, and a value of the wrong type
    // fails the cast.
    if (3 == variableId) {
      setOnClick((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClick(@Nullable View.OnClickListener OnClick) {
    this.mOnClick = OnClick;
    synchronized(this) {
      // The bit is OR'd under the lock, so a concurrent executeBindings either sees it or leaves
      // it for the next pass.
      mDirtyFlags |= 0x1L;
    }
    // Tells registered property callbacks that variable 3 changed before the views are actually
    // updated.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so this binding reacts only to setOnClick and
    // invalidateAll.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing under one lock means a bit set just after this is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener OnClick = mOnClick;

    // Example: setOnClick after the first pass leaves 0x1, and 0x1 & 0x3 = 1, so all thirteen
    // views get the new listener. An unrelated rebind with word 0 leaves them unchanged.
    if ((dirtyFlags & 0x3L) != 0) {
      this.btnHyqy.setOnClickListener(OnClick);
      this.conBlacklist.setOnClickListener(OnClick);
      this.conLxkf.setOnClickListener(OnClick);
      this.conSetting.setOnClickListener(OnClick);
      this.conXxxtz.setOnClickListener(OnClick);
      this.conYijianfk.setOnClickListener(OnClick);
      this.ivTx.setOnClickListener(OnClick);
      this.ivXiug.setOnClickListener(OnClick);
      this.lMycricle.setOnClickListener(OnClick);
      this.lMyparty.setOnClickListener(OnClick);
      this.llFans.setOnClickListener(OnClick);
      this.llFollows.setOnClickListener(OnClick);
      this.llQb.setOnClickListener(OnClick);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onClick
      flag 1 (0x2L): invalidateAll
  flag mapping end*/
}
