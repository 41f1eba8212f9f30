/*
 * Holds typed references to the bar view, back button, list and toolbar of
 * activity_integral_history and offers static ways to get them by inflating the layout or binding
 * a view already inflated from it. Component-less overloads fetch DataBindingUtil's default
 * component and forward to the component-taking versions, which hand the layout id to
 * ViewDataBinding. The concrete subclass that comes back fills the final fields once, so callers
 * such as the code that sets up the RecyclerView read them right after inflation.
 */
package com.veldevel.texttovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veldevel.texttovoice.R;

public abstract class ActivityIntegralHistoryBinding extends ViewDataBinding {
  @NonNull
  public final View barView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView integralHisRv;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Parameters arrive in field declaration order; the int is passed to ViewDataBinding as the
   * number of observed fields.
   */
  protected ActivityIntegralHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View barView, ImageView btnBack, RecyclerView integralHisRv,
      RelativeLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barView = barView;
    this.btnBack = btnBack;
    this.integralHisRv = integralHisRv;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityIntegralHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIntegralHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_integral_history and returns its binding; with
    // attachToRoot false the root only supplies layout params.
    return ViewDataBinding.<ActivityIntegralHistoryBinding>inflateInternal(inflater, R.layout.activity_integral_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntegralHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIntegralHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root has no parent layout params until it is added to a
    // container.
    return ViewDataBinding.<ActivityIntegralHistoryBinding>inflateInternal(inflater, R.layout.activity_integral_history, null, false, component);
  }

  public static ActivityIntegralHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntegralHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding is built for the view, and the cast narrows it to this
    // type.
    return (ActivityIntegralHistoryBinding)bind(component, view, R.layout.activity_integral_history);
  }
}
