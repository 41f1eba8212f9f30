/*
 * Creates the activity_to_detail binding by collecting nineteen views, the root and the eighteen
 * listed ids, into one array, and handing eighteen of them to ActivityToDetailBinding in that
 * class's parameter order. The layout has no variables or observed fields, so after construction
 * the binding only tracks whether a rebind is due through mDirtyFlags. invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, each under the object's lock.
 */
package com.veldevel.texttovoice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veldevel.texttovoice.R;

public class ActivityToDetailBindingImpl extends ActivityToDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    // Slot numbers run from 1 to 18 without gaps, and each must stay below the count passed to
    // mapBindings.
    sViewsWithIds.put(R.id.btn_back, 1);
    sViewsWithIds.put(R.id.btn_close, 2);
    sViewsWithIds.put(R.id.btn_all_select, 3);
    sViewsWithIds.put(R.id.detail_edit, 4);
    sViewsWithIds.put(R.id.detail_person, 5);
    sViewsWithIds.put(R.id.detail_share, 6);
    sViewsWithIds.put(R.id.detail_more, 7);
    sViewsWithIds.put(R.id.record_name, 8);
    sViewsWithIds.put(R.id.audio_date_text, 9);
    sViewsWithIds.put(R.id.audio_time_text, 10);
    sViewsWithIds.put(R.id.to_list_rv, 11);
    sViewsWithIds.put(R.id.time_current, 12);
    sViewsWithIds.put(R.id.time_view_text, 13);
    sViewsWithIds.put(R.id.mSeekBar, 14);
    sViewsWithIds.put(R.id.audio_back, 15);
    sViewsWithIds.put(R.id.btn_audio, 16);
    sViewsWithIds.put(R.id.audio_forward, 17);
    sViewsWithIds.put(R.id.audio_speed, 18);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityToDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 slots: the root in slot 0 plus the 18 ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ActivityToDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The first parameter, audioBack, takes slot 15 because audio_back was put at 15. Likewise
    // record_name's slot 8 is cast to EditText for recordName, and mSeekBar's slot 14 to
    // RangeSeekBar. A cast to the wrong widget type fails with ClassCastException when the binding
    // is built.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (com.jaygoo.widget.RangeSeekBar) bindings[14]
        , (android.widget.EditText) bindings[8]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the mapping step read from the root; setRootTag then stores this binding on
    // the root so it can be found from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones initial value with 1, so a pass is pending until executeBindings
        // writes 0.
        mDirtyFlags = 0x1L;
    }
    // Asks the base class to run a binding pass later instead of calling executeBindings inline.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads under the same lock as the writers, so a caller on another thread sees the latest
      // value.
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
    // Zero observed fields were registered, so no field change triggers a rebind.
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
