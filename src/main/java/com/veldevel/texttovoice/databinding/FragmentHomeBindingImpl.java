/*
 * Binds the home screen layout's views, which carry no variables or expressions. A static table
 * gives 21 view ids their slots 1 to 21 in the array that mapBindings fills while walking the
 * inflated tree, and slot 0 holds the root LinearLayout. The private constructor casts each slot
 * to its view type and passes them in the parameter order of the superclass constructor. It then
 * tags the root and marks the binding dirty. With nothing to evaluate, executeBindings only clears
 * that flag, so a rebind request leaves no pending work once it runs.
 */
package com.veldevel.texttovoice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veldevel.texttovoice.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. A view whose id is not listed here gets
    // no slot, so no field can reach it.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et_input, 1);
    sViewsWithIds.put(R.id.count_text, 2);
    sViewsWithIds.put(R.id.clear_text, 3);
    sViewsWithIds.put(R.id.voices_view, 4);
    sViewsWithIds.put(R.id.home_voice_0, 5);
    sViewsWithIds.put(R.id.home_voice_avatar_1, 6);
    sViewsWithIds.put(R.id.home_voice_name_1, 7);
    sViewsWithIds.put(R.id.home_voice_1, 8);
    sViewsWithIds.put(R.id.home_voice_avatar_2, 9);
    sViewsWithIds.put(R.id.home_voice_name_2, 10);
    sViewsWithIds.put(R.id.home_voice_2, 11);
    sViewsWithIds.put(R.id.home_voice_avatar_3, 12);
    sViewsWithIds.put(R.id.home_voice_name_3, 13);
    sViewsWithIds.put(R.id.voice_more, 14);
    sViewsWithIds.put(R.id.btn_input, 15);
    sViewsWithIds.put(R.id.voice_set, 16);
    sViewsWithIds.put(R.id.out_type, 17);
    sViewsWithIds.put(R.id.home_play, 18);
    sViewsWithIds.put(R.id.play_image, 19);
    sViewsWithIds.put(R.id.play_text, 20);
    sViewsWithIds.put(R.id.home_convert, 21);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 22 is the array size: the root in slot 0 plus the 21 slots in the table. A new entry with
    // slot 22 would need this number raised, or the write would fall outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass parameter order, not slot order. For example, the first
    // view passed is slot 15 (btn_input) and the second is slot 3 (clear_text). Reordering them
    // would cast a view into the wrong field.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.EditText) bindings[1]
        , (android.widget.TextView) bindings[21]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[17]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[16]
        , (android.widget.LinearLayout) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the root carried while it was being mapped. setRootTag then stores this
    // binding on the root view, which is where a later bind of the same view looks for it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and requests the first rebind, so hasPendingBindings reports true until
    // executeBindings has run.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L is the only flag this binding uses, because there are no variables with bits of
        // their own.
        mDirtyFlags = 0x1L;
    }
    // Schedules a rebind pass, which ends in executeBindings clearing the flag.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, including the initial -1 from before the
      // constructor's invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every id is reported as set and the value is dropped.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is watched, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass, because no view value depends on data.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = -1L;
}
