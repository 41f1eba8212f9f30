/*
 * Exposes the twelve views of dialog_file_more as public final fields for callers that wire up the
 * dialog's actions. All inflate and bind overloads end in a ViewDataBinding call with
 * R.layout.dialog_file_more. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 * DialogFileMoreBindingImpl maps the tree and fills every field through the protected constructor.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import com.veldevel.texttovoice.R;

/**
 * Views of layout dialog_file_more that the code looks up.
 */
public abstract class DialogFileMoreBinding extends ViewDataBinding {
  /**
   * btnClose is the only ImageView field. The other eleven fields are all TextViews except
   * fileToText.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView fileDel;

  @NonNull
  public final TextView fileMove;

  @NonNull
  public final TextView fileNew;

  @NonNull
  public final TextView fileOutAudio;

  @NonNull
  public final TextView fileOutTxt;

  @NonNull
  public final TextView fileOutWord;

  /**
   * fileToText is the one LinearLayout field. fileToTextIcon and fileToTextText are separate
   * TextView fields, so the container and its two labels can be handled apart.
   */
  @NonNull
  public final LinearLayout fileToText;

  @NonNull
  public final TextView fileToTextIcon;

  @NonNull
  public final TextView fileToTextText;

  @NonNull
  public final TextView tvMarkTime;

  @NonNull
  public final TextView tvMarkTitle;

  /**
   * Each of the twelve views is assigned once and never replaced. The parameters run in field-name
   * order, which is the order DialogFileMoreBindingImpl must follow when it passes its slots.
   * _localFieldCount is the number of observed fields, and the implementation passes 0.
   */
  protected DialogFileMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnClose, TextView fileDel, TextView fileMove, TextView fileNew, TextView fileOutAudio, TextView fileOutTxt, TextView fileOutWord, LinearLayout fileToText, TextView fileToTextIcon, TextView fileToTextText, TextView tvMarkTime, TextView tvMarkTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.fileDel = fileDel;
    this.fileMove = fileMove;
    this.fileNew = fileNew;
    this.fileOutAudio = fileOutAudio;
    this.fileOutTxt = fileOutTxt;
    this.fileOutWord = fileOutWord;
    this.fileToText = fileToText;
    this.fileToTextIcon = fileToTextIcon;
    this.fileToTextText = fileToTextText;
    this.tvMarkTime = tvMarkTime;
    this.tvMarkTitle = tvMarkTitle;
  }

  /**
   * Uses the default component. With attachToRoot true and a non-null root, the layout is added to
   * root on inflation.
   */
  @NonNull
  public static DialogFileMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFileMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFileMoreBinding>inflateInternal(inflater, R.layout.dialog_file_more, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and without attaching, so the returned root view still has to be
   * placed by the caller.
   */
  @NonNull
  public static DialogFileMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFileMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogFileMoreBinding>inflateInternal(inflater, R.layout.dialog_file_more, null, false, component);
  }

  /**
   * The view must be the root of a dialog_file_more tree. The base call's result is cast to
   * DialogFileMoreBinding.
   */
  public static DialogFileMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFileMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFileMoreBinding)bind(component, view, R.layout.dialog_file_more);
  }
}
