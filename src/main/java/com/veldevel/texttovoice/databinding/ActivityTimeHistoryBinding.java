/*
 * Exposes the back ImageView and the RecyclerView of layout activity_time_history as final fields,
 * with static ways to inflate that layout or to wrap a view already inflated from it. Each inflate
 * or bind overload without a component argument passes DataBindingUtil's default component to a
 * deprecated overload. That overload hands R.layout.activity_time_history to ViewDataBinding,
 * whose concrete binding assigns the fields once through the protected constructor.
 */
package com.veldevel.texttovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veldevel.texttovoice.R;

public abstract class ActivityTimeHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView timeHisRv;

  protected ActivityTimeHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, RecyclerView timeHisRv) {
    // _localFieldCount is the number of observed fields the base class tracks;
    // ActivityTimeHistoryBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.timeHisRv = timeHisRv;
  }

  @NonNull
  public static ActivityTimeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true and root is non-null the inflated view is
    // added to root, when false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTimeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument types the result of inflateInternal as this binding.
    return ViewDataBinding.<ActivityTimeHistoryBinding>inflateInternal(inflater, R.layout.activity_time_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTimeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTimeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is neither attached nor given a container's layout parameters;
    // the caller places it, for example with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityTimeHistoryBinding>inflateInternal(inflater, R.layout.activity_time_history, null, false, component);
  }

  public static ActivityTimeHistoryBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_time_history instead of inflating the layout
    // again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimeHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind helper returns a general ViewDataBinding.
    return (ActivityTimeHistoryBinding)bind(component, view, R.layout.activity_time_history);
  }
}
