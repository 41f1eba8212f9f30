/*
 * Base type for the activity_gift_mark binding. It has no view fields, so its work is in its
 * static factories. Each inflate overload fills in a DataBindingComponent and calls
 * inflateInternal with the layout id, and each bind overload casts what ViewDataBinding.bind
 * returns for a view tree that already exists.
 */
package com.veldevel.texttovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldevel.texttovoice.R;

/**
 * Typed view holder for R.layout.activity_gift_mark; the layout has no views the code looks up.
 */
public abstract class ActivityGiftMarkBinding extends ViewDataBinding {
  protected ActivityGiftMarkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityGiftMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; attachToRoot true adds the inflated tree
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGiftMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGiftMarkBinding>inflateInternal(inflater, R.layout.activity_gift_mark, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGiftMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGiftMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout's root gets no LayoutParams from its layout_ attributes until the
    // caller adds it to a hierarchy.
    return ViewDataBinding.<ActivityGiftMarkBinding>inflateInternal(inflater, R.layout.activity_gift_mark, null, false, component);
  }

  public static ActivityGiftMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGiftMarkBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id, so the ViewDataBinding that comes back is the kind this cast
    // expects.
    return (ActivityGiftMarkBinding)bind(component, view, R.layout.activity_gift_mark);
  }
}
