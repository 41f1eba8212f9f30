/*
 * Concrete binding for the voice settings dialog: a static id-to-slot table lets mapBindings
 * collect the views into an array, and the private constructor casts each slot into the parent's
 * fields. Binding passes only set and clear a dirty flag, since there are no variables or observed
 * fields.
 */
package com.veldevel.texttovoice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veldevel.texttovoice.R;

public class DialogVoiceSetBindingImpl extends DialogVoiceSetBinding  {

  /**
   * Null: mapBindings expands no included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 8 follow the layout's order; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_restore, 1);
    sViewsWithIds.put(R.id.tv_mark_title, 2);
    sViewsWithIds.put(R.id.seekbar_speed, 3);
    sViewsWithIds.put(R.id.tv_speed, 4);
    sViewsWithIds.put(R.id.seekbar_volume, 5);
    sViewsWithIds.put(R.id.tv_volume, 6);
    sViewsWithIds.put(R.id.btn_cancel, 7);
    sViewsWithIds.put(R.id.btn_sure, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DialogVoiceSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is eight id slots plus the root slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private DialogVoiceSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example: btn_cancel is slot 7 but the parent's first parameter, so bindings[7] is passed
    // first and becomes btnCancel. A mismatched type under an id fails its cast.
    super(bindingComponent, root, 0
        , (com.selvenor.baselibrary.widget.shapeView.view.ShapeButton) bindings[7]
        , (com.selvenor.baselibrary.widget.shapeView.view.ShapeButton) bindings[8]
        , (com.jaygoo.widget.RangeSeekBar) bindings[3]
        , (com.jaygoo.widget.RangeSeekBar) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        );
    // Slot 0 is the root, cast to LinearLayout.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root so a later bind on that view finds it.
    setRootTag(root);
    // Sets the flag to 1 after the -1 initializer has run and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        // Pending until executeBindings clears the flag.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Stores nothing and reports true for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag; no view is updated.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = -1L;
}
