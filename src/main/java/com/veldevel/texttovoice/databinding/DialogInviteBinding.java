/*
 * Exposes the four views of dialog_invite as public final fields: a close ImageView, copy and
 * share ShapeButtons and the code TextView. Each inflate and bind overload ends in a
 * ViewDataBinding call with R.layout.dialog_invite. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated variants. DialogInviteBindingImpl fills
 * the fields through the protected constructor.
 */
package com.veldevel.texttovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvenor.baselibrary.widget.shapeView.view.ShapeButton;
import com.veldevel.texttovoice.R;

public abstract class DialogInviteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  /**
   * btnCopy and btnShare are ShapeButton, a library view type, so the layout's matching views must
   * be of that class for the casts to succeed.
   */
  @NonNull
  public final ShapeButton btnCopy;

  @NonNull
  public final ShapeButton btnShare;

  @NonNull
  public final TextView tvCode;

  /**
   * Each view is assigned once. _localFieldCount goes to the base class as the number of observed
   * fields, and the implementation passes 0.
   */
  protected DialogInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, ShapeButton btnCopy, ShapeButton btnShare, TextView tvCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnCopy = btnCopy;
    this.btnShare = btnShare;
    this.tvCode = tvCode;
  }

  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInviteBinding>inflateInternal(inflater, R.layout.dialog_invite, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller places the returned root view.
   */
  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogInviteBinding>inflateInternal(inflater, R.layout.dialog_invite, null, false, component);
  }

  /**
   * The view must be the root of a dialog_invite tree. The base call's result is cast to
   * DialogInviteBinding.
   */
  public static DialogInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInviteBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogInviteBinding)bind(component, view, R.layout.dialog_invite);
  }
}
