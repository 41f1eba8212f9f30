/*
 * Finds the views of activity_audio_detail once and hands them to the base fields. mapBindings
 * fills a 13-slot array from the id table, with the root LinearLayout kept in this class. The
 * layout has no variables or expressions, so the rebind methods only keep the dirty flag in step.
 */
package com.veldevel.texttovoice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veldevel.texttovoice.R;

public class ActivityAudioDetailBindingImpl extends ActivityAudioDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must agree with the indexes read in the private constructor. For example,
    // R.id.mSeekBar is slot 8, which is cast to RangeSeekBar and passed as mSeekBar.
    sViewsWithIds.put(R.id.btn_back, 1);
    sViewsWithIds.put(R.id.audio_share, 2);
    sViewsWithIds.put(R.id.record_name, 3);
    sViewsWithIds.put(R.id.voice_name, 4);
    sViewsWithIds.put(R.id.voice_text, 5);
    sViewsWithIds.put(R.id.time_current, 6);
    sViewsWithIds.put(R.id.time_view_text, 7);
    sViewsWithIds.put(R.id.mSeekBar, 8);
    sViewsWithIds.put(R.id.audio_back, 9);
    sViewsWithIds.put(R.id.btn_audio, 10);
    sViewsWithIds.put(R.id.audio_forward, 11);
    sViewsWithIds.put(R.id.audio_speed, 12);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityAudioDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots cover the root in slot 0 and ids 1 to 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityAudioDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read in the base constructor's parameter order, for example audioBack from slot 9
    // and audioForward from slot 11. Each field is @NonNull, so its id must appear in the layout.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[1]
        , (com.jaygoo.widget.RangeSeekBar) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag, and setRootTag then tags the root with this binding so it can be
    // found from the view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting one bit is enough, because hasPendingBindings only tests the flag for non-zero.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true until executeBindings runs. Both the initial value -1 and invalidateAll make it
      // true.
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
    // The local field count is 0, so no observed field can change.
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
