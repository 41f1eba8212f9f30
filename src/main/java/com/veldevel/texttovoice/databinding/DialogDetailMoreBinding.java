/*
 * Exposes the close ImageView and the two TextViews showPersonBtn and showTimeBtn of layout
 * dialog_detail_more, and provides static ways to inflate that layout or bind a view already
 * inflated from it. Overloads without a component supply DataBindingUtil's default component and
 * delegate to deprecated overloads that pass R.layout.dialog_detail_more to ViewDataBinding. The
 * concrete binding created there fills these fields once through the protected constructor.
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
 * Views of layout dialog_detail_more that the code looks up.
 */
public abstract class DialogDetailMoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView showPersonBtn;

  @NonNull
  public final TextView showTimeBtn;

  /**
   * The view parameters follow the alphabetical order of the fields; showPersonBtn and showTimeBtn
   * are both TextViews, so swapping them would still compile.
   */
  protected DialogDetailMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnClose, TextView showPersonBtn, TextView showTimeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.showPersonBtn = showPersonBtn;
    this.showTimeBtn = showTimeBtn;
  }

  @NonNull
  public static DialogDetailMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true and root is non-null the inflated view is
    // added to root, when false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDetailMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDetailMoreBinding>inflateInternal(inflater, R.layout.dialog_detail_more, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDetailMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to attach the root, for example as a dialog's
    // content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDetailMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogDetailMoreBinding>inflateInternal(inflater, R.layout.dialog_detail_more, null, false, component);
  }

  public static DialogDetailMoreBinding bind(@NonNull View view) {
    // Wraps a view already inflated from dialog_detail_more instead of inflating the layout again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDetailMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned by the base bind helper.
    return (DialogDetailMoreBinding)bind(component, view, R.layout.dialog_detail_more);
  }
}
