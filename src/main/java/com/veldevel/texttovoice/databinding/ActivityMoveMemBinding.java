/*
 * Exposes two Buttons, btnMemCancel and btnMemMove, and the textHtml TextView of activity_move_mem
 * as final fields, with static factories to inflate that layout or wrap an inflated one. The
 * non-deprecated factories add DataBindingUtil's default component and delegate to the deprecated
 * overloads. Those overloads pass R.layout.activity_move_mem to ViewDataBinding.
 */
package com.veldevel.texttovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldevel.texttovoice.R;

public abstract class ActivityMoveMemBinding extends ViewDataBinding {
  @NonNull
  public final Button btnMemCancel;

  @NonNull
  public final Button btnMemMove;

  @NonNull
  public final TextView textHtml;

  /**
   * Subclasses pass the views in this order; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityMoveMemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnMemCancel, Button btnMemMove, TextView textHtml) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMemCancel = btnMemCancel;
    this.btnMemMove = btnMemMove;
    this.textHtml = textHtml;
  }

  /**
   * With attachToRoot true the inflated layout joins root, which then must not be null.
   */
  @NonNull
  public static ActivityMoveMemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMoveMemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMoveMemBinding>inflateInternal(inflater, R.layout.activity_move_mem, root, attachToRoot, component);
  }

  /**
   * Passes no parent and no attachment, so the caller must add the root view to a hierarchy.
   */
  @NonNull
  public static ActivityMoveMemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMoveMemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMoveMemBinding>inflateInternal(inflater, R.layout.activity_move_mem, null, false, component);
  }

  /**
   * Wraps a view inflated from activity_move_mem; the result is cast to this type.
   */
  public static ActivityMoveMemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMoveMemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMoveMemBinding)bind(component, view, R.layout.activity_move_mem);
  }
}
