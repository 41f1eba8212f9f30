/*
 * Maps an inflated dialog_file_more tree into a DialogFileMoreBinding. The root and twelve
 * id-tagged views fill a thirteen-slot array, the twelve typed views go to the parent constructor,
 * and the root LinearLayout is kept here. With no variables or observed fields, the only state is
 * a dirty flag guarded by the instance lock. The flag is set to 1 by the constructor's
 * invalidateAll and cleared by executeBindings, and hasPendingBindings reports it non-zero.
 */
package com.veldevel.texttovoice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veldevel.texttovoice.R;

public class DialogFileMoreBindingImpl extends DialogFileMoreBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_mark_title, 1);
    sViewsWithIds.put(R.id.btn_close, 2);
    sViewsWithIds.put(R.id.tv_mark_time, 3);
    sViewsWithIds.put(R.id.file_to_text, 4);
    sViewsWithIds.put(R.id.file_to_text_icon, 5);
    sViewsWithIds.put(R.id.file_to_text_text, 6);
    sViewsWithIds.put(R.id.file_move, 7);
    sViewsWithIds.put(R.id.file_new, 8);
    sViewsWithIds.put(R.id.file_out_audio, 9);
    sViewsWithIds.put(R.id.file_out_word, 10);
    sViewsWithIds.put(R.id.file_out_txt, 11);
    sViewsWithIds.put(R.id.file_del, 12);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DialogFileMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 13 is slot 0 for the root plus the twelve ids in the static map, which occupy slots 1 to
    // 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private DialogFileMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent parameter order. Slot 2 is btnClose, 12 fileDel, 7 fileMove, 8
    // fileNew, 9 fileOutAudio, 11 fileOutTxt, 10 fileOutWord, 4 the LinearLayout fileToText, 5 and
    // 6 its icon and text, 3 tvMarkTime and 1 tvMarkTitle.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so a later lookup from that view returns this
    // instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules a rebind pass. That pass runs executeBindings, which here only clears the flag.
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
