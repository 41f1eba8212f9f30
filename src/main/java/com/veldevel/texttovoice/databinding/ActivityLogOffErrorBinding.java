/*
 * Base type for the activity_log_off_error binding, exposing its one id'd view, btnBack, a
 * TextView set once by the constructor. Static inflate overloads inflate the layout with the
 * default or a given DataBindingComponent. Bind overloads wrap a tree already inflated from it.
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

import com.veldevel.texttovoice.R;

public abstract class ActivityLogOffErrorBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBack;

  /**
   * The subclass passes the TextView it found by R.id.btn_back.
   */
  protected ActivityLogOffErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
  }

  @NonNull
  public static ActivityLogOffErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogOffErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLogOffErrorBinding>inflateInternal(inflater, R.layout.activity_log_off_error, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogOffErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogOffErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLogOffErrorBinding>inflateInternal(inflater, R.layout.activity_log_off_error, null, false, component);
  }

  public static ActivityLogOffErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogOffErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for an existing activity_log_off_error tree; the layout id fixes the
    // returned type, so the cast holds.
    return (ActivityLogOffErrorBinding)bind(component, view, R.layout.activity_log_off_error);
  }
}
