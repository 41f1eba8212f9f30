/*
 * Holds typed references to the eight id-bearing views of activity_record and offers static
 * factories that either inflate that layout or wrap a root that is already inflated. Each factory
 * ends in a ViewDataBinding helper, which builds the concrete subclass and passes the views it
 * found into the protected constructor. The overloads without a component fill in
 * DataBindingUtil's default component and forward to the deprecated ones, so both routes inflate
 * or bind the same layout resource.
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
import com.veldevel.texttovoice.view.AudioView;
import com.veldevel.texttovoice.R;

/**
 * Views of layout activity_record that the code looks up.
 */
public abstract class ActivityRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnRecord;

  @NonNull
  public final TextView recordDel;

  @NonNull
  public final EditText recordName;

  @NonNull
  public final TextView recordSave;

  @NonNull
  public final TextView recordTop;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final AudioView waveView;

  /**
   * Called from the subclass once it has found the views. The final fields are set only here.
   * _localFieldCount is the number of observed fields, and the subclass passes zero.
   */
  protected ActivityRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnBack, TextView btnRecord, TextView recordDel, EditText recordName, TextView recordSave, TextView recordTop, TextView timeView, AudioView waveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnRecord = btnRecord;
    this.recordDel = recordDel;
    this.recordName = recordName;
    this.recordSave = recordSave;
    this.recordTop = recordTop;
    this.timeView = timeView;
    this.waveView = waveView;
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root. When it is false, root only
   * supplies layout params and the returned root stays detached.
   */
  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordBinding>inflateInternal(inflater, R.layout.activity_record, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view comes back unattached and any layout_ attributes on
   * it that need a parent are not applied.
   */
  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordBinding>inflateInternal(inflater, R.layout.activity_record, null, false, component);
  }

  /**
   * For a view already inflated from activity_record. The view passed must be that layout's root,
   * not one of its children.
   */
  public static ActivityRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRecordBinding)bind(component, view, R.layout.activity_record);
  }
}
