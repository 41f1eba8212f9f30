/*
 * Concrete binding for the speed dialog. A static table assigns slot numbers to the layout's ids,
 * mapBindings fills an array of views by those slots, and the private constructor casts and passes
 * them to the parent in its parameter order. With no variables or observed fields, binding passes
 * only move a dirty flag between set and clear.
 */
package com.veldevel.texttovoice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veldevel.texttovoice.R;

public class DialogSpeedBindingImpl extends DialogSpeedBinding  {

  /**
   * Null: no included layouts are expanded.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each option is listed as container, text, icon, e.g. speed_0_5x at 3, its text at 4 and its
    // icon at 5. Slot 0 is kept for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_mark_title, 1);
    sViewsWithIds.put(R.id.btn_close, 2);
    sViewsWithIds.put(R.id.speed_0_5x, 3);
    sViewsWithIds.put(R.id.speed_0_5x_text, 4);
    sViewsWithIds.put(R.id.speed_0_5x_icon, 5);
    sViewsWithIds.put(R.id.speed_0_75x, 6);
    sViewsWithIds.put(R.id.speed_0_75x_text, 7);
    sViewsWithIds.put(R.id.speed_0_75x_icon, 8);
    sViewsWithIds.put(R.id.speed_1_0x, 9);
    sViewsWithIds.put(R.id.speed_1_0x_text, 10);
    sViewsWithIds.put(R.id.speed_1_0x_icon, 11);
    sViewsWithIds.put(R.id.speed_1_25x, 12);
    sViewsWithIds.put(R.id.speed_1_25x_text, 13);
    sViewsWithIds.put(R.id.speed_1_25x_icon, 14);
    sViewsWithIds.put(R.id.speed_1_5x, 15);
    sViewsWithIds.put(R.id.speed_1_5x_text, 16);
    sViewsWithIds.put(R.id.speed_1_5x_icon, 17);
    sViewsWithIds.put(R.id.speed_2_0x, 18);
    sViewsWithIds.put(R.id.speed_2_0x_text, 19);
    sViewsWithIds.put(R.id.speed_2_0x_icon, 20);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * 21 covers the 20 id slots plus slot 0 for the root; it must stay above the largest slot in the
   * table.
   */
  public DialogSpeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private DialogSpeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Table order and parameter order differ: for the 0.5x option the parent wants container,
    // icon, text, so this call passes bindings[3], bindings[5], bindings[4]. The title sits at
    // slot 1 but is passed last. The 0 is the number of observed fields.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[3]
        , (com.selvenor.baselibrary.widget.shapeView.view.ShapeButton) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.RelativeLayout) bindings[6]
        , (com.selvenor.baselibrary.widget.shapeView.view.ShapeButton) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.RelativeLayout) bindings[9]
        , (com.selvenor.baselibrary.widget.shapeView.view.ShapeButton) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.RelativeLayout) bindings[12]
        , (com.selvenor.baselibrary.widget.shapeView.view.ShapeButton) bindings[14]
        , (android.widget.TextView) bindings[13]
        , (android.widget.RelativeLayout) bindings[15]
        , (com.selvenor.baselibrary.widget.shapeView.view.ShapeButton) bindings[17]
        , (android.widget.TextView) bindings[16]
        , (android.widget.RelativeLayout) bindings[18]
        , (com.selvenor.baselibrary.widget.shapeView.view.ShapeButton) bindings[20]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[1]
        );
    // Root view from slot 0, expected to be a LinearLayout.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // After the root's tag is cleared, this stores the binding on the root so a later bind on that
    // view returns this object.
    setRootTag(root);
    // The field initializer has already set the flag to -1; this sets it to 1 and schedules the
    // first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit, since there are no variables to track one by one.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true until the scheduled executeBindings clears the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable is stored for any id, yet the result is true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // The pass writes no view; it only marks the binding as clean.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = -1L;
}
