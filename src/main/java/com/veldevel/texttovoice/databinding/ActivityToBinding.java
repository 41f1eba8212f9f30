/*
 * Holds eight views of layout activity_to, seven TextViews and the LinearLayout toLanSelect, and
 * creates bindings for that layout, either by inflating it or by wrapping a view already inflated
 * from it. The shorter inflate and bind overloads route through deprecated ones with
 * DataBindingUtil's default component. Those pass R.layout.activity_to to ViewDataBinding, which
 * builds the concrete binding; that binding fills the fields once through the protected
 * constructor.
 */
package com.veldevel.texttovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.veldevel.texttovoice.R;

/**
 * Views of layout activity_to that the code looks up.
 */
public abstract class ActivityToBinding extends ViewDataBinding {
  @NonNull
  public final TextView audioName;

  @NonNull
  public final TextView audioTime;

  @NonNull
  public final TextView audioToText;

  @NonNull
  public final TextView backIcon;

  @NonNull
  public final TextView toDuration;

  @NonNull
  public final LinearLayout toLanSelect;

  @NonNull
  public final TextView toLanText;

  @NonNull
  public final TextView toMyTime;

  /**
   * The view parameters follow the alphabetical order of the fields. Seven are TextViews, so a
   * subclass passing two of them in swapped positions would still compile but wire the wrong view
   * to a field.
   */
  protected ActivityToBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView audioName, TextView audioTime, TextView audioToText, TextView backIcon, TextView toDuration, LinearLayout toLanSelect, TextView toLanText, TextView toMyTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioName = audioName;
    this.audioTime = audioTime;
    this.audioToText = audioToText;
    this.backIcon = backIcon;
    this.toDuration = toDuration;
    this.toLanSelect = toLanSelect;
    this.toLanText = toLanText;
    this.toMyTime = toMyTime;
  }

  @NonNull
  public static ActivityToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true and root is non-null the inflated view is
    // added to root, when false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument types the result of inflateInternal as this binding.
    return ViewDataBinding.<ActivityToBinding>inflateInternal(inflater, R.layout.activity_to, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityToBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the root itself, for example with
    // setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the root view gets no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityToBinding>inflateInternal(inflater, R.layout.activity_to, null, false, component);
  }

  public static ActivityToBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_to instead of inflating the layout a second
    // time.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityToBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that the base bind helper returns.
    return (ActivityToBinding)bind(component, view, R.layout.activity_to);
  }
}
