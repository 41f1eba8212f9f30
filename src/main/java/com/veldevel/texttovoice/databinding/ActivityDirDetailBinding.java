/*
 * Holds the thirteen views of the directory detail layout as final public fields, which a subclass
 * fills once through the protected constructor after locating them. Callers get an instance either
 * by inflating the layout or by binding a view that is already inflated; both paths end in the
 * base library with R.layout.activity_dir_detail and cast its result. The overloads without a
 * component argument add DataBindingUtil's default component, and the variants that take a
 * component are deprecated.
 */
package com.veldevel.texttovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.selvenor.baselibrary.widget.shapeView.view.ShapeButton;
import com.veldevel.texttovoice.R;

/**
 * Views of layout activity_dir_detail that the code looks up.
 */
public abstract class ActivityDirDetailBinding extends ViewDataBinding {
  @NonNull
  public final ShapeButton btnAllSelect;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final RelativeLayout editBottomView;

  @NonNull
  public final ShapeButton editDelIcon;

  @NonNull
  public final TextView editDelText;

  @NonNull
  public final LinearLayout editDelView;

  @NonNull
  public final ShapeButton editMoveIcon;

  @NonNull
  public final TextView editMoveText;

  @NonNull
  public final LinearLayout editMoveView;

  @NonNull
  public final RecyclerView fileListRv;

  @NonNull
  public final TextView fileName;

  protected ActivityDirDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeButton btnAllSelect, ImageView btnBack, ImageView btnClose, ImageView btnEdit, RelativeLayout editBottomView, ShapeButton editDelIcon, TextView editDelText, LinearLayout editDelView, ShapeButton editMoveIcon, TextView editMoveText, LinearLayout editMoveView, RecyclerView fileListRv, TextView fileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllSelect = btnAllSelect;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnEdit = btnEdit;
    this.editBottomView = editBottomView;
    this.editDelIcon = editDelIcon;
    this.editDelText = editDelText;
    this.editDelView = editDelView;
    this.editMoveIcon = editMoveIcon;
    this.editMoveText = editMoveText;
    this.editMoveView = editMoveView;
    this.fileListRv = fileListRv;
    this.fileName = fileName;
  }

  @NonNull
  public static ActivityDirDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDirDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library creates for it; with
    // attachToRoot true the root is also added to the given parent.
    return ViewDataBinding.<ActivityDirDetailBinding>inflateInternal(inflater, R.layout.activity_dir_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDirDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDirDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root's layout_ attributes are dropped, so callers that need them
    // should use the overload that takes a ViewGroup.
    return ViewDataBinding.<ActivityDirDetailBinding>inflateInternal(inflater, R.layout.activity_dir_detail, null, false, component);
  }

  public static ActivityDirDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDirDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree; the cast holds only if that view was inflated from
    // activity_dir_detail.
    return (ActivityDirDetailBinding)bind(component, view, R.layout.activity_dir_detail);
  }
}
