/*
 * Abstract binding for the edit-person layout that exposes three views, each set once through the
 * protected constructor by a subclass. Static inflate overloads and the bind methods route to the
 * base library with R.layout.activity_edit_person, and the variants without a component supply
 * DataBindingUtil's default one.
 */
package com.veldevel.texttovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.veldevel.texttovoice.R;

/**
 * Views of layout activity_edit_person that the code looks up.
 */
public abstract class ActivityEditPersonBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnOver;

  @NonNull
  public final RecyclerView fileListRv;

  protected ActivityEditPersonBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnBack, TextView btnOver, RecyclerView fileListRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnOver = btnOver;
    this.fileListRv = fileListRv;
  }

  @NonNull
  public static ActivityEditPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; false uses root only to resolve its layout
    // parameters.
    return ViewDataBinding.<ActivityEditPersonBinding>inflateInternal(inflater, R.layout.activity_edit_person, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are not applied here.
    return ViewDataBinding.<ActivityEditPersonBinding>inflateInternal(inflater, R.layout.activity_edit_person, null, false, component);
  }

  public static ActivityEditPersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditPersonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_edit_person.
    return (ActivityEditPersonBinding)bind(component, view, R.layout.activity_edit_person);
  }
}
