/*
 * Exposes the close ImageView and four TextViews of layout dialog_dir_more: fileInputRecord,
 * fileNewDir, tvMarkTime and tvMarkTitle. It provides static ways to inflate that layout or to
 * wrap a view already inflated from it. Each overload without a component argument passes
 * DataBindingUtil's default component to a deprecated overload, which hands
 * R.layout.dialog_dir_more to ViewDataBinding. The concrete binding created there assigns the five
 * final fields once through the protected constructor.
 */
package com.veldevel.texttovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import com.veldevel.texttovoice.R;

/**
 * Views of layout dialog_dir_more that the code looks up.
 */
public abstract class DialogDirMoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView fileInputRecord;

  @NonNull
  public final TextView fileNewDir;

  @NonNull
  public final TextView tvMarkTime;

  @NonNull
  public final TextView tvMarkTitle;

  /**
   * The parameters follow the alphabetical order of the fields. Four of them are TextViews, so a
   * subclass that passes two in swapped positions still compiles but wires the wrong view.
   */
  protected DialogDirMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnClose, TextView fileInputRecord, TextView fileNewDir, TextView tvMarkTime, TextView tvMarkTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.fileInputRecord = fileInputRecord;
    this.fileNewDir = fileNewDir;
    this.tvMarkTime = tvMarkTime;
    this.tvMarkTitle = tvMarkTitle;
  }

  @NonNull
  public static DialogDirMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true and root is non-null the inflated view is
    // added to root, when false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDirMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument types the result of inflateInternal as this binding.
    return ViewDataBinding.<DialogDirMoreBinding>inflateInternal(inflater, R.layout.dialog_dir_more, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDirMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the root itself, for example as a dialog's
    // content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDirMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view unattached and without a container's
    // layout parameters.
    return ViewDataBinding.<DialogDirMoreBinding>inflateInternal(inflater, R.layout.dialog_dir_more, null, false, component);
  }

  public static DialogDirMoreBinding bind(@NonNull View view) {
    // Wraps a view already inflated from dialog_dir_more instead of inflating the layout again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDirMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned by the base bind helper.
    return (DialogDirMoreBinding)bind(component, view, R.layout.dialog_dir_more);
  }
}
