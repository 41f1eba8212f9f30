/*
 * Concrete binding for the directory detail layout: the public constructor has mapBindings fill a
 * fourteen-slot array from the root. The private constructor casts the slots into the thirteen
 * base fields and the root field, then flags a pending pass. The layout has no variables or
 * observed fields, so the dirty flag, guarded by the object's lock, is the only state that changes
 * after construction.
 */
package com.veldevel.texttovoice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veldevel.texttovoice.R;

public class ActivityDirDetailBindingImpl extends ActivityDirDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    // Slot numbers 1 to 13 are assigned here, and the constructor below reads each view back by
    // its number, so the table and the casts must change together.
    sViewsWithIds.put(R.id.btn_back, 1);
    sViewsWithIds.put(R.id.btn_close, 2);
    sViewsWithIds.put(R.id.file_name, 3);
    sViewsWithIds.put(R.id.btn_edit, 4);
    sViewsWithIds.put(R.id.btn_all_select, 5);
    sViewsWithIds.put(R.id.file_list_rv, 6);
    sViewsWithIds.put(R.id.edit_bottom_view, 7);
    sViewsWithIds.put(R.id.edit_move_view, 8);
    sViewsWithIds.put(R.id.edit_move_icon, 9);
    sViewsWithIds.put(R.id.edit_move_text, 10);
    sViewsWithIds.put(R.id.edit_del_view, 11);
    sViewsWithIds.put(R.id.edit_del_icon, 12);
    sViewsWithIds.put(R.id.edit_del_text, 13);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityDirDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the highest slot, 13, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityDirDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the base constructor's alphabetical field order, not slot order:
    // btnAllSelect is slot 5, btnBack slot 1, and the last one, fileName, slot 3.
    super(bindingComponent, root, 0
        , (com.selvenor.baselibrary.widget.shapeView.view.ShapeButton) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.RelativeLayout) bindings[7]
        , (com.selvenor.baselibrary.widget.shapeView.view.ShapeButton) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.LinearLayout) bindings[11]
        , (com.selvenor.baselibrary.widget.shapeView.view.ShapeButton) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag has already been read by mapBindings to place the root in slot 0, so it is
    // cleared.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules a pass through the base class instead of binding now; hasPendingBindings reports
    // true until executeBindings runs.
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
    // The layout has no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing to bind, so a pass only clears the flag.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = -1L;
}
