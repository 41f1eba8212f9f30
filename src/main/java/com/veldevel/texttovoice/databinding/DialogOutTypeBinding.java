/*
 * Gives typed access to the four views of dialog_out_type through public final fields. Each
 * inflate and bind overload ends in a ViewDataBinding call with R.layout.dialog_out_type. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * variants that take one. DialogOutTypeBindingImpl maps the tree and calls the protected
 * constructor.
 */
package com.veldevel.texttovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvenor.baselibrary.widget.shapeView.view.ShapeButton;

import com.veldevel.texttovoice.R;

/**
 * View references for the dialog_out_type layout: the mp3 and wav options and the cancel and sure buttons.
 */
public abstract class DialogOutTypeBinding extends ViewDataBinding {
  /**
   * btnCancel and btnSure are ShapeButton instances, while outMp3 and outWav are plain TextViews.
   * The layout's views must match these types for the casts to hold.
   */
  @NonNull
  public final ShapeButton btnCancel;

  @NonNull
  public final ShapeButton btnSure;

  @NonNull
  public final TextView outMp3;

  @NonNull
  public final TextView outWav;

  /**
   * Each view is assigned once. _localFieldCount is the number of observed fields, and the
   * implementation passes 0.
   */
  protected DialogOutTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeButton btnCancel, ShapeButton btnSure, TextView outMp3, TextView outWav) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.outMp3 = outMp3;
    this.outWav = outWav;
  }

  /**
   * With attachToRoot true and a non-null root, the inflated layout is added to root.
   */
  @NonNull
  public static DialogOutTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOutTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOutTypeBinding>inflateInternal(inflater, R.layout.dialog_out_type, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller has to place the returned root view.
   */
  @NonNull
  public static DialogOutTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOutTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogOutTypeBinding>inflateInternal(inflater, R.layout.dialog_out_type, null, false, component);
  }

  /**
   * The view must be the root of a dialog_out_type tree. The base call's result is cast to
   * DialogOutTypeBinding.
   */
  public static DialogOutTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOutTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogOutTypeBinding)bind(component, view, R.layout.dialog_out_type);
  }
}
