/*
 * Links the fragment_mes2 layout to its views and to an embedded empty_layout child binding, and
 * passes one click listener to five views. The constructor collects the views and the child
 * binding into a slot array and registers the child. It then marks this binding dirty.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each cover the child as
 * well as this binding, so both stay in step. setOnClick sets a dirty bit that executeBindings
 * reads and clears under the object lock.
 */
package com.privilio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.privilio.R;
import com.privilio.app.view.VerticalRecyclerView;

public class FragmentMes2BindingImpl extends FragmentMes2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 14 slots in total. The root (slot 0) holds one include tagged empty_layout, which is bound
    // into slot 6 as its own binding of R.layout.empty_layout.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(0, 
            new String[] {"empty_layout"},
            new int[] {6},
            new int[] {R.layout.empty_layout});
    // Views found only by id take slots 7 to 13. They get no listener, and their tags are not
    // cleared.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_notice, 7);
    sViewsWithIds.put(R.id.tv_set_notice, 8);
    sViewsWithIds.put(R.id.iv_close_notice, 9);
    sViewsWithIds.put(R.id.iv_zxgz_hd, 10);
    sViewsWithIds.put(R.id.iv_skgw_hd, 11);
    sViewsWithIds.put(R.id.iv_xtxx_hd, 12);
    sViewsWithIds.put(R.id.meslist, 13);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final EmptyLayoutBinding mboundView01;

  public FragmentMes2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 14-entry array covers the root, the tagged views in slots 1 to 5, the include in slot 6
    // and the id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FragmentMes2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[9]
        , (ImageView) bindings[11]
        , (ImageView) bindings[12]
        , (ImageView) bindings[10]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[2]
        , (VerticalRecyclerView) bindings[13]
        , (TextView) bindings[8]
        );
    // Only the views that carry binding tags have them cleared. These are the same five that
    // receive the listener.
    this.ivAddfriend.setTag(null);
    this.llSkgw.setTag(null);
    this.llTxl.setTag(null);
    this.llXtxx.setTag(null);
    this.llZxgz.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Slot 6 holds the included layout's binding object, not a view.
    this.mboundView01 = (EmptyLayoutBinding) bindings[6];
    // Registers the child binding as contained by this binding.
    setContainedBinding(this.mboundView01);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the invalidate bit, which dirties every listener assignment on the next pass.
      mDirtyFlags = 0x2L;
    }
    // Also dirties the child, so one call refreshes the whole tree.
    mboundView01.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included layout counts as pending here, even when this binding's own
    // word is 0.
    if (mboundView01.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 3 goes to setOnClick and any other id returns false. The child binding is not
    // asked about other ids.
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
      // The bit is OR'd in under the lock so a concurrent executeBindings cannot clear it unseen.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner down so the included layout follows the same lifecycle.
    mboundView01.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never mark anything dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear in one locked step, so a bit set afterwards survives until the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener OnClick = mOnClick;

    // Example: the constructor leaves 0x2, and 0x2 & 0x3 = 2, so the listener (possibly null) is
    // set on the first pass. A later pass with word 0 skips this block.
    if ((dirtyFlags & 0x3L) != 0) {
      this.ivAddfriend.setOnClickListener(OnClick);
      this.llSkgw.setOnClickListener(OnClick);
      this.llTxl.setOnClickListener(OnClick);
      this.llXtxx.setOnClickListener(OnClick);
      this.llZxgz.setOnClickListener(OnClick);
    }
    // The child's bindings run after this binding's own, and on every pass, whatever this
    // binding's dirty bits are.
    executeBindingsOn(mboundView01);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onClick
      flag 1 (0x2L): invalidateAll
  flag mapping end*/
}
