/*
 * Gives typed access to a TextView, an EditText and a RecyclerView from activity_record_input,
 * plus static factories that inflate that layout or wrap an existing root. Every factory funnels
 * into ViewDataBinding's inflateInternal or bind with R.layout.activity_record_input. The variants
 * without a component pass DataBindingUtil's default one.
 */
package com.veldevel.texttovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.veldevel.texttovoice.R;

/**
 * Views of layout activity_record_input that the code looks up.
 */
public abstract class ActivityRecordInputBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final RecyclerView fileListRv;

  @NonNull
  public final EditText searchView;

  /**
   * Assigns the three final fields once. _localFieldCount is the count of observed fields the
   * parent tracks, and the subclass passes zero.
   */
  protected ActivityRecordInputBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnBack, RecyclerView fileListRv, EditText searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.fileListRv = fileListRv;
    this.searchView = searchView;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only lends its
   * layout params to the new root view.
   */
  @NonNull
  public static ActivityRecordInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordInputBinding>inflateInternal(inflater, R.layout.activity_record_input, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the root itself, for example through
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityRecordInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordInputBinding>inflateInternal(inflater, R.layout.activity_record_input, null, false, component);
  }

  /**
   * Expects the root view of a tree inflated from activity_record_input.
   */
  public static ActivityRecordInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordInputBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRecordInputBinding)bind(component, view, R.layout.activity_record_input);
  }
}
