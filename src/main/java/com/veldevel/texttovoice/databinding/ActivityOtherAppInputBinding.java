/*
 * Wraps the activity_other_app_input layout with a single typed field, btnBack, set once by the
 * protected constructor. When no component is given, the static inflate and bind methods fill in
 * DataBindingUtil's default one. They end in ViewDataBinding calls using
 * R.layout.activity_other_app_input, which produce the concrete binding.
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

/**
 * View references for the activity_other_app_input layout: only the back button carries an id.
 */
public abstract class ActivityOtherAppInputBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBack;

  /**
   * Subclasses call this after finding btnBack; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ActivityOtherAppInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
  }

  /**
   * attachToRoot true adds the inflated layout to root; false returns it detached.
   */
  @NonNull
  public static ActivityOtherAppInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtherAppInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOtherAppInputBinding>inflateInternal(inflater, R.layout.activity_other_app_input, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view starts detached.
   */
  @NonNull
  public static ActivityOtherAppInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtherAppInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOtherAppInputBinding>inflateInternal(inflater, R.layout.activity_other_app_input, null, false, component);
  }

  public static ActivityOtherAppInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from activity_other_app_input.
   */
  @Deprecated
  public static ActivityOtherAppInputBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOtherAppInputBinding)bind(component, view, R.layout.activity_other_app_input);
  }
}
