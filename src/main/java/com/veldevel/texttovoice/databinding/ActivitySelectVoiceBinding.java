/*
 * Gives typed access to a TextView, a ViewPager and a Material TabLayout from
 * activity_select_voice, and builds instances through static inflate and bind factories. All
 * factories reach ViewDataBinding's inflateInternal or bind with this layout's resource id, and
 * the concrete subclass supplies the views. The overloads without a component pass
 * DataBindingUtil's default component.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.veldevel.texttovoice.R;

/**
 * View references for the activity_select_voice layout: back button, voice type tabs and their pager.
 */
public abstract class ActivitySelectVoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBack;

  /**
   * Holds a ViewPager. The subclass casts slot 3 to that type, so the view with id file_list_rv in
   * this layout must be a ViewPager, or construction throws ClassCastException.
   */
  @NonNull
  public final ViewPager fileListRv;

  @NonNull
  public final TabLayout tabCustom;

  /**
   * Sets the three final fields once. _localFieldCount is zero from the subclass.
   */
  protected ActivitySelectVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBack, ViewPager fileListRv, TabLayout tabCustom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.fileListRv = fileListRv;
    this.tabCustom = tabCustom;
  }

  /**
   * attachToRoot true adds the tree to root. Otherwise root only provides layout params.
   */
  @NonNull
  public static ActivitySelectVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectVoiceBinding>inflateInternal(inflater, R.layout.activity_select_voice, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the root view is returned unattached.
   */
  @NonNull
  public static ActivitySelectVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectVoiceBinding>inflateInternal(inflater, R.layout.activity_select_voice, null, false, component);
  }

  /**
   * Expects the root view of an activity_select_voice tree.
   */
  public static ActivitySelectVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySelectVoiceBinding)bind(component, view, R.layout.activity_select_voice);
  }
}
