/*
 * Exposes the eight views of dialog_out as public final fields: a close ImageView, an audio
 * TextView, and two option rows, each a LinearLayout with separate icon and text TextViews. Every
 * inflate and bind overload ends in a ViewDataBinding call with R.layout.dialog_out. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
 * DialogOutBindingImpl supplies the views through the protected constructor.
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
 * Views of layout dialog_out that the code looks up.
 */
public abstract class DialogOutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView fileOutAudio;

  /**
   * fileOutTxt and fileOutWord are the LinearLayout fields. Each has its own Icon and Text
   * TextView field, so the row and its labels can be changed independently.
   */
  @NonNull
  public final LinearLayout fileOutTxt;

  @NonNull
  public final TextView fileOutTxtIcon;

  @NonNull
  public final TextView fileOutTxtText;

  @NonNull
  public final LinearLayout fileOutWord;

  @NonNull
  public final TextView fileOutWordIcon;

  @NonNull
  public final TextView fileOutWordText;

  /**
   * The eight parameters run in field-name order, and the implementation passes its slots in that
   * order. _localFieldCount is the number of observed fields, which the implementation sets to 0.
   */
  protected DialogOutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnClose, TextView fileOutAudio, LinearLayout fileOutTxt, TextView fileOutTxtIcon, TextView fileOutTxtText, LinearLayout fileOutWord, TextView fileOutWordIcon, TextView fileOutWordText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.fileOutAudio = fileOutAudio;
    this.fileOutTxt = fileOutTxt;
    this.fileOutTxtIcon = fileOutTxtIcon;
    this.fileOutTxtText = fileOutTxtText;
    this.fileOutWord = fileOutWord;
    this.fileOutWordIcon = fileOutWordIcon;
    this.fileOutWordText = fileOutWordText;
  }

  /**
   * With attachToRoot true and a non-null root, the inflated layout is added to root.
   */
  @NonNull
  public static DialogOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOutBinding>inflateInternal(inflater, R.layout.dialog_out, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, leaving the caller to place the returned root
   * view.
   */
  @NonNull
  public static DialogOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogOutBinding>inflateInternal(inflater, R.layout.dialog_out, null, false, component);
  }

  /**
   * The view must be the root of a dialog_out tree. The base call's result is cast to
   * DialogOutBinding.
   */
  public static DialogOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogOutBinding)bind(component, view, R.layout.dialog_out);
  }
}
