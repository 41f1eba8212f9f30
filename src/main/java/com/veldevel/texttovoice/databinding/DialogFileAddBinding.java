/*
 * Exposes the six views of dialog_file_add as public final fields, so callers can attach listeners
 * and set text without searching the tree. Every static inflate and bind overload ends in a
 * ViewDataBinding call with R.layout.dialog_file_add. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that do take one.
 * DialogFileAddBindingImpl supplies the views through the protected constructor.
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
 * Views of layout dialog_file_add that the code looks up.
 */
public abstract class DialogFileAddBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView fileInputRecord;

  @NonNull
  public final TextView fileInputRecording;

  @NonNull
  public final TextView fileInputVideo;

  @NonNull
  public final TextView fileInputVoice;

  @NonNull
  public final TextView fileNewDir;

  /**
   * Assigns each view exactly once. _localFieldCount goes to the base class as the number of
   * observed fields, and DialogFileAddBindingImpl passes 0.
   */
  protected DialogFileAddBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnClose, TextView fileInputRecord, TextView fileInputRecording, TextView fileInputVideo, TextView fileInputVoice, TextView fileNewDir) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.fileInputRecord = fileInputRecord;
    this.fileInputRecording = fileInputRecording;
    this.fileInputVideo = fileInputVideo;
    this.fileInputVoice = fileInputVoice;
    this.fileNewDir = fileNewDir;
  }

  /**
   * When attachToRoot is true and root is non-null, the inflated layout is added to root as it is
   * created.
   */
  @NonNull
  public static DialogFileAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFileAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFileAddBinding>inflateInternal(inflater, R.layout.dialog_file_add, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller has to place the returned root view
   * itself.
   */
  @NonNull
  public static DialogFileAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFileAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogFileAddBinding>inflateInternal(inflater, R.layout.dialog_file_add, null, false, component);
  }

  /**
   * The view must be the root of a dialog_file_add tree. The base call's result is cast to this
   * type.
   */
  public static DialogFileAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFileAddBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFileAddBinding)bind(component, view, R.layout.dialog_file_add);
  }
}
