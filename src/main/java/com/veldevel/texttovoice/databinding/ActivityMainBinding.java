/*
 * Exposes the id-carrying views of the activity_main layout as final typed fields, and offers
 * static factories that inflate that layout or wrap a view already inflated from it. Every factory
 * ends in a ViewDataBinding helper given R.layout.activity_main, and the library builds the
 * concrete binding registered for that id. Callers can then read the fields directly, since the
 * constructor sets each one exactly once.
 */
package com.veldevel.texttovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldevel.texttovoice.R;

/**
 * View references for the activity_main layout: the tab container and the bottom radio group.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flyContainer;

  @NonNull
  public final RadioGroup homeRadiogroup;

  @NonNull
  public final RadioButton homeRbtn;

  @NonNull
  public final RadioButton myRbtn;

  @NonNull
  public final RadioButton workRbtn;

  /**
   * Subclasses locate the views and pass them in; _localFieldCount is how many observable fields
   * the subclass watches.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flyContainer, RadioGroup homeRadiogroup, RadioButton homeRbtn, RadioButton myRbtn, RadioButton workRbtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flyContainer = flyContainer;
    this.homeRadiogroup = homeRadiogroup;
    this.homeRbtn = homeRbtn;
    this.myRbtn = myRbtn;
    this.workRbtn = workRbtn;
  }

  /**
   * With attachToRoot true the layout is added to root; with false, root only supplies layout
   * parameters and may be null.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned binding's root view itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up or creates the binding for a view inflated from activity_main; the cast assumes that
   * layout id.
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
