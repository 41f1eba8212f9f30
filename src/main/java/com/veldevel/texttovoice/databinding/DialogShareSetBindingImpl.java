/*
 * Concrete binding for the share dialog. A static table gives each view id a slot number, the
 * library's mapBindings walks the inflated tree and fills an array by those slots, and the private
 * constructor casts each slot to the field the parent expects. No variables or observables are
 * bound, so the dirty flag only records that a pass is pending: invalidateAll sets it,
 * requestRebind schedules executeBindings, and that pass clears it.
 */
package com.veldevel.texttovoice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veldevel.texttovoice.R;

public class DialogShareSetBindingImpl extends DialogShareSetBinding  {

  /**
   * Null means mapBindings expands no included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots run from 1 to 23, and slot 0 is kept for the root. Changing a number here needs the
    // matching bindings[n] change in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.demo_title, 1);
    sViewsWithIds.put(R.id.demo_view_1, 2);
    sViewsWithIds.put(R.id.demo_name_1, 3);
    sViewsWithIds.put(R.id.demo_time_1, 4);
    sViewsWithIds.put(R.id.demo_text_1, 5);
    sViewsWithIds.put(R.id.demo_view_2, 6);
    sViewsWithIds.put(R.id.demo_name_2, 7);
    sViewsWithIds.put(R.id.demo_time_2, 8);
    sViewsWithIds.put(R.id.demo_text_2, 9);
    sViewsWithIds.put(R.id.demo_text_no_space, 10);
    sViewsWithIds.put(R.id.tv_mark_title, 11);
    sViewsWithIds.put(R.id.btn_close, 12);
    sViewsWithIds.put(R.id.show_person, 13);
    sViewsWithIds.put(R.id.show_person_tv, 14);
    sViewsWithIds.put(R.id.show_person_btn, 15);
    sViewsWithIds.put(R.id.show_person_btn_gray, 16);
    sViewsWithIds.put(R.id.show_time, 17);
    sViewsWithIds.put(R.id.show_time_tv, 18);
    sViewsWithIds.put(R.id.show_time_btn, 19);
    sViewsWithIds.put(R.id.show_time_btn_gray, 20);
    sViewsWithIds.put(R.id.show_no_space, 21);
    sViewsWithIds.put(R.id.show_no_space_btn, 22);
    sViewsWithIds.put(R.id.btn_out_put, 23);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * 24 is the array length: 23 id slots plus slot 0 for the root. It must stay larger than the
   * highest slot number in the table.
   */
  public DialogShareSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private DialogShareSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example: R.id.btn_close maps to slot 12, so bindings[12] is cast to ImageView and becomes
    // btnClose. A view of another type under that id fails this cast. The 0 is the count of
    // observed fields.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[12]
        , (com.selvenor.baselibrary.widget.shapeView.view.ShapeButton) bindings[23]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[21]
        , (com.selvenor.baselibrary.widget.shapeView.view.ShapeButton) bindings[22]
        , (android.widget.RelativeLayout) bindings[13]
        , (com.selvenor.baselibrary.widget.shapeView.view.ShapeButton) bindings[15]
        , (com.selvenor.baselibrary.widget.shapeView.view.ShapeButton) bindings[16]
        , (android.widget.TextView) bindings[14]
        , (android.widget.RelativeLayout) bindings[17]
        , (com.selvenor.baselibrary.widget.shapeView.view.ShapeButton) bindings[19]
        , (com.selvenor.baselibrary.widget.shapeView.view.ShapeButton) bindings[20]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[11]
        );
    // Slot 0 always holds the root view, which this cast expects to be a LinearLayout.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's plain tag, then setRootTag records this binding on the root so later bind
    // calls on that view return this object.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the field initializer has set the flag to -1, so the flag ends at 1 and a first
    // binding pass is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough, since there is no variable whose changes need a separate bit.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from invalidateAll until executeBindings has run.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, so nothing is stored, yet true is reported for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero observed fields, no change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The pass only resets the flag; no view property is written.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = -1L;
}
